/*
 * Records the latest reader state code and asks the manager to clean up when the code becomes 3,
 * which the controls' mapping produces from a stopped session.
 */
package com.yandex.voicereader;

import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager;
import com.yandex.voicereader.state.PlaybackListener;

public final class DefaultVoiceReaderManager$PlaybackStateHolder implements PlaybackListener {
    public final BroVoiceReaderManager manager;
    public int mState;

    public DefaultVoiceReaderManager$PlaybackStateHolder(final BroVoiceReaderManager manager) {
        this.manager = manager;this.mState = 0;
    }

    @Override
    public final void onStateChanged(final int state) {
        this.mState = state;
        if (this.mState == 3) {
            BroVoiceReaderManager.cleanupIfNeeded(this.manager);
        }

    }
}
