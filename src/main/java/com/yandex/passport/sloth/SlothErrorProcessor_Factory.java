/*
 * Builds one of 30 kinds of object on demand from three providers, with the integer given at
 * construction choosing which kind. The constructor only stores the providers and that selector.
 * All the work happens in get(): it switches on the selector, pulls one value from each provider,
 * casts each value to the type the chosen constructor expects and returns a new instance. Every
 * branch calls the three providers once each, in field order, so the providers passed in must
 * match the selector's expected types slot by slot.
 */
package com.yandex.passport.sloth;

import android.app.Activity;
import android.content.Context;

import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.GetTrackFromMagicRequest;
import com.yandex.passport.data.network.core.CommonBackendQuery;
import com.yandex.passport.data.network.core.HostDispatcher;
import com.yandex.passport.data.network.core.RequestCreator;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.CreateProfileReporter;
import com.yandex.passport.internal.report.reporters.DependenciesReporter;
import com.yandex.passport.internal.report.reporters.EncryptReporter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingUi;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionUi;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReloginActor;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothComposeComponent;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothComposeSlab;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase;
import com.yandex.passport.internal.usecase.CommonDecryptUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetSecretsUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsByAccount;
import com.yandex.passport.internal.usecase.ui.FindMasterUidAccountUseCase;
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase;
import com.yandex.passport.internal.usecase.ui.StartAuthorizationUseCase;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory as a raw type, so get() returns Object and callers must cast the
 * result to the class that classId picks.
 */
public final class SlothErrorProcessor_Factory implements Factory {
  /**
   * First provider slot. Its value type depends on classId: a SlothReporter only for case 0, a
   * Context for case 4 and an Activity for several UI cases. The name therefore fits case 0 only.
   */
  public final Provider reporterProvider;

  /**
   * Second provider slot, typed per case like the first. For case 17 it must yield a Boolean,
   * which is unboxed before use.
   */
  public final Provider eventSenderProvider;

  /**
   * Third provider slot, typed per case. Case 26 leaves one constructor parameter unfilled by any
   * slot, so this slot feeds that constructor's fourth argument.
   */
  public final Provider coroutineScopeProvider;

  /**
   * Selector read by get(). Values 0 to 28 pick a named case, and any other value, negative ones
   * included, falls through to the default branch.
   */
  public final int classId;

