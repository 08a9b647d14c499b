/*
 * Builds one of thirty objects, each from a single dependency, with the integer id fixed at
 * construction picking which constructor runs. A call to get reads the provider once, casts the
 * value to the parameter type the selected constructor declares, and returns a fresh instance, so
 * nothing is shared between calls unless the provider shares it. Products range from
 * PreferenceStorage and several reporters to Sloth command performers, bouncer middlewares and
 * activity-bound UI pieces. The id and the provider's value type must be chosen together, because
 * a wrong pairing fails only at the cast inside get.
 */
package com.yandex.passport.internal.storage;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter;
import com.yandex.passport.internal.report.reporters.EsiaBindingReporter;
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter;
import com.yandex.passport.internal.report.reporters.OtpWaReporter;
import com.yandex.passport.internal.report.reporters.SilentPushReporter;
import com.yandex.passport.internal.report.reporters.StorageReporter;
import com.yandex.passport.internal.report.reporters.UpdateMasterTokenReporter;
import com.yandex.passport.internal.report.reporters.WebAuthNReporter;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothConnectionTypeImpl;
import com.yandex.passport.internal.sloth.SlothEulaSupport;
import com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer;
import com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetXTokenClientIdCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.CreateProfileActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothBouncerPerformConfiguration;
import com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.ui.FindMasterUidAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStorage_Factory implements Factory {
    /**
     * Despite its name, this provider yields a Context only for ids 0, 10, 11 and 13; other ids
     * read it as an EventReporter, an Activity, a use case, a reporter or another dependency.
     */
    public final Provider contextProvider;

    // Selects which object this shared factory builds
    public final int switchingId;

    /**
     * Keeps the provider and id unchecked; an id above 28 or below 0 is still accepted and selects
     * the default product.
     */
    public PreferenceStorage_Factory(javax.inject.Provider provider, int i) {

        this.contextProvider = provider;
        this.switchingId = i;
    }

    /**
     * Reads the provider exactly once per call, after the id has picked a branch, so a provider
     * that creates values lazily does so only for the branch actually taken.
     */
    @Override
    public final Object get() {

        switch (this.switchingId) {
            // Each case is wrapped in its own block so the same local names can be declared again
            // without clashing in the shared switch scope: context in ids 0, 10, 11 and 13, and
            // eventReporter in ids 1 to 7.
            case 0: {
            	Context context = (Context) contextProvider.get();
                return new PreferenceStorage(context);
            }
            // Ids 1 to 7 wrap an EventReporter in a reporter class specific to each id; for
            // example, a factory built with id 5 returns a StorageReporter.
            case 1: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new EsiaBindingReporter(eventReporter);
            }
            case 2: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new LinkHandlingReporter(eventReporter);
            }
            case 3: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new OtpWaReporter(eventReporter);
            }
            case 4: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new SilentPushReporter(eventReporter);
            }
            case 5: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new StorageReporter(eventReporter);
            }
            case 6: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new UpdateMasterTokenReporter(eventReporter);
            }
            case 7: {
            	EventReporter eventReporter = (EventReporter) contextProvider.get();
                return new WebAuthNReporter(eventReporter);
            }
            // Ids 8 to 14 build Sloth delegates and command performers, each from a different
            // dependency: a cookie auth use case, a base URL dispatcher, a Context three times,
            // the EULA support object or the Properties.
            case 8: {
            	AuthByCookieUseCase authByCookieUseCase = (AuthByCookieUseCase) contextProvider.get();
                return new SlothAuthDelegateImpl(authByCookieUseCase);
            }
            case 9: {
            	BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) contextProvider.get();
                return new SlothBaseUrlProviderImpl(baseUrlDispatcher);
            }
            case 10: {
            	Context context = (Context) contextProvider.get();
                return new SlothConnectionTypeImpl(context);
            }
            case 11: {
            	Context context = (Context) contextProvider.get();
                return new DebugOnlyGetSmsVerificationHashPerformer(context);
            }
            case 12: {
            	// The SlothEulaSupport read here is the type the two-provider factory in the sso
            	// package builds for its id 16 from a Context and Properties.
            	SlothEulaSupport slothEulaSupport = (SlothEulaSupport) contextProvider.get();
                return new GetCustomEulaStringsCommandPerformer(slothEulaSupport);
            }
            case 13: {
            	Context context = (Context) contextProvider.get();
                return new GetPhoneRegionCodeCommandPerformer(context);
            }
            case 14: {
            	Properties properties = (Properties) contextProvider.get();
                return new GetXTokenClientIdCommandPerformer(properties);
            }
            // Ids 15 and 25 to 28 need an actual Activity rather than any Context, so their
            // provider must yield an Activity instance.
            case 15: {
            	Activity activity = (Activity) contextProvider.get();
                return new ErrorSlabDetailsUi(activity);
            }
            // Ids 16 and 20 take the same BindPhoneNumberReporter type, once for the wish mapper
            // and once for the event-processing actor.
            case 16: {
            	BindPhoneNumberReporter bindPhoneNumberReporter = (BindPhoneNumberReporter) contextProvider.get();
                return new BouncerWishMapper(bindPhoneNumberReporter);
            }
            case 17: {
            	ChallengeHelper challengeHelper = (ChallengeHelper) contextProvider.get();
                return new ChallengeStartMiddleware(challengeHelper);
            }
            // Ids 17 to 23 build bouncer middlewares and actors, each around a single use case,
            // helper, manager or reporter.
            case 18: {
            	FindMasterUidAccountUseCase findMasterUidAccountUseCase = (FindMasterUidAccountUseCase) contextProvider.get();
                return new CreateProfileActor(findMasterUidAccountUseCase);
            }
            case 19: {
            	DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) contextProvider.get();
                return new DeleteAccountActor(deleteAccountUseCase);
            }
            case 20: {
            	BindPhoneNumberReporter bindPhoneNumberReporter = (BindPhoneNumberReporter) contextProvider.get();
                return new ProcessEventActor(bindPhoneNumberReporter);
            }
            case 21: {
            	CurrentAccountManager currentAccountManager = (CurrentAccountManager) contextProvider.get();
                return new RouteActor(currentAccountManager);
            }
            case 22: {
            	BadgesReporter badgesReporter = (BadgesReporter) contextProvider.get();
                return new SelectAccountMiddleware(badgesReporter);
            }
            case 23: {
            	SetCurrentAccountUseCase setCurrentAccountUseCase = (SetCurrentAccountUseCase) contextProvider.get();
                return new SetCurrentAccountMiddleware(setCurrentAccountUseCase);
            }
            case 24: {
            	PrimarySlothPerformBinder primarySlothPerformBinder = (PrimarySlothPerformBinder) contextProvider.get();
                // Id 24 produces the SlothBouncerPerformConfiguration that the sso factory's
                // default branch takes as its second value.
                return new SlothBouncerPerformConfiguration(primarySlothPerformBinder);
            }
            case 25: {
            	Activity activity = (Activity) contextProvider.get();
                return new CustomLogoSlab(activity);
            }
            case 26: {
            	Activity activity = (Activity) contextProvider.get();
                return new RoundaboutBottomsheetUi(activity);
            }
            case 27: {
            	Activity activity = (Activity) contextProvider.get();
                return new RoundaboutFullscreenUi(activity);
            }
            case 28: {
            	Activity activity = (Activity) contextProvider.get();
                return new WhiteLabelLogoSlab(activity);
            }
            // Covers id 29 and any other value outside 0 to 28, returning a
            // BouncerSlothWishConsumer built from the wish source.
            default: {
                BouncerWishSource source = (BouncerWishSource) contextProvider.get();
                return new BouncerSlothWishConsumer(source);
            }
        }
    }
}
