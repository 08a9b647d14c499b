/*
 * Implements Dagger's Factory with one class that builds four unrelated objects, chosen by the
 * classId fixed at construction: a SlothDependenciesFactory, a GreatAgainPushSubscriptionManager,
 * a SplitTransactionProcessor or an OcrTranslateModelImpl. All four cases share the twelve
 * provider fields, so a slot's name only fits case 0; in the other cases the same slot supplies a
 * different type. The constructors only store the providers and the id. Later, get() calls each
 * provider once and casts the result to the type the chosen case expects. A provider placed in the
 * wrong slot shows up only when get() runs, as a ClassCastException.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.GcmSubscriptionsDaoImpl;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.provider.communication.IPCApi;
import com.yandex.passport.internal.provider.communication.IPCPropertiesHolder;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.NotificationDndManager;
import com.yandex.passport.internal.push.PushAvailabilityDetector;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.util.HashEncoder;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.translate.collections.CollectionsControllerStub;
import ru.yandex.mt.translate.collections.CollectionsLoggerStub;
import ru.yandex.mt.translate.common.controllers.ClipboardController;
import ru.yandex.mt.translate.common.controllers.ShareTextController;
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl;
import ru.yandex.mt.translate.ocr.OcrLoggerImpl;
import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.translation_dialog.OcrWordExamplesDataFactory;
import ru.yandex.mt.word_dictionary.YandexWordDictionary;
import ru.yandex.mt.word_examples.YandexWordExamples;
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

public final class SlothDependenciesFactory_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Slot names describe only the classId 0 use; for example this slot yields a Properties in
     * case 1, a BaseConfigRepositoryImpl in case 2 and an OcrLoggerImpl in the default case.
     */
    public final Provider contextProvider;
    public final Provider coroutineDispatchersProvider;
    public final Provider authDelegateProvider;
    public final Provider urlProviderImplProvider;
    public final Provider baseUrlProvider;
    public final Provider flagRepositoryProvider;
    public final Provider reportDelegateProvider;
    public final Provider uiLanguageProvider;
    public final Provider webParamsProvider;
    public final Provider slothExternalUrlCheckerProvider;
    /**
     * Unlike the other slots this one is typed as dagger.internal.Provider, but get() only calls
     * its get(). Case 0 casts the value to SlothConnectionTypeImpl, case 1 to
     * NotificationDndManager, case 2 to IOrderByUrlDetailsRepository and the default case to
     * ShareTextController.
     */
    public final dagger.internal.Provider slothConnectionTypeProvider;
    public final Provider authCookieProvider;

    /**
     * General constructor in which the caller passes classId. It is the only way to reach case 0
     * or the default branch, which takes any value other than 0, 1 and 2. Its parameters put
     * authCookieProvider before slothConnectionTypeProvider, the reverse of the classId 1
     * constructor, so callers must match arguments by position with care.
     */
    public SlothDependenciesFactory_Factory(
            Provider contextProvider,
            Provider coroutineDispatchersProvider,
            Provider authDelegateProvider,
            Provider urlProviderImplProvider,
            Provider baseUrlProvider,
            Provider flagRepositoryProvider,
            Provider reportDelegateProvider,
            Provider uiLanguageProvider,
            Provider webParamsProvider,
            Provider slothExternalUrlCheckerProvider,
            Provider authCookieProvider,
            dagger.internal.Provider slothConnectionTypeProvider,
            int classId) {
        this.classId = classId;
        this.contextProvider = contextProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.urlProviderImplProvider = urlProviderImplProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.slothExternalUrlCheckerProvider = slothExternalUrlCheckerProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
    }

    /**
     * Fixes classId to 2, the SplitTransactionProcessor case. The parameter order differs from the
     * field order: the sixth argument fills slothConnectionTypeProvider. Several parameters are
     * typed as concrete factory classes but are stored as plain Provider fields, so get() reaches
     * them only through get().
     */
    public SlothDependenciesFactory_Factory(
            InstanceFactory contextProvider,
            AccountTracker_Factory coroutineDispatchersProvider,
            ConfigConverter_Factory authDelegateProvider,
            Provider urlProviderImplProvider,
            Provider baseUrlProvider,
            dagger.internal.Provider slothConnectionTypeProvider,
            AuthFacadeImpl_Factory flagRepositoryProvider,
            AuthFacadeImpl_Factory reportDelegateProvider,
            AuthFacadeImpl_Factory uiLanguageProvider,
            Provider webParamsProvider,
            Provider slothExternalUrlCheckerProvider,
            Provider authCookieProvider) {
        this.classId = 2;
        this.contextProvider = contextProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.urlProviderImplProvider = urlProviderImplProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.slothExternalUrlCheckerProvider = slothExternalUrlCheckerProvider;
        this.authCookieProvider = authCookieProvider;
    }

    /**
     * Fixes classId to 1, the GreatAgainPushSubscriptionManager case. Its parameters follow the
     * field declaration order, with slothConnectionTypeProvider before authCookieProvider.
     */
    public SlothDependenciesFactory_Factory(
            Provider contextProvider,
            Provider coroutineDispatchersProvider,
            Provider authDelegateProvider,
            Provider urlProviderImplProvider,
            Provider baseUrlProvider,
            Provider flagRepositoryProvider,
            Provider reportDelegateProvider,
            Provider uiLanguageProvider,
            Provider webParamsProvider,
            Provider slothExternalUrlCheckerProvider,
            dagger.internal.Provider slothConnectionTypeProvider,
            Provider authCookieProvider) {
        this.classId = 1;
        this.contextProvider = contextProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.authDelegateProvider = authDelegateProvider;
        this.urlProviderImplProvider = urlProviderImplProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.reportDelegateProvider = reportDelegateProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.slothExternalUrlCheckerProvider = slothExternalUrlCheckerProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.authCookieProvider = authCookieProvider;
    }

    /**
     * Builds a new object on every call and calls each provider's get() exactly once per call.
     * Whether those providers hand back shared instances depends on how they were created.
     */
    @Override
    public final Object get() {
        // The branch depends only on the final classId, so it stays the same for the life of the
        // instance.
        switch (classId) {
            case 0:
                // Each slot is cast to a concrete Impl class, so a provider that returns any other
                // class throws ClassCastException here. Arguments follow field order except that
                // authCookieProvider comes before slothConnectionTypeProvider.
                return new SlothDependenciesFactory(
                        (Context) contextProvider.get(),
                        (CoroutineDispatchers) coroutineDispatchersProvider.get(),
                        (SlothAuthDelegateImpl) authDelegateProvider.get(),
                        (SlothUrlProviderImpl) urlProviderImplProvider.get(),
                        (SlothBaseUrlProviderImpl) baseUrlProvider.get(),
                        (FlagRepository) flagRepositoryProvider.get(),
                        (SlothReportDelegateImpl) reportDelegateProvider.get(),
                        (UiLanguageProvider) uiLanguageProvider.get(),
                        (SlothWebParamsProviderImpl) webParamsProvider.get(),
                        (SlothUrlCheckerImpl) slothExternalUrlCheckerProvider.get(),
                        (SlothAuthCookieProviderImpl) authCookieProvider.get(),
                        (SlothConnectionTypeImpl) slothConnectionTypeProvider.get());
            case 1:
                // Arguments follow the field declaration order exactly, which matches the
                // parameter order of the classId 1 constructor.
                return new GreatAgainPushSubscriptionManager(
                        (Properties) contextProvider.get(),
                        (PushSubscriber) coroutineDispatchersProvider.get(),
                        (AccountsRetriever) authDelegateProvider.get(),
                        (GcmSubscriptionsDaoImpl) urlProviderImplProvider.get(),
                        (HashEncoder) baseUrlProvider.get(),
                        (PushAvailabilityDetector) flagRepositoryProvider.get(),
                        (PushReporter) reportDelegateProvider.get(),
                        (DatabaseHelper) uiLanguageProvider.get(),
                        (FlagRepository) webParamsProvider.get(),
                        (IPCApi) slothExternalUrlCheckerProvider.get(),
                        (NotificationDndManager) slothConnectionTypeProvider.get(),
                        (IPCPropertiesHolder) authCookieProvider.get());
            case 2:
                // The sixth argument comes from slothConnectionTypeProvider, mirroring the sixth
                // parameter of the classId 2 constructor rather than the field order.
                return new SplitTransactionProcessor(
                        (BaseConfigRepositoryImpl) contextProvider.get(),
                        (GetCashbackUseCase) coroutineDispatchersProvider.get(),
                        (AuthFacadeImpl) authDelegateProvider.get(),
                        (IPaymentResultRepository) urlProviderImplProvider.get(),
                        (FeaturesFactoriesHolder) baseUrlProvider.get(),
                        (IOrderByUrlDetailsRepository) slothConnectionTypeProvider.get(),
                        (SessionBindingUseCase) flagRepositoryProvider.get(),
                        (StartTrxUseCase) reportDelegateProvider.get(),
                        (CheckTrxUseCase) uiLanguageProvider.get(),
                        (Serializer) webParamsProvider.get(),
                        (Metrica) slothExternalUrlCheckerProvider.get(),
                        (TransactionIdRepositoryImpl) authCookieProvider.get());
            // Runs for any classId other than 0, 1 or 2, including negative values. Reading into
            // locals keeps the provider calls in slot order even though OcrTranslateModelImpl
            // takes the values in another order. For example, the first slot's OcrLoggerImpl
            // becomes the eleventh constructor argument, and the second slot's YandexWordExamples
            // becomes the first.
            default: {
                OcrLoggerImpl ocrLogger = (OcrLoggerImpl) contextProvider.get();
                YandexWordExamples wordExamples = (YandexWordExamples) coroutineDispatchersProvider.get();
                TextTranslator textTranslator = (TextTranslator) authDelegateProvider.get();
                YandexWordDictionary wordDictionary = (YandexWordDictionary) urlProviderImplProvider.get();
                CollectionsLoggerStub collectionsLogger = (CollectionsLoggerStub) baseUrlProvider.get();
                ClipboardController clipboardController = (ClipboardController) flagRepositoryProvider.get();
                CollectionsControllerStub collectionsController = (CollectionsControllerStub) reportDelegateProvider.get();
                TranslateSpeechProviderImpl speechProvider = (TranslateSpeechProviderImpl) uiLanguageProvider.get();
                TranslateMessageProviderImpl messageProvider = (TranslateMessageProviderImpl) webParamsProvider.get();
                TranslateSettingsProviderImpl settingsProvider = (TranslateSettingsProviderImpl) slothExternalUrlCheckerProvider.get();
                OcrWordExamplesDataFactory wordExamplesDataFactory = (OcrWordExamplesDataFactory) authCookieProvider.get();
                // Read last, after authCookieProvider, and passed as the final constructor
                // argument.
                ShareTextController shareTextController = (ShareTextController) slothConnectionTypeProvider.get();
                return new OcrTranslateModelImpl(wordExamples, textTranslator, wordDictionary, speechProvider,
                        collectionsLogger, settingsProvider, collectionsController, clipboardController,
                        messageProvider, wordExamplesDataFactory, ocrLogger, shareTextController);
            }
        }
    }
}
