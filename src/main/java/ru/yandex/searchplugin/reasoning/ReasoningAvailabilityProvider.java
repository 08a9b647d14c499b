/*
 * Works out whether reasoning is available and tells listeners when that answer flips.
 * Availability needs incognito to be off. When the reasoning_enable config is PRO_USERS and a
 * subscription controller is present, Alice Pro mode is also required. The constructor reads the
 * config once, registers for activity destroy and an incognito observer, and in the PRO_USERS case
 * seeds isAlicePro from preferences and subscribes to mode changes. The subscription's
 * BooleanChangeListener writes isAlicePro and calls updateState.
 */
package ru.yandex.searchplugin.reasoning;

import com.yandex.alice.alicepro.AliceProSubscriptionController;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.config.ComplexQueriesFeature$ReasoningEnable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.flexntp.IncognitoStateListener;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class ReasoningAvailabilityProvider implements ActivityDestroy {
    /**
     * Told a changed flag: reasoning availability here, the Alice Pro mode in
     * AliceProSubscriptionController.
     */
    public interface Listener {
        void onChanged(boolean value);
    }

    /**
     * Read once in the constructor with NONE passed as the fallback, so config changes after
     * construction are not seen.
     */
    public final ComplexQueriesFeature$ReasoningEnable reasoningEnabledFor;

    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Optional<AliceProSubscriptionController> aliceProSubscriptionController;
    public final ObserverList listeners = new ObserverList();
    /**
     * Set only when the config is PRO_USERS and a controller is present; it is closed and cleared
     * on activity destroy.
     */
    public Disposable proObserver;

    /**
     * Last availability sent to listeners. It starts false, so the first updateState changes it
     * only when reasoning is available.
     */
    public boolean state;
    public boolean isAlicePro;

    public ReasoningAvailabilityProvider(final ActivityCallbackDispatcher activityCallbackDispatcher,
                                         final IncognitoStateHelperImpl incognitoStateHelper,
                                         final Optional<AliceProSubscriptionController> aliceProSubscriptionController) {
        this.incognitoStateHelper = incognitoStateHelper;
        this.aliceProSubscriptionController = aliceProSubscriptionController;

        reasoningEnabledFor = (ComplexQueriesFeature$ReasoningEnable) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                Features.COMPLEX_QUERIES, "reasoning_enable",
                ComplexQueriesFeature$ReasoningEnable.NONE, ComplexQueriesFeature$ReasoningEnable.values());

        activityCallbackDispatcher.addListener(this);
        incognitoStateHelper.addObserver(new IncognitoStateListener(this, 16));

        if (this.aliceProSubscriptionController.value != null) {
            final AliceProSubscriptionController controller =
                    (AliceProSubscriptionController) this.aliceProSubscriptionController.value;
            if (reasoningEnabledFor == ComplexQueriesFeature$ReasoningEnable.PRO_USERS) {
                isAlicePro = controller.preferences.getAliceProMode();
                proObserver = controller.subscribe(false, new BooleanChangeListener(this, 0));
            }
        }
        // Runs after isAlicePro is seeded, so the initial state already reflects the stored Pro
        // mode.
        updateState();
    }

    @Override
    public final void onActivityDestroy() {
        try {
            if (proObserver != null) {
                proObserver.close();
                // Clearing the field means a second destroy call does not close the subscription
                // again.
                proObserver = null;
            }
        } catch (Throwable t) {
            // Rethrows whatever close threw, unwrapped, even when it is a checked exception.
            throw sneakyThrow(t);
        }
    }

    public final void updateState() {
        boolean isIncognito = incognitoStateHelper.isIncognito();
        boolean isAvailable = !isIncognito;
        // Example: with PRO_USERS, a controller present, incognito off and isAlicePro false, the
        // result is false. With any other config value and incognito off, it is true.
        if (reasoningEnabledFor == ComplexQueriesFeature$ReasoningEnable.PRO_USERS
                && aliceProSubscriptionController.isPresent()) {
            isAvailable = !isIncognito && isAlicePro;
        }

        // Listeners hear only real transitions; two calls in a row that both compute true notify
        // once.
        if (isAvailable != state) {
            state = isAvailable;
            for (Object listener : listeners) {
                ((Listener) listener).onChanged(isAvailable);
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
