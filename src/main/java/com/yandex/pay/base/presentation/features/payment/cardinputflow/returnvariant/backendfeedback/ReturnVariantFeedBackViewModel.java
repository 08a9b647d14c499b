/*
 * Loading-screen view model for the backend feedback step of the return card-input variant. It
 * reuses BaseLoadingViewModel and overrides restartFlow to navigate back to the card input screen.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.yazeka.R;

public final class ReturnVariantFeedBackViewModel extends BaseLoadingViewModel {
  public ReturnVariantFeedBackViewModel(DefaultStoreConfig storeConfig, Router router, SessionId sessionId, SnackbarDataChannel snackbarDataChannel) {
    // All four dependencies go to the base class, which exposes the router through getRouter.
    super(storeConfig, router, sessionId, snackbarDataChannel);
  }
  
  @Override
  public void restartFlow() {
    // Goes back to the destination identified by this fragment id, the return-variant card input
    // screen.
    getRouter().backToScreen(R.id.ypay_cardinputreturnvariantfragment);
  }
  
  @Override
  public void close() {
    
  }
}
