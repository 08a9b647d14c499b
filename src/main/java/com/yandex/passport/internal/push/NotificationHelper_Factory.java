/*
 * A Dagger factory that builds one of two unrelated objects, chosen by the classId its constructor
 * fixes. With classId 0, get() takes one value from each of seventeen providers and passes them to
 * a new NotificationHelper. With classId 1, get() reads the same seventeen provider fields in the
 * same slots, casts the values to Sloth types and passes them to a new JsCommandPerformDispatcher.
 * So the fields mean what their names say only in mode 0. Nothing is cached: each get() call
 * queries every provider again and constructs a fresh result.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import androidx.appcompat.view.ActionBarPolicy;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.GetPush2faCodeRequest;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.SilentPushReporter;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.sloth.command.JsCommandPerformDispatcher;
import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeviceUnbindedCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.SendMetricsCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.StubCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class NotificationHelper_Factory implements Factory {
    /**
     * Selects what get() builds: 0 for NotificationHelper, 1 for JsCommandPerformDispatcher. Only
     * the two constructors set it, and get() sends any value other than 0 to the dispatcher
     * branch.
     */
    public final int classId;
    /**
     * In mode 0 this supplies the PushPayloadStorage. In mode 1 it holds the InstanceFactory that
     * yields the SlothParams, and get() depends on that when it casts this field back to
     * InstanceFactory.
     */
    public final javax.inject.Provider pushPayloadStorageProvider;
    /**
     * In mode 1 this yields the SlothPerformConfiguration. Each following field up to
     * pushPayloadFactoryProvider then yields one command performer, in the order get() reads them,
     * starting with the stub performer from accountsRetrieverProvider.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider accountsRetrieverProvider;
    public final javax.inject.Provider eventReporterProvider;
    public final javax.inject.Provider pushReporterProvider;
    public final javax.inject.Provider silentPushReporterProvider;
    public final javax.inject.Provider identifiersProvider;
    public final javax.inject.Provider applicationDetailsProvider;
    public final javax.inject.Provider pushSubscriberProvider;
    public final javax.inject.Provider getPush2FaCodeRequestProvider;
    public final javax.inject.Provider pushAvailabilityDetectorProvider;
    public final javax.inject.Provider coroutineDispatchersProvider;
    public final javax.inject.Provider flagsRepositoryProvider;
    public final javax.inject.Provider environmentDataMapperProvider;
    public final javax.inject.Provider pushPayloadFactoryProvider;
    /**
     * Mode 0: supplies the PushIntentProvider. Mode 1: holds a RegRouter_Factory that produces the
     * ActionBarPolicy, which is the dispatcher's last argument.
     */
    public final javax.inject.Provider pushIntentProvider;
    /**
     * Typed as dagger.internal.Provider rather than javax.inject.Provider. In mode 1 it supplies
     * the DeviceUnbindedCommandPerformer.
     */
    public final dagger.internal.Provider notificationPictureBuilderProvider;

    /**
     * Mode-0 constructor. Its parameters follow the NotificationHelper argument order, so
     * pushPayloadStorageProvider comes fifteenth and pushIntentProvider sixteenth, just before the
     * picture builder.
     */
    public NotificationHelper_Factory(javax.inject.Provider contextProvider, javax.inject.Provider accountsRetrieverProvider, javax.inject.Provider eventReporterProvider, javax.inject.Provider pushReporterProvider, javax.inject.Provider silentPushReporterProvider, javax.inject.Provider identifiersProvider, javax.inject.Provider applicationDetailsProvider, javax.inject.Provider pushSubscriberProvider, javax.inject.Provider getPush2FaCodeRequestProvider, javax.inject.Provider pushAvailabilityDetectorProvider, javax.inject.Provider coroutineDispatchersProvider, javax.inject.Provider flagsRepositoryProvider, javax.inject.Provider environmentDataMapperProvider, javax.inject.Provider pushPayloadFactoryProvider, javax.inject.Provider pushPayloadStorageProvider, javax.inject.Provider pushIntentProvider, dagger.internal.Provider notificationPictureBuilderProvider) {
        this.classId = 0;
        this.contextProvider = contextProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.pushReporterProvider = pushReporterProvider;
        this.silentPushReporterProvider = silentPushReporterProvider;
        this.identifiersProvider = identifiersProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.getPush2FaCodeRequestProvider = getPush2FaCodeRequestProvider;
        this.pushAvailabilityDetectorProvider = pushAvailabilityDetectorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.flagsRepositoryProvider = flagsRepositoryProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
        this.pushPayloadFactoryProvider = pushPayloadFactoryProvider;
        this.pushPayloadStorageProvider = pushPayloadStorageProvider;
        this.pushIntentProvider = pushIntentProvider;
        this.notificationPictureBuilderProvider = notificationPictureBuilderProvider;
    }

    /**
     * Mode-1 constructor. Its parameters follow the JsCommandPerformDispatcher argument order, so
     * the SlothParams InstanceFactory comes first and the RegRouter_Factory comes last. These
     * narrower parameter types match the casts made in get()'s default branch, and the
     * picture-builder slot moves ahead of the intent slot.
     */
    public NotificationHelper_Factory(InstanceFactory pushPayloadStorageProvider, javax.inject.Provider contextProvider, javax.inject.Provider accountsRetrieverProvider, javax.inject.Provider eventReporterProvider, javax.inject.Provider pushReporterProvider, javax.inject.Provider silentPushReporterProvider, javax.inject.Provider identifiersProvider, javax.inject.Provider applicationDetailsProvider, javax.inject.Provider pushSubscriberProvider, javax.inject.Provider getPush2FaCodeRequestProvider, javax.inject.Provider pushAvailabilityDetectorProvider, javax.inject.Provider coroutineDispatchersProvider, javax.inject.Provider flagsRepositoryProvider, javax.inject.Provider environmentDataMapperProvider, javax.inject.Provider pushPayloadFactoryProvider, dagger.internal.Provider notificationPictureBuilderProvider, RegRouter_Factory pushIntentProvider) {
        this.classId = 1;
        this.pushPayloadStorageProvider = pushPayloadStorageProvider;
        this.contextProvider = contextProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.pushReporterProvider = pushReporterProvider;
        this.silentPushReporterProvider = silentPushReporterProvider;
        this.identifiersProvider = identifiersProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.getPush2FaCodeRequestProvider = getPush2FaCodeRequestProvider;
        this.pushAvailabilityDetectorProvider = pushAvailabilityDetectorProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.flagsRepositoryProvider = flagsRepositoryProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
        this.pushPayloadFactoryProvider = pushPayloadFactoryProvider;
        this.notificationPictureBuilderProvider = notificationPictureBuilderProvider;
        this.pushIntentProvider = pushIntentProvider;
    }

    @Override
    public final Object get() {
        Object result;
        // Example: a factory built with the constructor whose first parameter is contextProvider
        // has classId 0 and takes case 0. One built with the InstanceFactory-first constructor has
        // classId 1 and falls to default.
        switch (this.classId) {
            case 0:
                // Each provider is asked once per call, in this fixed order. A provider that
                // yields a different type fails here with ClassCastException.
                Context context = (Context)this.contextProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever)this.accountsRetrieverProvider.get();
                EventReporter eventReporter = (EventReporter)this.eventReporterProvider.get();
                PushReporter pushReporter = (PushReporter)this.pushReporterProvider.get();
                SilentPushReporter silentPushReporter = (SilentPushReporter)this.silentPushReporterProvider.get();
                AnalyticalIdentifiersProvider identifiers = (AnalyticalIdentifiersProvider)this.identifiersProvider.get();
                ApplicationDetailsProvider applicationDetails = (ApplicationDetailsProvider)this.applicationDetailsProvider.get();
                PushSubscriber pushSubscriber = (PushSubscriber)this.pushSubscriberProvider.get();
                GetPush2faCodeRequest getPush2faCodeRequest = (GetPush2faCodeRequest)this.getPush2FaCodeRequestProvider.get();
                PushAvailabilityDetector pushAvailabilityDetector = (PushAvailabilityDetector)this.pushAvailabilityDetectorProvider.get();
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers)this.coroutineDispatchersProvider.get();
                FlagRepository flagRepository = (FlagRepository)this.flagsRepositoryProvider.get();
                EnvironmentDataMapper environmentDataMapper = (EnvironmentDataMapper)this.environmentDataMapperProvider.get();
                PushPayloadFactory pushPayloadFactory = (PushPayloadFactory)this.pushPayloadFactoryProvider.get();
                // The storage and intent values are read fifteenth and sixteenth to match the
                // NotificationHelper parameter list, not the order in which the fields are
                // declared.
                PushPayloadStorage pushPayloadStorage = (PushPayloadStorage)this.pushPayloadStorageProvider.get();
                PushIntentProvider pushIntent = (PushIntentProvider)this.pushIntentProvider.get();
                NotificationPictureBuilder notificationPictureBuilder = (NotificationPictureBuilder)this.notificationPictureBuilderProvider.get();
                // The argument order mirrors the mode-0 constructor. Passing providers there in
                // the wrong slots would hand the wrong collaborator to NotificationHelper, and
                // only the casts above would catch it.
                result = new NotificationHelper(context, accountsRetriever, eventReporter, pushReporter, silentPushReporter, identifiers, applicationDetails, pushSubscriber, getPush2faCodeRequest, pushAvailabilityDetector, coroutineDispatchers, flagRepository, environmentDataMapper, pushPayloadFactory, pushPayloadStorage, pushIntent, notificationPictureBuilder);
                break;
            default:
                // The storage-named field is cast back to InstanceFactory, matching the first
                // parameter type of the mode-1 constructor; a mode-0 instance never reaches this
                // branch.
                SlothParams params = (SlothParams)((InstanceFactory)this.pushPayloadStorageProvider).get();
                SlothPerformConfiguration configuration = (SlothPerformConfiguration)this.contextProvider.get();
                StubCommandPerformer stubPerformer = (StubCommandPerformer)this.accountsRetrieverProvider.get();
                CloseCommandPerformer closePerformer = (CloseCommandPerformer)this.eventReporterProvider.get();
                ReadyCommandPerformer readyPerformer = (ReadyCommandPerformer)this.pushReporterProvider.get();
                SendMetricsCommandPerformer sendMetricsPerformer = (SendMetricsCommandPerformer)this.silentPushReporterProvider.get();
                ShowDebugInfoCommandPerformer showDebugInfoPerformer = (ShowDebugInfoCommandPerformer)this.identifiersProvider.get();
                SocialAuthCommandPerformer socialAuthPerformer = (SocialAuthCommandPerformer)this.applicationDetailsProvider.get();
                ChooseAccountCommandPerformer chooseAccountPerformer = (ChooseAccountCommandPerformer)this.pushSubscriberProvider.get();
                SamlSsoAuthCommandPerformer samlSsoAuthPerformer = (SamlSsoAuthCommandPerformer)this.getPush2FaCodeRequestProvider.get();
                RequestPhoneNumberHintCommandPerformer requestPhoneNumberHintPerformer = (RequestPhoneNumberHintCommandPerformer)this.pushAvailabilityDetectorProvider.get();
                StorePhoneNumberCommandPerformer storePhoneNumberPerformer = (StorePhoneNumberCommandPerformer)this.coroutineDispatchersProvider.get();
                FinishWithUrlCommandPerformer finishWithUrlPerformer = (FinishWithUrlCommandPerformer)this.flagsRepositoryProvider.get();
                DeletedAccountAuthCommandPerformer deletedAccountAuthPerformer = (DeletedAccountAuthCommandPerformer)this.environmentDataMapperProvider.get();
                OpenExternalUrlPerformer openExternalUrlPerformer = (OpenExternalUrlPerformer)this.pushPayloadFactoryProvider.get();
                // The picture-builder field supplies the sixteenth dispatcher argument, trading
                // places with the intent field compared with mode 0.
                DeviceUnbindedCommandPerformer deviceUnbindedPerformer = (DeviceUnbindedCommandPerformer)this.notificationPictureBuilderProvider.get();
                // The intent-named field is cast back to RegRouter_Factory, which the mode-1
                // constructor requires for its last parameter.
                ActionBarPolicy policy = (ActionBarPolicy)((RegRouter_Factory)this.pushIntentProvider).get();
                // Performers are passed in the mode-1 constructor's parameter order, with the
                // ActionBarPolicy last.
                result = new JsCommandPerformDispatcher(params, configuration, stubPerformer, closePerformer, readyPerformer, sendMetricsPerformer, showDebugInfoPerformer, socialAuthPerformer, chooseAccountPerformer, samlSsoAuthPerformer, requestPhoneNumberHintPerformer, storePhoneNumberPerformer, finishWithUrlPerformer, deletedAccountAuthPerformer, openExternalUrlPerformer, deviceUnbindedPerformer, policy);
                break;
        }
        return result;
    }
}
