/*
 * Builds one of five unrelated view models, chosen by factoryType rather than by the requested
 * class. The three stored Objects are cast to whatever constructor parameters the chosen branch
 * needs, so callers must pass arguments matching that branch or a ClassCastException follows. Only
 * branches 0 and 3 check the requested class against the model they build.
 */
package com.yandex.payment.divkit.bind;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeViewModel;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeJoinWaitlistViewModel;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeLogger;
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeNavigator;
import com.yandex.music.MusicLogger;
import com.yandex.music.view.ClickHandler;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.model.PaymentPollingHolder;
import com.yandex.payment.sdk.ui.common.ContinueCallbacks;
import com.yandex.payment.sdk.ui.payment.common.ContinuePaymentModel;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import ru.yandex.searchplugin.shortcuts.experiment.AppShortcutsFeatureConfigImpl;
import ru.yandex.searchplugin.shortcuts.ui.AddAppShortcutActivity;
import ru.yandex.searchplugin.shortcuts.ui.AddAppShortcutViewModel;
import ru.yandex.searchplugin.shortcuts.ui.entity.AppShortcutUiData;

import yads.Failures;

public final class DKBindCardViewModelFactory implements ViewModelProvider.Factory {

  public final Object fetchBindCardScreenUseCase;
  public final Object eventReporter;
  public final Object paymentApi;
  /**
   * Selects the branch in create: 0 through 3 are explicit, and every other value builds
   * AddAppShortcutViewModel. It also decides what the three Object fields must hold.
   */
  public final int factoryType;

  public DKBindCardViewModelFactory(Object fetchBindCardScreenUseCase,Object eventReporter,Object paymentApi, int factoryType) {
    this.factoryType = factoryType;
    this.fetchBindCardScreenUseCase = fetchBindCardScreenUseCase;
    this.eventReporter = eventReporter;
    this.paymentApi = paymentApi;
  }

  @Override
  public ViewModel create(Class clazz) {
    switch (factoryType) {
      case 0:
        Object bindCardModel;
        // The class is compared with equals, so a subclass or any other requested class takes the
        // failure path.
        if (clazz.equals(DKBindCardViewModel.class)) {
          bindCardModel = new DKBindCardViewModel((ClickHandler) this.fetchBindCardScreenUseCase, (ExtendedEventReporter) this.eventReporter, (PaymentApi) this.paymentApi);
        } else {
          // If Failures.fail returns rather than throwing, create returns null for the mismatched
          // class.
          Failures.fail("Unknown view model");
          bindCardModel = null;
        }
        return (ViewModel) bindCardModel;
      case 1:
        // Branches 1, 2 and default ignore clazz and always build their model, even if the
        // provider asked for another type.
        return new YazekaBetaModeAccessCodeViewModel((YazekaBetaModeNavigator) this.fetchBindCardScreenUseCase, (AlertDialogBuilder) this.eventReporter, (YazekaBetaModeLogger) this.paymentApi);
      case 2:
        return new YazekaBetaModeJoinWaitlistViewModel((YazekaBetaModeNavigator) this.fetchBindCardScreenUseCase, (MusicLogger) this.eventReporter, (YazekaBetaModeLogger) this.paymentApi);
      case 3:
        Object continuePaymentModel;
        // Builds the continue-payment model only when exactly that class is requested, as branch 0
        // does.
        if (clazz.equals(ContinuePaymentModel.class)) {
          continuePaymentModel = new ContinuePaymentModel((PaymentCallbacksHolder) this.fetchBindCardScreenUseCase, (PaymentPollingHolder) this.eventReporter, (ContinueCallbacks) this.paymentApi);
        } else {
          Failures.fail("Unknown view model");
          continuePaymentModel = null;
        }
        return (ViewModel) continuePaymentModel;
      default:
        return new AddAppShortcutViewModel((AddAppShortcutActivity) this.fetchBindCardScreenUseCase, (AppShortcutsFeatureConfigImpl) this.eventReporter, (AppShortcutUiData) this.paymentApi);
    }
  }
}
