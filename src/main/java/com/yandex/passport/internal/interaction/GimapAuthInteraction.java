/*
 * Starts a Gimap sign-in: authorize turns the progress flag on, hands ScrollBehavior.executeAsync
 * a task built from this interaction and the track, and keeps the returned canceller in the
 * inherited compositeCanceller.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.io.JniSpotterCapability$$ExternalSyntheticLambda0;
import com.yandex.passport.internal.ui.social.gimap.BaseGimapViewModel$AuthCallback;
import com.yandex.passport.internal.ui.social.gimap.GimapTrack;
import com.yandex.passport.legacy.lx.TaskCanceller;

import flex.scroll.ScrollBehavior;

public final class GimapAuthInteraction extends BaseInteraction {
    public final BaseGimapViewModel$AuthCallback authCallBack;

    public GimapAuthInteraction(BaseGimapViewModel$AuthCallback authCallBack) {
        this.authCallBack = authCallBack;
    }

    public final void authorize(GimapTrack track) {
        // postValue queues the update for the main thread, so this call does not have to come from
        // it.
        showProgressData.postValue(Boolean.TRUE);

        TaskCanceller canceller = ScrollBehavior.executeAsync(new JniSpotterCapability$$ExternalSyntheticLambda0(17,
                this, track));

        // Each call adds another canceller, and none are removed here.
        compositeCanceller.cancellers.add(canceller);
    }
}
