/*
 * Creates clipboard show counters in one of two modes: counting on every container show, or at
 * most once when the session ends. The two shared instances cover both modes.
 */
package com.yandex.suggest.clipboard;

import androidx.annotation.NonNull;

import com.yandex.suggest.ShowCounterManager;
import com.yandex.suggest.ShowCounterManagerFactory;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.mvp.SuggestState;

public class ClipboardShowCounterManagerFactory implements ShowCounterManagerFactory {

    private static final int COUNT_MODE_ON_FINISH_SESSION = 1;
    private static final int COUNT_MODE_ON_EVERY_SHOW = 2;

    public static final ClipboardShowCounterManagerFactory INSTANCE_ON_FINISH_SESSION =
            new ClipboardShowCounterManagerFactory(COUNT_MODE_ON_FINISH_SESSION);
    public static final ClipboardShowCounterManagerFactory INSTANCE_ON_EVERY_SHOW =
            new ClipboardShowCounterManagerFactory(COUNT_MODE_ON_EVERY_SHOW);

    /**
     * The mode is fixed per instance, so a given factory always builds the same kind of counter.
     */
    public final int mCountMode;

    public ClipboardShowCounterManagerFactory(int countMode) {
        mCountMode = countMode;
    }

    @Override
    @NonNull
    public final ShowCounterManager createShowCounterManager(
            int suggestKind, @NonNull SuggestProviderInternal.Parameters parameters,
            @NonNull SuggestState suggestState) {
        // Only mode 2 picks the every-show counter; any other value, whether 1 or an unknown one,
        // gets the session-end counter. suggestKind and suggestState are not used.
        return mCountMode == COUNT_MODE_ON_EVERY_SHOW
                ? new ClipboardShowCounterManagerEveryShow(parameters)
                : new ClipboardShowCounterManagerOnFinishSession(parameters);
    }
}
