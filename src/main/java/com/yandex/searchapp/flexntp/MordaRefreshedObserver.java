/*
 * One observer type used by two owners, with kind choosing the reaction to a Morda refresh. For
 * kind 0, it marks the scroll-state updater as refreshed and, when a snowfall tracker is present,
 * stops each snowfall controller's view from falling and updates that view. For any other kind, it
 * resets the voice input recognizer with the NTP-refreshed cancel reason.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.alice.voice.CancelReason;
import com.yandex.browser.ntp.snowfall.SnowfallController;
import com.yandex.browser.ntp.snowfall.SnowfallController$6;
import com.yandex.browser.ntp.snowfall.SnowfallPtrTrackerImpl;
import com.yandex.browser.ui.snowfall.SnowfallView;
import com.yandex.searchapp.flexntp.voicesearch.MordaNtpVoiceInputViewController;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.morda.MordaShowObservable$Observer;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class MordaRefreshedObserver implements MordaShowObservable$Observer {
    // 0: owner is a FlexNtpScrollStateUpdater, otherwise a MordaNtpVoiceInputViewController
    public final int kind;
    /**
     * Declared as the shared listener interface so that both owners fit; the switch casts it to a
     * concrete type, so a kind that does not match the owner throws ClassCastException.
     */
    public final SearchappFragmentOnCreateViewListener owner;

    /**
     * The listener comes first and the kind second; FlexNtpScrollStateUpdater passes 0.
     */
    public MordaRefreshedObserver(SearchappFragmentOnCreateViewListener listener, int kind) {
        this.kind = kind;
        this.owner = listener;
    }

    @Override
    public void onMordaRefreshed() {
        switch (this.kind) {
            case 0:
                FlexNtpScrollStateUpdater updater = (FlexNtpScrollStateUpdater) this.owner;
                updater.mordaRefreshed = true;
                // If value is null, the snowfall step is skipped, but mordaRefreshed has already
                // been set just above.
                Object tracker = updater.snowfallPtrTracker.value;
                if (tracker != null) {
                    // Walks every observer registered with the tracker; each one carries the
                    // SnowfallController it belongs to.
                    for (SnowfallController$6 observer : (Iterable<SnowfallController$6>) ((SnowfallPtrTrackerImpl) ((Lazy) tracker).get()).observableDelegate.observers) {
                        SnowfallController snowfallController = observer.this$0;
                        SnowfallView snowfallView = snowfallController.snowfallView;
                        // The view may be absent, yet updateSnowfallView still runs for every
                        // controller.
                        if (snowfallView != null) {
                            snowfallView.stopFalling();
                        }
                        snowfallController.updateSnowfallView();
                    }
                }
                return;
            // Any kind other than 0, for example 1, ends up here.
            default:
                ((MordaNtpVoiceInputViewController) this.owner).resetRecognizerState(CancelReason.NTP_REFRESHED);
                return;
        }
    }
}
