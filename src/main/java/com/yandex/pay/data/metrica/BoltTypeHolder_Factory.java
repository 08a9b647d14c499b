/*
 * A single Dagger Factory whose get() builds one of many unrelated objects, chosen by the integer
 * id fixed when the factory is constructed. The objects include card-entry validators and
 * formatters, navigation destinations, converters, an auth token cache, polling settings, a
 * serializer, coroutine dispatchers and a payment-result repository. Every call to get() creates a
 * new object, so callers never share an instance through this factory. The id is the only state
 * and never changes after construction; ids 0 to 28 have their own cases and any other value falls
 * to the default.
 */
package com.yandex.pay.data.metrica;

import com.yandex.pay.base.core.usecases.network.contacts.ContactValidationErrorMapper;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.YPayResult;
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination;
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination;
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination;
import com.yandex.pay.base.presentation.navigation.data.CardBindingContinuousDestination;
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination;
import com.yandex.pay.base.presentation.navigation.data.CardListDestination;
import com.yandex.pay.base.presentation.navigation.data.CartDestination;
import com.yandex.pay.base.presentation.navigation.data.ErrorDestination;
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination;
import com.yandex.pay.base.presentation.navigation.data.SplitInfoDestination;
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.config.EnvironmentConverter;
import com.yandex.pay.data.repositories.paymentresult.PaymentResultRepositoryImpl;

import dagger.internal.Factory;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

public final class BoltTypeHolder_Factory implements Factory {

    // Selects which of the merged factories this instance acts as.
    public final int $r8$classId;

    /**
     * Only classId is recorded, and it decides the type that get() returns, so the id given here
     * must match the type the injection site expects, because a wrong id silently yields an object
     * of another class.
     */
    public BoltTypeHolder_Factory(Object owner, int classId) {
        $r8$classId = classId;
    }

    /**
     * Same as the two-argument constructor, for callers that have no owner to pass.
     */
    public BoltTypeHolder_Factory(int classId) {
        $r8$classId = classId;
    }

    /**
     * The switch returns Object, so the static type is lost and the caller relies on the
     * id-to-type mapping below staying stable; renumbering a case changes what every existing user
     * of that id receives.
     */
    @Override
    public final Object get() {
        switch ($r8$classId) {
            case 0:
                return new BoltTypeHolder();
            case 1:
                {
                    // WebUiModule kind 16 is this tree's CurrencyCodeConverter under another name.
                    CurrencyCodeConverter module = new CurrencyCodeConverter();
                    // The converter is built fresh on each call instead of being reused, so each
                    // wrapper returned here gets its own converter object.
                    return new BoltTypeHolder_Factory$CashbackConverter(module);
                }
            case 2:
                {
                    ContactValidationErrorMapper module = new ContactValidationErrorMapper();
                    // As in case 1, the mapper is created per call and handed straight to the use
                    // case, so no mapper outlives or is shared between results.
                    return new MapRemoteContactChangesErrorUseCase(module);
                }
            case 3:
                return new CardNetworkPatternDictionary();
            case 4:
                return new ExpirationDateFormatter();
            case 5:
                return new ExpirationDateParser();
            case 6:
                return new CvvLengthValidator();
            case 7:
                return new ExpiryDateValidator();
            case 8:
                return new LuhnValidator();
            case 9:
                return new NumberLengthValidator();
            case 10:
                return new CartInfoRepositoryImpl(null, 7);
            case 11:
                return new AddCardDestination();
            case 12:
                return new BillingContactsDestination();
            case 13:
                return new BottomSheetNavDestination();
            case 14:
                return new CardBindingContinuousDestination();
            case 15:
                return new CardBindingReturnDestination();
            case 16:
                return new CardListDestination();
            case 17:
                // Ids 17 and 18 build the same class and differ only in the argument, 0 here and 1
                // below, so the id, not the returned type, tells the two apart.
                return new CartDestination(0);
            case 18:
                return new CartDestination(1);
            case 19:
                return new ErrorDestination();
            case 20:
                return new ExternalLinkDestination();
            case 21:
                return new SplitInfoDestination();
            case 22:
                return new UserSettingsDestination();
            case 23:
                return new AuthTokenMemoryCache();
            case 24:
                {
                    Duration.Companion companion = Duration.Companion;
                    // Kotlin Duration is an inline value class, which is why it appears as a raw
                    // long from Java. Here it gives a 1-second polling interval with a 30-minute
                    // timeout, which is 1800 seconds in total.
                    long interval = DurationKt.toDuration(1, DurationUnit.SECONDS);
                    long timeout = DurationKt.toDuration(30, DurationUnit.MINUTES);
                    return new PollingOptions(interval, timeout);
                }
            case 25:
                return new KotlinSerializer();
            case 26:
                return new DefaultCoroutineDispatchers();
            case 27:
                return new EnvironmentConverter();
            case 28:
                {
                    PaymentResultRepositoryImpl impl = new PaymentResultRepositoryImpl();
                    YPayResult.Cancelled cancelled = YPayResult.Cancelled.INSTANCE;
                    // Seeding the reference with Cancelled means a read before any payment result
                    // is stored sees Cancelled rather than null. AtomicReference lets a later
                    // result replace it atomically across threads.
                    impl.paymentResultRef = new AtomicReference<>(cancelled);
                    return impl;
                }
            default:
                // Any id outside 0 to 28, including negative values, lands here and yields a
                // FeaturesComponentsStore rather than throwing.
                return new FeaturesComponentsStore();
        }
    }
}
