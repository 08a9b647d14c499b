/*
 * View model for the cart screen. It starts in a shimmer placeholder state, reports a show-screen
 * event when built and a close-screen event on back press. The constructor assigns all three
 * fields before calling intent, so the block passed there can already read them through this.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.sloth.SlothErrorProcessor$process$2;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.metrica.events.EventCart$CloseScreen;
import com.yandex.pay.base.metrica.events.EventCart$ShowScreen;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;

public final class CartViewModel extends BaseViewModel<CartUiState, Object> {
    public final SavedStateHandle savedStateHandle;
    public final GetSbpTokensUseCase getCartInfoFlowUseCase;
    public final Metrica metrica;

    public CartViewModel(
            FullscreenRouterImpl fullscreenRouter,
            DefaultStoreConfig storeConfig,
            SavedStateHandle savedStateHandle,
            GetSbpTokensUseCase getCartInfoFlowUseCase,
            Metrica metrica
    ) {
        // The placeholder count comes from the saved "preload_items_count" key, which is read
        // twice. If the key is absent the count is 5; a stored 3 gives ShimmerContent(3).
        super(
                new CartUiState.ShimmerContent((Integer) savedStateHandle.get("preload_items_count") != null
                        ? ((Integer) savedStateHandle.get("preload_items_count")).intValue() : 5),
                storeConfig,
                fullscreenRouter
        );
        this.savedStateHandle = savedStateHandle;
        this.getCartInfoFlowUseCase = getCartInfoFlowUseCase;
        this.metrica = metrica;
        this.metrica.send(EventCart$ShowScreen.INSTANCE);
        intent(new SlothErrorProcessor$process$2(this, null, 21));
    }

    @Override
    public final void onBackPressed() {
        // The close event is sent before the base class acts on the back press.
        this.metrica.send(EventCart$CloseScreen.INSTANCE);
        super.onBackPressed();
    }
}
