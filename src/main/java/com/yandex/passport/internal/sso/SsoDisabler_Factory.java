/*
 * Builds one of thirty unrelated objects, among them reporters, Sloth helpers and bouncer UI
 * pieces, from the same pair of providers. The integer id given at construction chooses which one.
 * On each get call the first provider is read, then the second, and each value is cast to whatever
 * the chosen constructor takes in that position before a new object is returned. Nothing is cached
 * here, so repeated calls produce distinct instances unless the providers themselves hand back
 * shared values. The id must be matched to providers of the right types when the factory is
 * created, because the casts are checked only when get runs.
 */
package com.yandex.passport.internal.sso;

import android.app.Activity;
import android.content.Context;

import com.yandex.iot.js.JsSerializers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Reporter;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.ManagingPlusDevicesReporter;
import com.yandex.passport.internal.report.reporters.MasterTokenRotationReporter;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.report.reporters.SendAuthToTrackReporter;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.report.reporters.StandaloneReporter;
import com.yandex.passport.internal.report.reporters.StashReporter;
import com.yandex.passport.internal.report.reporters.SuggestedLanguageReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.report.reporters.TombstoneReporter;
import com.yandex.passport.internal.report.reporters.UserInfoReporter;
import com.yandex.passport.internal.report.reporters.WarmUpWebViewReporter;
import com.yandex.passport.internal.report.reporters.WebAmReporter;
import com.yandex.passport.internal.report.reporters.WebCardReporter;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.sloth.SlothEulaSupport;
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl;
import com.yandex.passport.internal.sloth.SlothReportDelegateImpl;
import com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountByUidActor;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothBouncerPerformConfiguration;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory;
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory with a raw type, so get returns Object and each caller casts the
 * product to the type its id produces.
 */
public final class SsoDisabler_Factory implements Factory {

    /**
     * Feeds the first constructor argument of every branch; despite its name it is read as
     * Properties only for ids 0 and 19, and as EventReporter, Context, Activity, Reporter or
     * another type for the rest.
     */
    public final javax.inject.Provider propertiesProvider;

    /**
     * Feeds the second constructor argument; it is read as FlagRepository for ids 0 and 20, as
     * ReportingFeature for ids 1 to 15 and 18, and as other types elsewhere.
     */
    public final javax.inject.Provider flagRepositoryProvider;

    // Selects which object this shared factory builds
    public final int switchingId;

    /**
     * Stores the two providers and the id without checking them; a provider whose value does not
     * fit the casts in the chosen branch shows up only as a ClassCastException on the first get
     * call.
     */
    public SsoDisabler_Factory(javax.inject.Provider provider1, javax.inject.Provider provider2, int i) {

        this.propertiesProvider = provider1;
        this.flagRepositoryProvider = provider2;
        this.switchingId = i;
    }

