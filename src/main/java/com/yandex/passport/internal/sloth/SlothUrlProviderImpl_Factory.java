/*
 * Builds one of eight different objects on each get() call, chosen by the integer $id: a
 * SlothUrlProviderImpl, a CurrentAccountAnalyticsHelper, or one of six account and token use
 * cases. Every instance keeps seven dependency providers in fields named after the
 * SlothUrlProviderImpl parameters, and the other cases reuse those same slots for unrelated
 * dependencies. The five constructors differ only in where the single dagger.internal.Provider
 * argument sits and in whether $id is fixed or passed in. Each constructor's argument order
 * therefore mirrors the parameter order of the class it is meant to build, and get() resolves all
 * seven slots and passes them on in that order.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.AuthorizeByPasswordRequest;
import com.yandex.passport.data.network.CompleteStatusRequest;
import com.yandex.passport.data.network.GetChallengeRequest;
import com.yandex.passport.data.network.GetUserInfoRequest;
import com.yandex.passport.data.network.RevokeMasterTokenRequest;
import com.yandex.passport.data.network.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.network.mappers.UserInfoMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.AuthorizationReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.rotation.MasterTokenRotationUseCase;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.FindModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.ProcessAuthorizationResultUseCase;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsByAccount;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;
import com.yandex.passport.internal.usecase.ui.AuthQrUseCase;
import com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase;
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase;
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase;
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlothUrlProviderImpl_Factory implements Factory {
    // Selects which of the merged factories get() builds
    public final int $id;
    /**
     * Always holds the first constructor argument; it supplies GetAuthorizationUrlUseCase in case
     * 0, the Context in case 1, and CoroutineDispatchers in every other case.
     */
    public final Provider getAuthorizationUrlUseCaseProvider;
    public final Provider authQrRetryingUseCaseProvider;
    /**
     * The only slot typed as dagger.internal.Provider, and its argument position moves between
     * constructors. In get() its value becomes PicturePushUrlUseCase in case 0,
     * CurrentAccountManager in case 1, GetMasterTokenByCookieRequest in case 6 and
     * AuthorizationResultDataMapper in the default branch.
     */
    public final dagger.internal.Provider picturePushUrlUseCaseProvider;
    public final Provider showAuthCodeRetryingUseCaseProvider;
    public final Provider scopeAuthUrlUseCaseProvider;
    public final Provider scopeUrlUseCaseProvider;
    /**
     * Feeds the last constructor parameter in cases 0 to 4 and 6, but the sixth in case 5 and the
     * default branch, where the dagger-typed slot comes last instead.
     */
    public final Provider urlRestorerProvider;

    /**
     * Always yields an AuthByCookieUseCase ($id 6). The dagger-typed provider is the fourth
     * argument because that use case takes GetMasterTokenByCookieRequest fourth, right after
     * FetchAndSaveModernAccountUseCase from provider3.
     */
    public SlothUrlProviderImpl_Factory(Provider provider, Provider provider2, Provider provider3, dagger.internal.Provider provider22, Provider provider4, Provider provider5, Provider provider6) {
        this.$id = 6;
        this.getAuthorizationUrlUseCaseProvider = provider;
        this.authQrRetryingUseCaseProvider = provider2;
        this.showAuthCodeRetryingUseCaseProvider = provider3;
        this.picturePushUrlUseCaseProvider = provider22;
        this.scopeAuthUrlUseCaseProvider = provider4;
        this.scopeUrlUseCaseProvider = provider5;
        this.urlRestorerProvider = provider6;
    }

    /**
     * Always yields a CurrentAccountAnalyticsHelper ($id 1). The dagger-typed third argument
     * supplies its CurrentAccountManager, and provider3 lands in the showAuthCode slot to become
     * the DatabaseHelper.
     */
    public SlothUrlProviderImpl_Factory(Provider provider, Provider provider2, dagger.internal.Provider provider22, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.$id = 1;
        this.getAuthorizationUrlUseCaseProvider = provider;
        this.authQrRetryingUseCaseProvider = provider2;
        this.picturePushUrlUseCaseProvider = provider22;
        this.showAuthCodeRetryingUseCaseProvider = provider3;
        this.scopeAuthUrlUseCaseProvider = provider4;
        this.scopeUrlUseCaseProvider = provider5;
        this.urlRestorerProvider = provider6;
    }

    /**
     * The caller picks $id here. The dagger-typed sixth argument fits case 0
     * (PicturePushUrlUseCase) and case 2 (AccountUpgradeReporter), the two targets whose sixth
     * parameter is read from that slot. With any other $id, get() casts these values to another
     * case's types, and a cast to a type the provided object doesn't have throws
     * ClassCastException.
     */
    public SlothUrlProviderImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, dagger.internal.Provider provider22, Provider provider6, int i) {
        this.$id = i;
        this.getAuthorizationUrlUseCaseProvider = provider;
        this.authQrRetryingUseCaseProvider = provider2;
        this.showAuthCodeRetryingUseCaseProvider = provider3;
        this.scopeAuthUrlUseCaseProvider = provider4;
        this.scopeUrlUseCaseProvider = provider5;
        this.picturePushUrlUseCaseProvider = provider22;
        this.urlRestorerProvider = provider6;
    }

    /**
     * Puts the dagger-typed argument fifth, which fits case 3, where it becomes the
     * MasterTokenRotationUseCase, and case 4, where it becomes the GetClientTokenUseCase.
     */
    public SlothUrlProviderImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, dagger.internal.Provider provider22, Provider provider5, Provider provider6, int i) {
        this.$id = i;
        this.getAuthorizationUrlUseCaseProvider = provider;
        this.authQrRetryingUseCaseProvider = provider2;
        this.showAuthCodeRetryingUseCaseProvider = provider3;
        this.scopeAuthUrlUseCaseProvider = provider4;
        this.picturePushUrlUseCaseProvider = provider22;
        this.scopeUrlUseCaseProvider = provider5;
        this.urlRestorerProvider = provider6;
    }

    /**
     * Puts the dagger-typed argument last, which fits case 5 (ClientTokenDroppingInteractor) and
     * any $id outside 0 to 6. Such an $id falls to the default AuthorizeByPasswordUseCase branch,
     * where that slot yields the AuthorizationResultDataMapper.
     */
    public SlothUrlProviderImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, dagger.internal.Provider provider7, int i) {
        this.$id = i;
        this.getAuthorizationUrlUseCaseProvider = provider;
        this.authQrRetryingUseCaseProvider = provider2;
        this.showAuthCodeRetryingUseCaseProvider = provider3;
        this.scopeAuthUrlUseCaseProvider = provider4;
        this.scopeUrlUseCaseProvider = provider5;
        this.urlRestorerProvider = provider6;
        this.picturePushUrlUseCaseProvider = provider7;
    }

    /**
     * Calls get() on all seven providers and constructs a new object on every call, so nothing is
     * kept between calls here. The casts are unchecked at compile time, and the result type
     * depends only on $id. For example, a factory from the first constructor has $id 6 and returns
     * an AuthByCookieUseCase whose fourth argument comes from the dagger-typed slot.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.$id) {
            case 0:
                // Case 0 is the only branch whose field names match the types they supply, with
                // each slot read in declaration order.
                return new SlothUrlProviderImpl((GetAuthorizationUrlUseCase) this.getAuthorizationUrlUseCaseProvider.get(), (AuthQrUseCase.Retrying) this.authQrRetryingUseCaseProvider.get(), (ShowAuthCodeUseCase.Retrying) this.showAuthCodeRetryingUseCaseProvider.get(), (ScopeAuthUrlUseCase) this.scopeAuthUrlUseCaseProvider.get(), (ScopeUrlUseCase) this.scopeUrlUseCaseProvider.get(), (PicturePushUrlUseCase) this.picturePushUrlUseCaseProvider.get(), (UrlRestorer) this.urlRestorerProvider.get());
            case 1:
                // Slots are read out of field order here, picturePush third and showAuthCode
                // fourth, matching the argument order of the $id 1 constructor.
                return new CurrentAccountAnalyticsHelper((Context) this.getAuthorizationUrlUseCaseProvider.get(), (PreferenceStorage) this.authQrRetryingUseCaseProvider.get(), (CurrentAccountManager) this.picturePushUrlUseCaseProvider.get(), (DatabaseHelper) this.showAuthCodeRetryingUseCaseProvider.get(), (EventReporter) this.scopeAuthUrlUseCaseProvider.get(), (Properties) this.scopeUrlUseCaseProvider.get(), (Clock) this.urlRestorerProvider.get());
            case 2:
                // The picturePush slot is read sixth, just before urlRestorer, matching the
                // constructor that takes the dagger-typed argument sixth.
                return new GetUpgradeStatusUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (AccountsRetriever) this.authQrRetryingUseCaseProvider.get(), (CompleteStatusRequest) this.showAuthCodeRetryingUseCaseProvider.get(), (ContextUtils) this.scopeAuthUrlUseCaseProvider.get(), (UpgradeStatusStashUpdater) this.scopeUrlUseCaseProvider.get(), (AccountUpgradeReporter) this.picturePushUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.urlRestorerProvider.get());
            case 3:
                // The picturePush slot is read fifth, between scopeAuth and scopeUrl, as in case
                // 4.
                return new GetAllUserInfoUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (GetUserInfoRequest) this.authQrRetryingUseCaseProvider.get(), (AccountsRetriever) this.showAuthCodeRetryingUseCaseProvider.get(), (FlagRepository) this.scopeAuthUrlUseCaseProvider.get(), (MasterTokenRotationUseCase) this.picturePushUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.scopeUrlUseCaseProvider.get(), (UserInfoMapper) this.urlRestorerProvider.get());
            case 4:
                return new GetChallengeUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (GetChallengeRequest) this.authQrRetryingUseCaseProvider.get(), (BaseUrlDispatcher) this.showAuthCodeRetryingUseCaseProvider.get(), (FindModernAccountUseCase) this.scopeAuthUrlUseCaseProvider.get(), (GetClientTokenUseCase) this.picturePushUrlUseCaseProvider.get(), (ApplicationDetailsProvider) this.scopeUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.urlRestorerProvider.get());
            case 5:
                // The urlRestorer slot supplies the EnvironmentDataMapper sixth, and the
                // dagger-typed slot comes last.
                return new RevokeMasterTokenUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (RevokeMasterTokenRequest) this.authQrRetryingUseCaseProvider.get(), (TryGetMasterCredentialsByAccount) this.showAuthCodeRetryingUseCaseProvider.get(), (MasterCredentialsProvider) this.scopeAuthUrlUseCaseProvider.get(), (TokenActionReporter) this.scopeUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.urlRestorerProvider.get(), (ClientTokenDroppingInteractor) this.picturePushUrlUseCaseProvider.get());
            case 6:
                // Reached only through the constructor that fixes $id at 6, since its argument
                // order puts picturePush fourth.
                return new AuthByCookieUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (CheckLocationIdUseCase) this.authQrRetryingUseCaseProvider.get(), (FetchAndSaveModernAccountUseCase) this.showAuthCodeRetryingUseCaseProvider.get(), (GetMasterTokenByCookieRequest) this.picturePushUrlUseCaseProvider.get(), (TokenActionReporter) this.scopeAuthUrlUseCaseProvider.get(), (MasterCredentialsProvider) this.scopeUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.urlRestorerProvider.get());
            default:
                // Reached for every $id not in 0 to 6. Properties comes from the scopeUrl slot, as
                // in case 1, and the dagger-typed slot is read last.
                return new AuthorizeByPasswordUseCase((CoroutineDispatchers) this.getAuthorizationUrlUseCaseProvider.get(), (ProcessAuthorizationResultUseCase) this.authQrRetryingUseCaseProvider.get(), (AuthorizeByPasswordRequest) this.showAuthCodeRetryingUseCaseProvider.get(), (AuthorizationReporter) this.scopeAuthUrlUseCaseProvider.get(), (Properties) this.scopeUrlUseCaseProvider.get(), (EnvironmentDataMapper) this.urlRestorerProvider.get(), (AuthorizationResultDataMapper) this.picturePushUrlUseCaseProvider.get());
        }
    }
}
