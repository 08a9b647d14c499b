/*
 * Server-error screen of the splash flow, built on the shared loading view model. Close ends the
 * flow with a Cancelled result. Retry first asks for a middleware update, then restarts navigation
 * at the splash destination. The router is kept here and also passed to the base constructor, so
 * getRouter and the base class use the same instance.
 */
package com.yandex.pay.token.presentation.features.splashflow.servererror;

import androidx.navigation.NavOptions;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRequest;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.token.YPayResult;
import com.yandex.pay.token.presentation.navigation.destination.SplashDestination;
import com.yandex.yazeka.R;

public final class SplashServerErrorViewModel extends BaseLoadingViewModel {
    public final FullscreenRouterImpl router;
    /**
     * Used only by restartFlow to push a single update request.
     */
    public final MiddlewaresUpdateRepository middlewaresUpdateTrigger;

    public SplashServerErrorViewModel(DefaultStoreConfig defaultStoreConfig, SessionId sessionId, SnackbarDataChannel snackbarDataChannel, FullscreenRouterImpl fullscreenRouterImpl, MiddlewaresUpdateRepository middlewaresUpdateRepository) {
        super(defaultStoreConfig, fullscreenRouterImpl, sessionId, snackbarDataChannel);
        this.router = fullscreenRouterImpl;
        this.middlewaresUpdateTrigger = middlewaresUpdateRepository;
    }

    @Override
    public void close() {
        // Leaving this screen ends the flow as cancelled, not as a failure.
        router.finish(YPayResult.Cancelled.INSTANCE);
    }

    @Override
    public Router getRouter() {
        return this.router;
    }

    @Override
    public void restartFlow() {
        // Ask for fresh middleware data before starting the splash flow again.
        this.middlewaresUpdateTrigger._requestsFlow.tryEmit(MiddlewaresUpdateRequest.INSTANCE);
        // The emit comes first so the update request is queued before the splash flow starts
        // again. The options pop back to the splash graph inclusively and slide screens in and
        // out. The two -1 values leave pop animations unset.
        router.restartFlow(SplashDestination.class, new NavOptions(false, false, R.id.splash_graph, true, false, R.animator.ypay_slide_in_to_right, R.animator.ypay_slide_out_to_right, -1, -1));
    }
}