    /**
     * Each call reads both providers exactly once, first then second, so any lazy creation or side
     * effect inside them happens again for every product requested.
     */
    @Override
    public final Object get() {

        // Ids 0 to 28 select an explicit case. Id 29, negative numbers and any larger value fall
        // to the default branch and yield a SlothSessionFactory rather than an exception.
        switch (this.switchingId) {
            // Id 0 is the product the factory is named after: the Properties and FlagRepository go
            // straight into the SsoDisabler constructor.
            case 0:  
            	Properties properties = (Properties) propertiesProvider.get();
                FlagRepository flagRepository = (FlagRepository) flagRepositoryProvider.get();
                return new SsoDisabler(properties, flagRepository);
            
            // Ids 1 through 15 share one shape: an EventReporter and a ReportingFeature are handed
            // to a different reporter class for each id. For example, a factory built with id 4
            // returns a PushReporter made from both values.
            case 1:  
            	EventReporter eventReporter = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature = (ReportingFeature) flagRepositoryProvider.get();
                return new ManagingPlusDevicesReporter(eventReporter, reportingFeature);
            
            case 2:  
            	EventReporter eventReporter1 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature1 = (ReportingFeature) flagRepositoryProvider.get();
                return new MasterTokenRotationReporter(eventReporter1, reportingFeature1);
            
            case 3:   
            	EventReporter eventReporter2 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature2 = (ReportingFeature) flagRepositoryProvider.get();
                return new PhonishReporter(eventReporter2, reportingFeature2);
            
            case 4:  
            	EventReporter eventReporter3 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature3 = (ReportingFeature) flagRepositoryProvider.get();
                return new PushReporter(eventReporter3, reportingFeature3);
            
            case 5:  
            	EventReporter eventReporter4 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature4 = (ReportingFeature) flagRepositoryProvider.get();
                return new SendAuthToTrackReporter(eventReporter4, reportingFeature4);
            
            case 6:   
            	EventReporter eventReporter5 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature5 = (ReportingFeature) flagRepositoryProvider.get();
                return new SocialReporter(eventReporter5, reportingFeature5);
            
            case 7:  
            	EventReporter eventReporter6 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature6 = (ReportingFeature) flagRepositoryProvider.get();
                return new StandaloneReporter(eventReporter6, reportingFeature6);
            
            case 8:  
            	EventReporter eventReporter7 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature7 = (ReportingFeature) flagRepositoryProvider.get();
                return new StashReporter(eventReporter7, reportingFeature7);
            
            case 9:  
            	EventReporter eventReporter8 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature8 = (ReportingFeature) flagRepositoryProvider.get();
                return new SuggestedLanguageReporter(eventReporter8, reportingFeature8);

            case 10:  
            	EventReporter eventReporter9 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature9 = (ReportingFeature) flagRepositoryProvider.get();
                return new TokenActionReporter(eventReporter9, reportingFeature9);

            case 11:  
            	EventReporter eventReporter10 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature10 = (ReportingFeature) flagRepositoryProvider.get();
                return new TombstoneReporter(eventReporter10, reportingFeature10);

            case 12:  
            	EventReporter eventReporter11 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature11 = (ReportingFeature) flagRepositoryProvider.get();
                return new UserInfoReporter(eventReporter11, reportingFeature11);

            case 13:  
            	EventReporter eventReporter12 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature12 = (ReportingFeature) flagRepositoryProvider.get();
                return new WarmUpWebViewReporter(eventReporter12, reportingFeature12);

            case 14:  
            	EventReporter eventReporter13 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature13 = (ReportingFeature) flagRepositoryProvider.get();
                return new WebAmReporter(eventReporter13, reportingFeature13);

            case 15:  
            	EventReporter eventReporter14 = (EventReporter) propertiesProvider.get();
                ReportingFeature reportingFeature14 = (ReportingFeature) flagRepositoryProvider.get();
                return new WebCardReporter(eventReporter14, reportingFeature14);

            // Ids 16 to 19 build Sloth-side helpers, and the type of the first provider's value
            // changes between them: a Context for 16, an Activity for 17, a Reporter for 18 and
            // Properties for 19.
            case 16:  
                Context context = (Context) propertiesProvider.get();
                Properties properties5 = (Properties) flagRepositoryProvider.get();
                return new SlothEulaSupport(context, properties5);
            
            case 17:  
                // This branch needs an actual Activity, not just a Context, together with the
                // CoroutineScopes from the second provider.
                Activity activity = (Activity) propertiesProvider.get();
                CoroutineScopes coroutineScopes = (CoroutineScopes) flagRepositoryProvider.get();
                return new SlothNetworkStatusImpl(activity, coroutineScopes);
            
            case 18:  
                // Uses the Reporter type rather than the EventReporter that ids 1 to 15 expect,
                // though the second value is still a ReportingFeature.
                Reporter reporter = (Reporter) propertiesProvider.get();
                ReportingFeature reportingFeature15 = (ReportingFeature) flagRepositoryProvider.get();
                return new SlothReportDelegateImpl(reporter, reportingFeature15);
            
            case 19:  
                Properties properties6 = (Properties) propertiesProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) flagRepositoryProvider.get();
                return new RequestMagicLinkParamsCommandPerformer(properties6, analyticsHelper);
            
            case 20:  
                WebCardEventSender sender = (WebCardEventSender) propertiesProvider.get();
                FlagRepository flagRepository1 = (FlagRepository) flagRepositoryProvider.get();
                // Unlike every other branch, this constructor takes three arguments with a fixed
                // integer first, so the sender and flag repository arrive second and third; the
                // returned JsSerializers does not come from the passport packages.
                return new JsSerializers(13, sender, flagRepository1);
            

            case 21:  
            	Context context1 = (Context) propertiesProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) flagRepositoryProvider.get();
                // Id 21 pairs a Context with a PreferenceStorage, the type the single-provider
                // storage factory builds for its id 0.
                return new SmsRetrieverHelper(context1, preferenceStorage);
            
