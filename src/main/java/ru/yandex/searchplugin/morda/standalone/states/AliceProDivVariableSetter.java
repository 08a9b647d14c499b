/*
 * Publishes the Alice Pro mode flag to div layouts as the global variable is_alice_pro. Each view
 * creation attaches the shared lifecycle observer and seeds the variable if the div variable
 * controller has none. onActivatingDefaultMorda reads the mode from the subscription controller's
 * preferences and writes it, using false when no controller is provided.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import androidx.lifecycle.Lifecycle;

import com.yandex.alice.alicepro.AliceProSubscriptionController;
import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.payment.BlinkTimersObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class AliceProDivVariableSetter implements SearchappFragmentOnCreateViewListener {
    public Disposable proObserver;
    public final Lazy divContext;
    public final Optional aliceProSubscriptionController;
    public final BlinkTimersObserver lifecycleObserver;

    public AliceProDivVariableSetter(Lazy divContext, Optional aliceProSubscriptionController) {
        this.divContext = divContext;
        this.aliceProSubscriptionController = aliceProSubscriptionController;
        // Built once, so every onCreateView attaches the same observer instance to its lifecycle.
        this.lifecycleObserver = new BlinkTimersObserver(this, 12);
    }

    public final void onActivatingDefaultMorda() {
        boolean aliceProMode;
        Optional aliceProSubscriptionController = this.aliceProSubscriptionController;
        // With no subscription controller bound, the variable is written as false rather than left
        // unset.
        if (aliceProSubscriptionController.isPresent()) {
            aliceProMode = ((AliceProSubscriptionController) aliceProSubscriptionController.get()).preferences.getAliceProMode();
        } else {
            aliceProMode = false;
        }
        Variable.BooleanVariable variable = new Variable.BooleanVariable("is_alice_pro", aliceProMode);
        ((Div2Context) this.divContext.get()).div2Component.mDivVariableController.putOrUpdate(variable);
    }

    @Override // ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
    public final void onCreateView(Lifecycle lifecycle) {
        lifecycle.addObserver(this.lifecycleObserver);
        // Seeds only when missing, so a value already written is not reset when the view is
        // re-created.
        if (((Div2Context) this.divContext.get()).div2Component.mDivVariableController.get("is_alice_pro") == null) {
            onActivatingDefaultMorda();
        }
    }
}
