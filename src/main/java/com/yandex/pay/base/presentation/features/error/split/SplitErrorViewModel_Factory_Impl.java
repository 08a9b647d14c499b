/*
 * Builds a SplitErrorViewModel on demand without arguments. Each create call pulls a store config,
 * a router and the challenge-failed cache from the delegate's providers. It then picks the initial
 * state from the cache flag: true gives PhoneNumberNotVerified and false gives SplitNotAvailable.
 */
package com.yandex.pay.base.presentation.features.error.split;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache;
import com.yandex.pay.base.presentation.features.error.split.model.SplitError$PhoneNumberNotVerified;
import com.yandex.pay.base.presentation.features.error.split.model.SplitError$SplitNotAvailable;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

public final class SplitErrorViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final SplitErrorViewModel_Factory delegateFactory;

  public SplitErrorViewModel_Factory_Impl(SplitErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    SplitErrorViewModel_Factory delegateFactory = this.delegateFactory;
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    // The router must be a FullscreenRouterImpl; any other provider result fails this cast with
    // ClassCastException.
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    // A failed 2FA challenge is shown as an unverified phone number
    Object initialState = ((TfaCodeChallengeFailedCache) delegateFactory.tfaCodeChallengeFailedCacheProvider.get()).isTfaChallengeFailed
        .get() ? SplitError$PhoneNumberNotVerified.INSTANCE : SplitError$SplitNotAvailable.INSTANCE;
    // The flag is read once, here, so a later change to it does not alter the starting state of a
    // view model that is already built.
    return new SplitErrorViewModel(initialState, storeConfig, router);
  }
}
