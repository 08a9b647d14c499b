/*
 * Shows a splash-stage server error. On construction it reads the preloading error saved under
 * "splash_server_error", reports it to Metrica and passes it to an intent. Closing finishes the
 * flow with a cancelled result. Restarting asks the middlewares to update and then navigates back
 * to the splash destination.
 */
package com.yandex.pay.presentation.features.splashflow.servererror;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavOptions;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.YPayResult;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRequest;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.core.analytics.api.errors.RtmError;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.presentation.features.splashflow.splash.model.PreloadingResult;

import com.yandex.pay.presentation.navigation.destination.SplashDestination;
import com.yandex.quark.alice.impl.AliceImpl$1;
import com.yandex.yazeka.R;

public final class SplashServerErrorViewModel extends BaseLoadingViewModel {

    public final SessionId sessionId;
    public final FullscreenRouterImpl router;
    public final MiddlewaresUpdateRepository middlewaresUpdateTrigger;

    public SplashServerErrorViewModel(
            SavedStateHandle stateHandle,
            DefaultStoreConfig storeConfig,
            SessionId sessionId,
            SnackbarDataChannel snackbarDataChannel,
            FullscreenRouterImpl router,
            MiddlewaresUpdateRepository middlewaresUpdateTrigger,
            Metrica metrica) {
        super(storeConfig, router, sessionId, snackbarDataChannel);
        this.sessionId = sessionId;
        this.router = router;
        this.middlewaresUpdateTrigger = middlewaresUpdateTrigger;

        // The saved entry is read only once, in the constructor; if it is missing, the next line
        // substitutes OtherError so that both the metric and the intent get a non-null error.
        final PreloadingResult.Error error = (PreloadingResult.Error) stateHandle.get("splash_server_error");
        final PreloadingResult.Error notNullError = error != null ? error : PreloadingResult.OtherError.INSTANCE;

        // The error is reported before the intent is posted, so each construction of this view
        // model sends exactly one PreloadError.
        metrica.sendError(new RtmError.PreloadError(notNullError.getMessage()));

        intent(new AliceImpl$1(notNullError, this, null, 2));
    }

    @Override
    public final void close() {
        // Leaving from this screen ends the flow through the router with YPayResult.Cancelled
        // rather than with the preload error.
        router.finish(YPayResult.Cancelled.INSTANCE);
    }

    @Override
    public final Router getRouter() {
        return router;
    }

    @Override
    public final void restartFlow() {
        // The update request is emitted before navigating, so the middlewares have been asked to
        // refresh by the time the splash flow restarts.
        middlewaresUpdateTrigger._requestsFlow.tryEmit(MiddlewaresUpdateRequest.INSTANCE);

        // Pops up to splash_graph inclusively, without single-top, using the slide-in and
        // slide-out enter and exit animations; -1 leaves the pop animations unset.
        NavOptions navOptions = new NavOptions(false, false, R.id.splash_graph, true, false,
                R.animator.ypay_slide_in_to_right, R.animator.ypay_slide_out_to_right, -1, -1);

        router.restartFlow(SplashDestination.class, navOptions);
    }
}
