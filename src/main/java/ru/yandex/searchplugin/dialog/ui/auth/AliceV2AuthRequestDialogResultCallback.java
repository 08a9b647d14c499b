/*
 * A Kotlin one-argument function with two behaviours chosen by variant, both returning Unit.
 * Variant 0 receives a trial state. It closes the register's trial-state subscription, clears that
 * field and adds the register's lifecycle observer to the activity's lifecycle. Any other variant
 * receives account info and, when it is non-null, asks the register to subscribe for trial state.
 * That subscription is the one that variant 0 later closes.
 */
package ru.yandex.searchplugin.dialog.ui.auth;

import com.yandex.alicekit.core.auth.AccountInfo;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState;

public final class AliceV2AuthRequestDialogResultCallback implements Function1 {
    // 0: trial state update, otherwise: account info update
    public final int variant;
    public final AliceV2AuthRequestDialogResultRegister register;

    public AliceV2AuthRequestDialogResultCallback(AliceV2AuthRequestDialogResultRegister register, int variant) {
        this.variant = variant;
        this.register = register;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The state's content is not read; only its arrival matters.
                TAlice2TrialState it = (TAlice2TrialState) obj;
                AliceV2AuthRequestDialogResultRegister alicev2AuthRequestDialogResultRegister = this.register;
                // Disposable is used as a Closeable here. Closing before nulling means a repeated
                // call finds null and skips the close.
                Closeable disposable = alicev2AuthRequestDialogResultRegister.infoHolderObserver;
                if (disposable != null) {
                    try {
                        disposable.close();
                    } catch (Throwable e) {
                        // Checked and unchecked failures from close propagate unchanged. The throw
                        // keyword only ends this path for the compiler.
                        throw sneakyThrow(e);
                    }
                }
                alicev2AuthRequestDialogResultRegister.infoHolderObserver = null;
                alicev2AuthRequestDialogResultRegister.activity.getLifecycle().addObserver(alicev2AuthRequestDialogResultRegister.proDialogNavigationLifecycleObserver);
                return Unit.INSTANCE;
            default:
                AccountInfo it2 = (AccountInfo) obj;
                // A null account does nothing and leaves the register's subscriptions as they are.
                if (it2 != null) {
                    this.register.subscribeOnTrialStateInfoHolder();
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows the exception unchanged, also a checked one, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
