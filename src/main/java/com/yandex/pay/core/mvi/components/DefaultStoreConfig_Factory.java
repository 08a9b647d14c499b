/*
 * One factory class serves several unrelated object types, and classId, fixed at construction,
 * picks which one get() builds. The two provider fields are general inputs: each case casts their
 * values to different types, so the field names only fit case 0. Each cast throws
 * ClassCastException if the provider wired for that classId yields another type, so classId and
 * providers must be paired consistently. Every case except 7 returns a newly constructed object on
 * each call.
 */
package com.yandex.pay.core.mvi.components;

import android.content.Context;

import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.middleware.TriggerUpdateMiddleware;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.config.BackendUrlProvider;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegate;
import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;

import yads.mx$$ExternalSyntheticLambda0;

public final class DefaultStoreConfig_Factory implements Factory {
  // Selects which of the merged factories this instance acts as
  public final int classId;

  /**
   * Uses the Dagger-internal Provider type, while the other field uses javax.inject.Provider; this
   * type difference is what lets both constructor orders exist.
   */
  public final Provider coroutineScopesProvider;

  public final javax.inject.Provider coroutineDispatchersProvider;

  /**
   * Takes the javax provider first. Overload resolution on the two distinct Provider types keeps
   * this apart from the other constructor, and both assign the same three fields.
   */
  public DefaultStoreConfig_Factory(
      javax.inject.Provider coroutineDispatchersProvider,
      Provider coroutineScopesProvider,
      int classId) {
    this.classId = classId;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.coroutineScopesProvider = coroutineScopesProvider;
  }

  /**
   * Takes the same inputs as the other constructor, with the two providers in reverse order.
   */
  public DefaultStoreConfig_Factory(
      Provider coroutineScopesProvider,
      javax.inject.Provider coroutineDispatchersProvider,
      int classId) {
    this.classId = classId;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public final Object get() {
    // Any classId outside 0 to 7, including negative values, falls through to the default branch.
    switch (classId) {
      case 0: {
        DefaultCoroutineScopes scopes = (DefaultCoroutineScopes) coroutineScopesProvider.get();
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) coroutineDispatchersProvider.get();
        return new DefaultStoreConfig(scopes, dispatchers);
      }
      case 1: {
        // The dispatchers provider supplies dispatchers here, and the scopes provider supplies the
        // settings repository.
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) coroutineDispatchersProvider.get();
        UserSettingsRepositoryImpl impl = (UserSettingsRepositoryImpl) coroutineScopesProvider.get();
        return new GetSettingsStateFlowUseCase(dispatchers, impl);
      }
      case 2: {
        // The dispatchers provider yields a Metrica here, and the scopes provider yields the
        // session events handler.
        Metrica metrica = (Metrica) coroutineDispatchersProvider.get();
        SessionEventsHandlerImpl impl = (SessionEventsHandlerImpl) coroutineScopesProvider.get();
        return new SessionLifecycleObserver(metrica, impl);
      }
      case 3: {
        // The scopes provider supplies the first dependency here, while case 4 takes its
        // repository from the scopes provider, so the two cases use the providers in opposite
        // roles.
        CashbackBatchRepositoryImpl impl = (CashbackBatchRepositoryImpl) coroutineScopesProvider.get();
        MiddlewareEventRepository repository = (MiddlewareEventRepository) coroutineDispatchersProvider.get();
        // Passes 1 as the first argument, where case 4 passes 0 with a different source object.
        return new TriggerUpdateMiddleware(1, impl, repository);
      }
      case 4: {
        UpdateUserPaymentMethodsMiddleware middleware =
            (UpdateUserPaymentMethodsMiddleware) coroutineDispatchersProvider.get();
        MiddlewareEventRepository repository = (MiddlewareEventRepository) coroutineScopesProvider.get();
        return new TriggerUpdateMiddleware(0, middleware, repository);
      }
      case 5: {
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) coroutineDispatchersProvider.get();
        // A new WebLinkModule is created on every call rather than injected.
        WebLinkModule module = new WebLinkModule(15);
        YPayApiImpl impl = (YPayApiImpl) coroutineScopesProvider.get();
        return new BackendGetBankLogosUseCase(dispatchers, module, impl, 0);
      }
      case 6: {
        // Both providers are still queried and their values cast, so a wrong type throws here even
        // though BackendUrlProvider takes no arguments.
        Context context = (Context) coroutineDispatchersProvider.get();
        Environment environment = (Environment) coroutineScopesProvider.get();
        return new BackendUrlProvider();
      }
      case 7: {
        PaymentData data = (PaymentData) coroutineDispatchersProvider.get();
        MetadataUrlFlowRepository repository = (MetadataUrlFlowRepository) coroutineScopesProvider.get();
        // A null data also fails instanceof and takes this branch.
        if (!(data instanceof PaymentData.PaymentUrlFlowData)) {
          mx$$ExternalSyntheticLambda0.m$2("Got unsupported type of PaymentData");
          // If m$2 returns normally, get() yields null for any PaymentData that is not a
          // PaymentUrlFlowData; otherwise the provider's repository object is returned unchanged.
          repository = null;
        }
        return repository;
      }
      default: {
        // Reached for every classId not matched above.
        OcrTranslateModelImpl impl = (OcrTranslateModelImpl) coroutineDispatchersProvider.get();
        OcrDialogStateDelegate delegate = (OcrDialogStateDelegate) coroutineScopesProvider.get();
        return new TranslatePresenterImpl(impl, delegate);
      }
    }
  }
}
