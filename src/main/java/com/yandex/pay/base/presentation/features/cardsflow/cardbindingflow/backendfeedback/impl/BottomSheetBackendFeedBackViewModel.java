/*
 * Backs the bottom-sheet screen that shows backend feedback in the card-binding flow, which offers
 * close and restart actions. The same bottom-sheet router is handed to the loading base class and
 * kept as a typed field, so both act on one navigation stack.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;

import java.util.Collections;

public final class BottomSheetBackendFeedBackViewModel extends BaseLoadingViewModel {
    public final BottomSheetRouterImpl router;

    public BottomSheetBackendFeedBackViewModel(
            DefaultStoreConfig defaultStoreConfig,
            SessionId sessionId,
            SnackbarDataChannel snackbarDataChannel,
            BottomSheetRouterImpl bottomSheetRouterImpl) {
        super(defaultStoreConfig, bottomSheetRouterImpl, sessionId, snackbarDataChannel);
        this.router = bottomSheetRouterImpl;
    }

    @Override
    public final void close() {
        // The router is sent a one-element command list that closes the whole bottom sheet rather
        // than stepping back one screen.
        BottomSheetRouterImpl bottomSheetRouterImpl = this.router;
        bottomSheetRouterImpl.getClass();
        bottomSheetRouterImpl.executeCommands(Collections.singletonList(BottomSheetCommand.CloseBottomSheet.INSTANCE));
    }

    @Override
    public final void restartFlow() {
        BottomSheetRouterImpl bottomSheetRouterImpl = this.router;
        // The router's destination map is queried with AddCardDestination as the key, and the
        // result is treated as a features graph.
        FeaturesGraph featuresGraph = (FeaturesGraph) bottomSheetRouterImpl.getDestination().get(AddCardDestination.class);
        // When no add-card graph is registered, the call does nothing and the user stays on this
        // screen.
        if (featuresGraph != null) {
            // The flow restarts from the graph's start route, with null passed as the command's
            // second argument.
            bottomSheetRouterImpl.executeCommands(Collections.singletonList(new BottomSheetCommand.RestartFlow(featuresGraph.getStartRoute(), null)));
        }
    }

    @Override
    public final Router getRouter() {
        return this.router;
    }
}
