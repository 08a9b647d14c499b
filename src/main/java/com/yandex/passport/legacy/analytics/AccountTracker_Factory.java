/*
 * Builds one of many unrelated objects through a single Dagger Factory, with the object chosen by
 * the classId fixed at construction. Each get() call pulls one value from each of the two
 * providers, casts the values to the constructor parameter types of the chosen class and returns a
 * new instance, with nothing cached. The two provider fields are used by position, not by their
 * names: the first always feeds the first constructor argument, and the second feeds the last
 * argument that comes from a provider. A factory instance therefore needs providers whose value
 * types match the branch its classId selects.
 */
package com.yandex.passport.legacy.analytics;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.MemberAccountSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;
import com.yandex.passport.internal.ui.sloth.DefaultSlothThemeResource;
import com.yandex.passport.internal.usecase.FindModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetLocationIdUseCase;
import com.yandex.passport.internal.usecase.ui.AccountSortUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokenUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.network.usecases.banks.BackendGetAvailablePaymentsBanksUseCase;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to the
 * class that matches classId. One class can serve many bindings because instances differ only in
 * classId and in their providers.
 */
public final class AccountTracker_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Supplies the first constructor argument of every branch. Depending on classId it is an
   * Activity, a Context, a ProgressPropertiesImpl or a dispatchers object, and it is read again on
   * every get() call.
   */
  public final Provider androidAccountManagerProvider;

  /**
   * Supplies the second argument that comes from a provider. For example, it is a
   * BouncerWishSource for ids 1 and 4, and a repository, API or use case for ids 16 to 28 and the
   * default branch.
   */
  public final Provider eventReporterProvider;

  public AccountTracker_Factory(Provider androidAccountManagerProvider,
      Provider eventReporterProvider, int classId) {
    // classId is final and set once, so the branch a factory instance takes never changes after
    // construction. Neither provider is checked for null here, so a null provider only fails on
    // the first get().
    this.classId = classId;
    this.androidAccountManagerProvider = androidAccountManagerProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates each branch's arguments left to right, so the first provider is queried
    // before the second. Every returned object is freshly constructed, so two get() calls yield
    // two distinct instances.
    switch (classId) {
      // Ids 0, 2, 3, 7, 8 and 12-15 cut: no file creates them and each tied this file to classes in no file (AndroidAccountManagerHelper, YandexLogoSlab, AddNewSlab, AccountsUpdater, PreferenceStorage, DatabaseHelper, UrlRestorer, the sloth command performers).
      case 0: case 2: case 3: case 7: case 8: case 12: case 13: case 14: case 15:
        // These ids fail fast with an exception instead of falling through to the default branch,
        // which would otherwise build a payments-banks use case for them.
        throw new IllegalStateException("Unknown classId: " + classId);
      case 1: 
      // The casts are not checked at compile time. If a provider yields an object of another type,
      // the cast throws ClassCastException before the constructor runs.
      return new AccountDeleteDialogProvider(
          (Activity) androidAccountManagerProvider.get(), 
          (BouncerWishSource) eventReporterProvider.get());
      case 4: 
      return new MemberAccountSlab(
          (Activity) androidAccountManagerProvider.get(), 
          (BouncerWishSource) eventReporterProvider.get());
      case 5: 
      // The theme resource is constructed inline rather than taken from a provider. For id 5, each
      // call builds a new DefaultSlothThemeResource between the two provider reads.
      return new BaseSlothUiSettings(
          (ProgressPropertiesImpl) androidAccountManagerProvider.get(), 
          new DefaultSlothThemeResource(), 
          (Properties) eventReporterProvider.get());
      case 6: 
      return new UiLanguageProviderImpl(
          (Context) androidAccountManagerProvider.get(), 
          (LocaleHelper) eventReporterProvider.get());
      case 9: 
      return new FindModernAccountUseCase(
          (CoroutineDispatchers) androidAccountManagerProvider.get(), 
          (AccountsRetriever) eventReporterProvider.get());
      case 10: 
      return new GetLocationIdUseCase(
          (CoroutineDispatchers) androidAccountManagerProvider.get(), 
          (AccountsRetriever) eventReporterProvider.get());
      case 11: 
      return new AccountSortUseCase(
          (CoroutineDispatchers) androidAccountManagerProvider.get(), 
          (FlagRepository) eventReporterProvider.get());
      case 16: 
      return new GetCardUserPaymentMethodUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserCardsRepositoryImpl) eventReporterProvider.get());
      case 17: 
      return new GetSbpTokensUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserCardsRepositoryImpl) eventReporterProvider.get());
      case 18: 
      // Here the second provider yields another use case rather than a repository. It must return
      // a GetDefaultPaymentMethodUseCase, which a factory of this class with classId 19 produces.
      return new GetCurrentDefaultCardUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (GetDefaultPaymentMethodUseCase) eventReporterProvider.get());
      case 19: 
      return new GetDefaultPaymentMethodUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (DefaultUserPaymentMethodRepository) eventReporterProvider.get());
      case 20: 
      return new GetSbpTokenUserPaymentMethodUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserSbpTokensRepositoryImpl) eventReporterProvider.get());
      case 21: 
      return new GetSbpTokensUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserSbpTokensRepositoryImpl) eventReporterProvider.get());
      case 22: 
      return new GetCashbackUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (CashbackBatchRepositoryImpl) eventReporterProvider.get());
      case 23: 
      return new GetContactsStateFlowUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (ContactsRepositoryImpl) eventReporterProvider.get());
      case 24: 
      return new GetSbpTokensUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (BillingContactsRepositoryImpl) eventReporterProvider.get());
      case 25: 
      return new GetCurrentRequiredFieldsUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (GetRequiredFieldsFlowUseCase) eventReporterProvider.get());
      case 26: 
      // Ids 26 and 27 construct the same class and differ only in the trailing int, 0 here and 1
      // for id 27. The variant is therefore fixed by classId alone.
      return new UpdateBillingIdSettingsUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserSettingsRepositoryImpl) eventReporterProvider.get(), 0);
      case 27: 
      return new UpdateBillingIdSettingsUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserSettingsRepositoryImpl) eventReporterProvider.get(), 1);
      case 28: 
      return new GetUserDetailsUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (UserDetailsRepositoryImpl) eventReporterProvider.get());
      // Any classId not matched above reaches this branch, including negative values and values of
      // 29 or more. An out-of-range id therefore yields a BackendGetAvailablePaymentsBanksUseCase
      // rather than an error.
      default: 
      return new BackendGetAvailablePaymentsBanksUseCase(
          (DefaultCoroutineDispatchers) androidAccountManagerProvider.get(), 
          (YPayApiImpl) eventReporterProvider.get());
    }
  }
}