  /**
   * Stores its arguments without calling any provider or checking classId. A mismatched provider
   * or an out-of-range selector therefore shows up only when get() runs, as a ClassCastException
   * or as a default-branch object.
   */
  public SlothErrorProcessor_Factory(Provider reporterProvider,
      Provider eventSenderProvider, Provider coroutineScopeProvider, int i) {
    this.classId = i;
    this.reporterProvider = reporterProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // One shared factory shape; classId selects which object is built from the three providers.
  @Override
  public final Object get() {
    // Each call builds a new instance and fetches fresh values from the providers. Nothing is
    // cached here, so any sharing depends on what the providers themselves return.
    int i = this.classId;
    switch (i) {
      case 0:
        return new SlothErrorProcessor((SlothReporter) this.reporterProvider.get(), (SlothEventSender) this.eventSenderProvider.get(), (SlothCoroutineScope) this.coroutineScopeProvider.get());
      case 1:
        // RequestFactory is the nested factory type of GetTrackFromMagicRequest, not the request
        // itself.
        return new GetTrackFromMagicRequest.RequestFactory((RequestCreator) this.reporterProvider.get(), (CommonBackendQuery) this.eventSenderProvider.get(), (HostDispatcher) this.coroutineScopeProvider.get());
      case 2:
        // This EventReporter is the analytics one imported at the top. Cases 7 and 8 name a
        // different EventReporter from the report package, so providers for the two groups are not
        // interchangeable even though the simple names match.
        return new CorruptedAccountRepairer((AccountsUpdater) this.reporterProvider.get(), (ClientChooser) this.eventSenderProvider.get(), (EventReporter) this.coroutineScopeProvider.get());
      case 3:
        return new ClientTokenDroppingWrapper((DatabaseHelper) this.reporterProvider.get(), (AccountsRetriever) this.eventSenderProvider.get(), (ClientTokenDroppingInteractor) this.coroutineScopeProvider.get());
      case 4:
        // The first slot here is a Context and the other two are coroutine scopes and dispatchers,
        // a layout shared with no other case.
        return new ReportEventBuilder((Context) this.reporterProvider.get(), (CoroutineScopes) this.eventSenderProvider.get(), (CoroutineDispatchers) this.coroutineScopeProvider.get());
      case 5:
        return new AccountLastActionHelper((DatabaseHelper) this.reporterProvider.get(), (Clock) this.eventSenderProvider.get(), (ModernAccountMapper) this.coroutineScopeProvider.get());
      case 6: {
        // The context is still resolved, though the helper does not take it.
        Context context = (Context) this.reporterProvider.get();
        return new AuthorizationInTrackHelper((ClientChooser) this.eventSenderProvider.get(), (AccountsRetriever) this.coroutineScopeProvider.get());
      }
      case 7:
        return new BouncerReporter((com.yandex.passport.internal.report.EventReporter) this.reporterProvider.get(), (ReportingFeature) this.eventSenderProvider.get(), (AccountsRetriever) this.coroutineScopeProvider.get());
      case 8:
        return new DependenciesReporter((Context) this.reporterProvider.get(), (com.yandex.passport.internal.report.EventReporter) this.eventSenderProvider.get(), (FlagRepository) this.coroutineScopeProvider.get());
      case 9:
        return new SsoBootstrapHelper((SsoApplicationsResolver) this.reporterProvider.get(), (SsoAnnouncer) this.eventSenderProvider.get(), (SsoAccountsSyncHelper) this.coroutineScopeProvider.get());
      case 10:
        return new SsoContentProviderClient((Context) this.reporterProvider.get(), (EventReporter) this.eventSenderProvider.get(), (SsoApplicationsResolver) this.coroutineScopeProvider.get());
      case 11:
        return new FallbackSlab((BouncerActivity) this.reporterProvider.get(), (BouncerWishSource) this.eventSenderProvider.get(), (BouncerReporter) this.coroutineScopeProvider.get());
      case 12:
        // Cases 12, 13 and 14 share one slot layout, Activity then ProgressPropertiesImpl then
        // Properties, passed straight through in that order to three different classes.
        return new LoadingUi((Activity) this.reporterProvider.get(), (ProgressPropertiesImpl) this.eventSenderProvider.get(), (Properties) this.coroutineScopeProvider.get());
      case 13:
        return new LoadingWithBackgroundUi((Activity) this.reporterProvider.get(), (ProgressPropertiesImpl) this.eventSenderProvider.get(), (Properties) this.coroutineScopeProvider.get());
      case 14:
        return new WaitConnectionUi((Activity) this.reporterProvider.get(), (ProgressPropertiesImpl) this.eventSenderProvider.get(), (Properties) this.coroutineScopeProvider.get());
      case 15:
        return new ReloginActor((Properties) this.reporterProvider.get(), (AccountsRetriever) this.eventSenderProvider.get(), (FlagRepository) this.coroutineScopeProvider.get());
      case 16:
        return new CreateProfileSlab((Activity) this.reporterProvider.get(), (BouncerWishSource) this.eventSenderProvider.get(), (CreateProfileReporter) this.coroutineScopeProvider.get());
      case 17:
        // The second slot must yield a non-null Boolean, since it is unboxed to a primitive before
        // the constructor runs; a null value throws NullPointerException.
        return new BouncerSlothComposeSlab((Activity) this.reporterProvider.get(), ((Boolean) this.eventSenderProvider.get()).booleanValue(), (BouncerSlothComposeComponent.Builder) this.coroutineScopeProvider.get());
      case 18: {
        // This LoadingUi is the ui.common class, not the bouncer one from case 12. Values are read
        // into locals in slot order, then passed as activity, progress, properties. The second and
        // third slots therefore hold Properties then ProgressPropertiesImpl, the reverse of cases
        // 12 to 14.
        Activity activity = (Activity) this.reporterProvider.get();
        Properties properties = (Properties) this.eventSenderProvider.get();
        ProgressPropertiesImpl progressProperties = (ProgressPropertiesImpl) this.coroutineScopeProvider.get();
        return new com.yandex.passport.internal.ui.common.LoadingUi(activity, progressProperties, properties);
      }
      case 19: {
        // Here the first slot is Properties and the second is Activity. A provider trio wired for
        // case 18, for example, would fail the first cast on the first call.
        Properties properties = (Properties) this.reporterProvider.get();
        Activity activity = (Activity) this.eventSenderProvider.get();
        ProgressPropertiesImpl progressProperties = (ProgressPropertiesImpl) this.coroutineScopeProvider.get();
        return new WebViewUi(activity, progressProperties, properties);
      }
      case 20:
        // Cases 20 and 22 use the same slot types (dispatchers, FetchModernAccountUseCase,
        // AccountsSaver) but build different classes, so only classId tells them apart.
        return new AuthorizeByMasterTokenUseCase((CoroutineDispatchers) this.reporterProvider.get(), (FetchModernAccountUseCase) this.eventSenderProvider.get(), (AccountsSaver) this.coroutineScopeProvider.get());
      case 21: {
        // Slots are read as secrets, reporter, flags, then handed to the constructor in reverse
        // order. Any change to the slot order at the wiring site must keep this mapping in step.
        GetSecretsUseCase getSecretsUseCase = (GetSecretsUseCase) this.reporterProvider.get();
        EncryptReporter encryptReporter = (EncryptReporter) this.eventSenderProvider.get();
        FlagRepository flagRepository = (FlagRepository) this.coroutineScopeProvider.get();
        return new CommonDecryptUseCase(flagRepository, encryptReporter, getSecretsUseCase);
      }
      case 22:
        return new FetchAndSaveModernAccountUseCase((CoroutineDispatchers) this.reporterProvider.get(), (FetchModernAccountUseCase) this.eventSenderProvider.get(), (AccountsSaver) this.coroutineScopeProvider.get());
      case 23:
        return new TryGetMasterCredentialsByAccount((CoroutineDispatchers) this.reporterProvider.get(), (MasterCredentialsProvider) this.eventSenderProvider.get(), (AndroidAccountManagerHelper) this.coroutineScopeProvider.get());
      case 24:
        return new FindMasterUidAccountUseCase((CoroutineDispatchers) this.reporterProvider.get(), (MemberAccountRepository) this.eventSenderProvider.get(), (AccountsRetriever) this.coroutineScopeProvider.get());
      case 25:
        return new ScopeUrlUseCase((CoroutineDispatchers) this.reporterProvider.get(), (UiLanguageProvider) this.eventSenderProvider.get(), (BaseUrlDispatcher) this.coroutineScopeProvider.get());
      case 26:
        // CommonErrors is created directly rather than drawn from a provider, so each
        // StartAuthorizationUseCase gets its own instance. The three providers fill the first,
        // third and fourth constructor parameters.
        return new StartAuthorizationUseCase((LoginController) this.reporterProvider.get(), new CommonErrors(), (SuggestedLanguageUseCase) this.eventSenderProvider.get(), (CoroutineDispatchers) this.coroutineScopeProvider.get());
      case 27:
        // The casts require these exact concrete classes or their subclasses, so a provider that
        // returns any other type fails here.
        return new AddCardUseCase((DefaultCoroutineDispatchers) this.reporterProvider.get(), (UserCardsRepositoryImpl) this.eventSenderProvider.get(), (DefaultUserPaymentMethodRepository) this.coroutineScopeProvider.get());
      case 28:
        return new RefreshContactsUseCase((DefaultCoroutineDispatchers) this.reporterProvider.get(), (CashbackBatchRepositoryImpl) this.eventSenderProvider.get(), (RequestTokenCashbackUseCase) this.coroutineScopeProvider.get());
      default:
        // Any selector outside 0 to 28 lands here and builds RefreshContactsUseCase through a
        // different constructor than case 28, taking a Context, a TrustEnvironment and
        // dispatchers. Unless its providers happen to supply these three types, a mistyped classId
        // surfaces as a ClassCastException here.
        return new RefreshContactsUseCase((Context) this.reporterProvider.get(), (TrustEnvironment) this.eventSenderProvider.get(), (DefaultCoroutineDispatchers) this.coroutineScopeProvider.get());
    }
  }
}
