/*
 * Builds one of twenty-three kinds of object on demand, choosing which by an integer id fixed when
 * the factory is created. Each call to get reads exactly one value from the single provider it
 * holds. It casts that value to the type the chosen constructor needs and returns a newly built
 * object. Nothing is cached, so repeated calls give distinct instances. Both fields are final, so
 * an instance never changes after construction, and the caller must pair each id with a provider
 * whose value has the matching type.
 */
package com.yandex.passport.internal.ui.domik;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;


import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.common.web.UrlChecker;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.sloth.SlothComposeUiReporterImpl;
import com.yandex.passport.internal.ui.sloth.SlothSslErrorHandler;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer;
import com.yandex.passport.sloth.SlothEventSender;
import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeviceUnbindedCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer;
import com.yandex.passport.sloth.dependencies.SlothReportDelegate;
import com.yandex.pay.base.core.usecases.contacts.ContactChangesErrorMapper;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetOwnerServiceUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel$CardsRepositoryHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.quark.files.QuarkDirsImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.chromium.base.storage.JsonToPreferencesReader;

/**
 * Implements dagger's Factory, whose get supplies an instance when one is injected. Here one class
 * serves many unrelated bindings, told apart only by classId.
 */
public final class RegRouter_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    /**
     * This is the only source of dependencies for every branch. Despite its name, it may yield an
     * Activity, Context, SharedPreferences, repository, dispatcher holder or checker, depending on
     * classId. The runtime type of its value must match the cast in the chosen branch, or get
     * throws ClassCastException.
     */
    public final Provider commonViewModelProvider;

    /**
     * Neither argument is checked here. An id in the throwing set fails only when get is first
     * called, and an unlisted id is accepted and later gives the default product.
     */
    public RegRouter_Factory(Provider commonViewModelProvider, int classId) {
        this.classId = classId;
        this.commonViewModelProvider = commonViewModelProvider;
    }

    @Override
    public final Object get() {
        // Provider.get is called inside each branch rather than before the switch, so the throwing
        // ids never read the provider.
        switch (classId) {
            // Ids 5, 9, 10 and 15-18 cut: no file creates them and each tied this file to classes or constructors in no file (DebugInfoUtil, MemberAccountRepository, RevokeMasterTokenUseCase, ActionBarPolicy(Context, int), the saml/debug-info/store-phone command performers).
            case 5: case 9: case 10: case 15: case 16: case 17: case 18:
                // The message includes the offending id; for example, classId 9 gives "Unknown
                // classId: 9".
                throw new IllegalStateException("Unknown classId: " + classId);
            case 0: {
                // Cases 0 and 3 both take a CommonViewModel and differ only in building a
                // RegRouter or an AuthRouter, so swapping their ids swaps which router is
                // injected.
                CommonViewModel commonViewModel = (CommonViewModel) commonViewModelProvider.get();
                return new RegRouter(commonViewModel);
            }
            case 1: {
                // Cases 1, 7 and 8 all expect an Activity from the provider. A plain Context
                // passed here would fail the cast even though case 6 accepts one.
                Activity activity = (Activity) commonViewModelProvider.get();
                return new ChallengeUi(activity);
            }
            case 2: {
                UrlChecker urlChecker = (UrlChecker) commonViewModelProvider.get();
                return new WebUrlChecker(urlChecker);
            }
            case 3: {
                CommonViewModel commonViewModel = (CommonViewModel) commonViewModelProvider.get();
                return new AuthRouter(commonViewModel);
            }
            case 4: {
                SlothReportDelegate reportDelegate = (SlothReportDelegate) commonViewModelProvider.get();
                return new SlothComposeUiReporterImpl(reportDelegate);
            }
            case 6: {
                Context context = (Context) commonViewModelProvider.get();
                return new SlothSslErrorHandler(context);
            }
            case 7: {
                Activity activity = (Activity) commonViewModelProvider.get();
                return new StandaloneWishConsumer(activity);
            }
            case 8: {
                Activity activity = (Activity) commonViewModelProvider.get();
                return new UserMenuWishConsumer(activity);
            }
            case 11: {
                // Cases 11 to 14 each wrap the same SlothEventSender type in a different command
                // performer.
                SlothEventSender eventSender = (SlothEventSender) commonViewModelProvider.get();
                return new ChooseAccountCommandPerformer(eventSender);
            }
            case 12: {
                SlothEventSender eventSender = (SlothEventSender) commonViewModelProvider.get();
                return new DeviceUnbindedCommandPerformer(eventSender);
            }
            case 13: {
                SlothEventSender eventSender = (SlothEventSender) commonViewModelProvider.get();
                return new FinishWithUrlCommandPerformer(eventSender);
            }
            case 14: {
                SlothEventSender eventSender = (SlothEventSender) commonViewModelProvider.get();
                return new OpenExternalUrlPerformer(eventSender);
            }
            case 19: {
                // Cases 19 and 27 both expect SharedPreferences, but they build different objects.
                SharedPreferences preferences = (SharedPreferences) commonViewModelProvider.get();
                return new JsonToPreferencesReader(preferences);
            }
            case 20: {
                // The cast is to the concrete implementation class, not an interface, so a
                // provider returning any other repository type fails here.
                UserCardsRepositoryImpl userCardsRepository = (UserCardsRepositoryImpl) commonViewModelProvider.get();
                return new CardListViewModel$CardsRepositoryHolder(userCardsRepository);
            }
            case 21: {
                CashbackBatchRepositoryImpl cashbackBatchRepository = (CashbackBatchRepositoryImpl) commonViewModelProvider.get();
                // The repository and the literal 19 are passed unchanged to the QuarkDirsImpl
                // constructor. This factory gives the number no meaning of its own.
                return new QuarkDirsImpl(cashbackBatchRepository, 19);
            }
            case 22: {
                MapRemoteContactChangesErrorUseCase mapRemoteContactChangesErrorUseCase = (MapRemoteContactChangesErrorUseCase) commonViewModelProvider.get();
                return new ContactChangesErrorMapper(mapRemoteContactChangesErrorUseCase);
            }
            case 23: {
                DefaultCoroutineDispatchers coroutineDispatchers = (DefaultCoroutineDispatchers) commonViewModelProvider.get();
                // Cases 23 to 25 each read the same default_ field from the dispatcher holder and
                // pass the constant 3 to a different use-case constructor. Only the dispatcher
                // comes from the provider.
                return new ValidateEmailUseCase(coroutineDispatchers.default_, 3);
            }
            case 24: {
                DefaultCoroutineDispatchers coroutineDispatchers = (DefaultCoroutineDispatchers) commonViewModelProvider.get();
                return new ValidatePhoneUseCase(coroutineDispatchers.default_, 3);
            }
            case 25: {
                DefaultCoroutineDispatchers coroutineDispatchers = (DefaultCoroutineDispatchers) commonViewModelProvider.get();
                return new GetOwnerServiceUseCase(coroutineDispatchers.default_, 3);
            }
            case 26: {
                Metrica metrica = (Metrica) commonViewModelProvider.get();
                return new MetricaPerfomanceLogger(metrica);
            }
            case 27: {
                SharedPreferences preferences = (SharedPreferences) commonViewModelProvider.get();
                // Unlike case 19, this branch adds the constant 2 to the same kind of preferences
                // argument.
                return new AliceIconPreferences(preferences, 2);
            }
            case 28: {
                CardNetworkWithPatternChecker patternChecker = (CardNetworkWithPatternChecker) commonViewModelProvider.get();
                // Case 28 and the default branch both consume a CardNetworkWithPatternChecker and
                // differ only in the object built around it.
                return new CardNumberFormatter(patternChecker);
            }
            // Catches every id not matched above, including 29, negative ids and larger values, so
            // all of them give a NetworkImageFacade rather than an error. For example, classId 40
            // returns a NetworkImageFacade, provided the provider yields a
            // CardNetworkWithPatternChecker.
            default: {
                CardNetworkWithPatternChecker patternChecker = (CardNetworkWithPatternChecker) commonViewModelProvider.get();
                return new NetworkImageFacade(patternChecker);
            }
        }
    }
}
