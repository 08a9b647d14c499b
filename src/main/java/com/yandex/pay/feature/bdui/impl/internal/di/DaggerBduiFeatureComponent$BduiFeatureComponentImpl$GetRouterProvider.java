/*
 * Exposes one dependency of the activity component as a Provider, chosen by an integer classId
 * fixed at construction. Each get call casts the stored component to
 * DaggerSdkComponent$YPayActivityComponentImplImpl. It then calls one of its getters, asks one of
 * its providers, or reaches into its session or SDK sub-component, and passes most results through
 * UtilsKt.checkNotNullFromComponent before returning them. Nothing is stored, so every get reads
 * the underlying getter or provider again. Case 10 is the only one that assembles a new value, a
 * map of two HTTP clients.
 */
package com.yandex.pay.feature.bdui.impl.internal.di;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.newfavorites.WebView;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey$Authorization;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.di.activity.YPayActivityComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SessionComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$YPayActivityComponentImplImpl;
import com.yandex.pay.di.session.SessionModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.feature.bdui.api.model.PaymentUrl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager;

import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider implements Provider {
  /**
   * Values 0 through 16 pick a specific case; every other value, negatives included, falls to the
   * default case and yields the TrustEnvironment.
   */
  public final int classId;
  /**
   * Declared as YPayActivityComponentImpl, but every case casts it to
   * DaggerSdkComponent$YPayActivityComponentImplImpl, so get throws ClassCastException for any
   * other implementation.
   */
  public final YPayActivityComponentImpl bduiFeatureDependencies;

  /**
   * One class serves many dependencies, so callers pair each instance with the classId of the
   * dependency they want; for example, classId 11 yields the PaymentUrl.
   */
  public DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider(YPayActivityComponentImpl dependencies, int classId) {
    this.classId = classId;
    this.bduiFeatureDependencies = dependencies;
  }

  @Override
  public final Object get() {
    // classId selects which dependency of the activity component this provider exposes
    switch (classId) {
      // The router comes from the activity component's own provider, not from the session
      // sub-component.
      case 0: {
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).provideFullscreenRouterProvider.get();
        UtilsKt.checkNotNullFromComponent(router);
        return router;
      }
      // Cases 1, 2 and 4 return the getter result directly, without the checkNotNullFromComponent
      // call that the other cases make.
      case 1:
        return ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).getApplicationContext();
      case 2:
        return ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).getAuthFacade();
      case 3: {
        PaymentInteractorUrlFlow flow = (PaymentInteractorUrlFlow) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).bindBduiPaymentInteractorProvider.get();
        UtilsKt.checkNotNullFromComponent(flow);
        return flow;
      }
      case 4:
        return ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).getCoroutineDispatchers();
      // This case and cases 7, 9, 10, 12, 15, 16 and the default take their values from the
      // session sub-component held by the activity component.
      case 5: {
        Environment environment = (Environment) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.provideYPayApiEnvironmentProvider.get();
        UtilsKt.checkNotNullFromComponent(environment);
        return environment;
      }
      case 6: {
        FeaturesFactoriesHolder holder = (FeaturesFactoriesHolder) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).provideFeaturesFactoriesHolderProvider.get();
        UtilsKt.checkNotNullFromComponent(holder);
        return holder;
      }
      case 7: {
        SessionModule$Companion$$ExternalSyntheticLambda0 merchantData = (SessionModule$Companion$$ExternalSyntheticLambda0) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.provideMerchantDataProvider.get();
        UtilsKt.checkNotNullFromComponent(merchantData);
        return merchantData;
      }
      case 8: {
        Metrica metrica = ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).getMetrica();
        UtilsKt.checkNotNullFromComponent(metrica);
        return metrica;
      }
      case 9: {
        MobilePaymentApiBaseUrl baseUrl = (MobilePaymentApiBaseUrl) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.provideMobilePaymentApiBaseUrl$core_network_releaseProvider.get();
        UtilsKt.checkNotNullFromComponent(baseUrl);
        return baseUrl;
      }
      case 10: {
        DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl;
        // The map is created with an expected size of 2, which matches the two clients inserted
        // below.
        Map clients = DBUtilApp.newLinkedHashMapWithExpectedSize(2);
        OkHttpClient authClient = (OkHttpClient) sessionComponentImpl.provideAuthOkHttpClient$core_network_releaseProvider.get();
        // Keyed by OkHttpClientKey$Authorization, so consumers pick the authorized client with YES
        // and the other with NO; a second put with the same key would replace the first client.
        clients.put(OkHttpClientKey$Authorization.YES, authClient);
        OkHttpClient noAuthClient = (OkHttpClient) sessionComponentImpl.provideNoAuthOkHttpClient$core_network_releaseProvider.get();
        clients.put(OkHttpClientKey$Authorization.NO, noAuthClient);
        Map result;
        if (clients.isEmpty()) {
          result = Collections.EMPTY_MAP;
        } else {
          // Callers receive an unmodifiable view, so put or remove on the returned map throws
          // UnsupportedOperationException.
          result = Collections.unmodifiableMap(clients);
        }
        UtilsKt.checkNotNullFromComponent(result);
        return result;
      }
      case 11: {
        PaymentUrl paymentUrl = (PaymentUrl) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).providePaymentUrlProvider.get();
        UtilsKt.checkNotNullFromComponent(paymentUrl);
        return paymentUrl;
      }
      case 12: {
        SessionId sessionId = (SessionId) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.provideSessionIdProvider.get();
        UtilsKt.checkNotNullFromComponent(sessionId);
        return sessionId;
      }
      case 13: {
        SnackbarDataChannel channel = (SnackbarDataChannel) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).snackbarDataChannelProvider.get();
        UtilsKt.checkNotNullFromComponent(channel);
        return channel;
      }
      case 14: {
        // Reached through the SDK component's baseDeps field, cast to WebView, whose loadingTask
        // field is cast to Provider and asked for the config; each cast throws ClassCastException
        // if the stored object has another type.
        DefaultStoreConfig config = (DefaultStoreConfig) ((Provider) ((WebView) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sdkComponentImpl.baseDeps).loadingTask).get();
        UtilsKt.checkNotNullFromComponent(config);
        return config;
      }
      case 15: {
        SyncedCardManager manager = (SyncedCardManager) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.syncedCardManagerProvider.get();
        UtilsKt.checkNotNullFromComponent(manager);
        return manager;
      }
      case 16: {
        TransactionIdRepositoryImpl repository = (TransactionIdRepositoryImpl) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.transactionIdRepositoryImplProvider.get();
        UtilsKt.checkNotNullFromComponent(repository);
        return repository;
      }
      // Any classId outside 0..16 lands here; for example, both 17 and -1 return the
      // TrustEnvironment.
      default: {
        TrustEnvironment trustEnvironment = (TrustEnvironment) ((DaggerSdkComponent$YPayActivityComponentImplImpl) bduiFeatureDependencies).sessionComponentImpl.provideTrustEnvironment$core_network_releaseProvider.get();
        UtilsKt.checkNotNullFromComponent(trustEnvironment);
        return trustEnvironment;
      }
    }
  }
}
