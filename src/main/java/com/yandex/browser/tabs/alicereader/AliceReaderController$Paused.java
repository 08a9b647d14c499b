/*
 * Models one button state of the reader control, with the kind chosen by AliceReaderController: 0
 * paused, 1 disabled, 2 playing, 3 stopped. click sends the matching transport command or starts
 * reading, then tells the delegate hub which state was clicked. maybeStart does the same resume or
 * start work without the delegate notice, and it reports whether it acted. updateState passes the
 * state on to the delegate hub. The static applyFeature turns the reader service and media button
 * receiver on or off to match the ALICE_READER feature flag.
 */
package com.yandex.browser.tabs.alicereader;

import android.content.Context;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Features;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.voicereader.DefaultVoiceReaderControls;
import com.yandex.voicereader.VoiceReaderControls;
import com.yandex.voicereader.service.VoiceReaderMediaButtonReceiver;
import com.yandex.voicereader.service.VoiceReaderService;

public final class AliceReaderController$Paused {
    /**
     * Passed to getOrSetUserData in AliceReaderController.start to supply an
     * AliceReaderTabController when a tab has none.
     */
    public static final RTMLibRTReporter$$ExternalSyntheticLambda0 INSTANCE = new RTMLibRTReporter$$ExternalSyntheticLambda0(29);
    public final int kind;
    public final AliceReaderController controller;

    public AliceReaderController$Paused(AliceReaderController aliceReaderController, int kind) {
        this.kind = kind;
        this.controller = aliceReaderController;
    }

    private final void clickDisabled() {
    }

    public static void applyFeature(Context context) {
        int i;
        // One state value is picked from the flag and applied to both components.
        if (Features.ALICE_READER.isEnabled()) {
            i = 1;
        } else {
            i = 2;
        }
        BroVoiceReaderServiceHelper$ChangeStateAsyncTask task = new BroVoiceReaderServiceHelper$ChangeStateAsyncTask();
        BroVoiceReaderServiceHelper$ChangeStateParams[] params = new BroVoiceReaderServiceHelper$ChangeStateParams[2];
        params[0] = new BroVoiceReaderServiceHelper$ChangeStateParams(i, context, VoiceReaderService.class);
        params[1] = new BroVoiceReaderServiceHelper$ChangeStateParams(i, context, VoiceReaderMediaButtonReceiver.class);
        // Runs on the parallel executor, so the component change is not applied yet when this
        // method returns.
        task.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, params);
    }

    public final void click() {
        switch (this.kind) {
            case 0: {
                AliceReaderController aliceReaderController = this.controller;
                VoiceReaderControls controls = aliceReaderController.mBroVoiceReaderManagerWrapper.mControls;
                // With no controls connected, the transport command is skipped, but the delegate
                // is still notified below.
                if (controls != null) {
                    ((DefaultVoiceReaderControls) controls).mMediaController.getTransportControls().play();
                }
                aliceReaderController.mDelegate.onPausedClicked();
                return;
            }
            case 1:
                // The disabled state ignores clicks entirely.
                break;
            case 2: {
                AliceReaderController aliceReaderController = this.controller;
                VoiceReaderControls controls = aliceReaderController.mBroVoiceReaderManagerWrapper.mControls;
                if (controls != null) {
                    ((DefaultVoiceReaderControls) controls).mMediaController.getTransportControls().pause();
                }
                aliceReaderController.mDelegate.onPlayingClicked();
                break;
            }
            default: {
                AliceReaderController aliceReaderController = this.controller;
                // Covers kind 3 and any other value: playback starts from scratch instead of
                // resuming.
                AliceReaderController.start(aliceReaderController);
                aliceReaderController.mDelegate.onStoppedClicked();
                return;
            }
        }
    }

    /**
     * Returns true only for paused (resume) and stopped (fresh start); playing and disabled return
     * false and do nothing.
     */
    public boolean maybeStart() {
        switch (this.kind) {
            case 0: {
                VoiceReaderControls controls = this.controller.mBroVoiceReaderManagerWrapper.mControls;
                if (controls != null) {
                    ((DefaultVoiceReaderControls) controls).mMediaController.getTransportControls().play();
                }
                return true;
            }
            case 3:
                AliceReaderController.start(this.controller);
                return true;
            default:
                return false;
        }
    }

    public final void updateState() {
        switch (this.kind) {
            case 0:
                this.controller.mDelegate.onPausedState();
                return;
            case 1:
                this.controller.mDelegate.onDisabledState();
                return;
            case 2:
                this.controller.mDelegate.onPlayingState();
                return;
            // Kind 3 and any other value report the stopped state.
            default:
                this.controller.mDelegate.onStoppedState();
                return;
        }
    }
}