            case 22:  
            	Context context2 = (Context) propertiesProvider.get();
                // Id 22 takes the analytics EventReporter, a different class from the report
                // EventReporter imported above, which is why the cast spells out the full package
                // name.
                com.yandex.passport.internal.analytics.EventReporter eventReporter15 = (com.yandex.passport.internal.analytics.EventReporter) flagRepositoryProvider.get();
                return new SsoApplicationsResolver(context2, eventReporter15);
            
            case 23:  
            	Activity activity1 = (Activity) propertiesProvider.get();
                ProgressPropertiesImpl progressProperties = (ProgressPropertiesImpl) flagRepositoryProvider.get();
                // Id 23 again needs an Activity, combined here with a ProgressPropertiesImpl for
                // the error message slab.
                return new ErrorSlabMessageUi(activity1, progressProperties);
            
            case 24:   
            	ErrorSlabUi slabUi = (ErrorSlabUi) propertiesProvider.get();
                BouncerWishSource source = (BouncerWishSource) flagRepositoryProvider.get();
                // Id 24 composes an existing ErrorSlabUi with the bouncer wish source, so an
                // ErrorSlabUi must be obtainable before this product can be built.
                return new WrongAccountSlab(slabUi, source);
            
            case 25:  
            	AccountsRetriever accountsRetriever = (AccountsRetriever) propertiesProvider.get();
                DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) flagRepositoryProvider.get();
                // Ids 25 and 28 both begin with an AccountsRetriever, paired with the
                // delete-account use case here and with the member account repository in the
                // uid-selection actor.
                return new DeleteBlockedMiddleware(accountsRetriever, deleteAccountUseCase);
            
            case 26:  
            	GetUpgradeUrlUseCase getUpgradeUrlUseCase = (GetUpgradeUrlUseCase) propertiesProvider.get();
                AccountUpgradeReporter accountUpgradeReporter = (AccountUpgradeReporter) flagRepositoryProvider.get();
                return new FinishRegistrationActor(getUpgradeUrlUseCase, accountUpgradeReporter);
            
            case 27:  
            	BouncerEvents events = (BouncerEvents) propertiesProvider.get();
                BouncerReporter reporter1 = (BouncerReporter) flagRepositoryProvider.get();
                return new ProcessFallbackResultMiddleware(events, reporter1);
            
            case 28:  
            	AccountsRetriever accountsRetriever1 = (AccountsRetriever) propertiesProvider.get();
                MemberAccountRepository repository = (MemberAccountRepository) flagRepositoryProvider.get();
                return new SelectAccountByUidActor(accountsRetriever1, repository);
            
            default:
                // Reached for id 29 and every unlisted id. It needs the Sloth dependencies factory
                // first and the bouncer perform configuration second; the storage factory's id 24
                // builds that configuration.
                SlothDependenciesFactory slothDependenciesFactory = (SlothDependenciesFactory) propertiesProvider.get();
                    SlothBouncerPerformConfiguration slothBouncerPerformConfiguration = (SlothBouncerPerformConfiguration) flagRepositoryProvider.get();
                    return new SlothSessionFactory(slothDependenciesFactory, slothBouncerPerformConfiguration);
            
        }
    }
}
