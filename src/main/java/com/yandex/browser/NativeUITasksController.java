/*
 * Switches a native time quantum for UI tasks on or off, depending on whether the first critical
 * section is active and, if configured, on whether the activator is active. The constructor reads
 * the only_on_ntp parameter of the NATIVE_UI_QUEUE_QUOTA feature. When tab dependencies are
 * created with native code, onTabDependenciesCreateWithNative subscribes to the critical sections
 * manager and, when only_on_ntp is set, to activation changes. Each subscription is paired with an
 * ActivityDestroy instance (ids 0 and 1) that removes it on destroy, and then updateState$8 runs
 * once. The nativeTasksTimeQuantumEnabled field caches the last state sent to N.MmwA69ax.
 */
package com.yandex.browser;

import J.N;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.idle.CriticalSectionsHolderBrowser$1;

public final class NativeUITasksController implements TabDependenciesCreateWithNative {
    public final Activator activator;
    public final boolean onlyOnNtp;
    public final Lazy criticalSectionsManager;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    /**
     * Starts true, so the first updateState$8 call reaches native code only when the computed
     * state is false.
     */
    public boolean nativeTasksTimeQuantumEnabled;

    public NativeUITasksController(Activator activator,
            Lazy criticalSectionsManager,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activator = activator;
        this.criticalSectionsManager = criticalSectionsManager;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        NightMode nightMode = Features.NATIVE_UI_QUEUE_QUOTA;
        // Defaults to false, in which case activator state is ignored and only critical sections
        // matter.
        this.onlyOnNtp = ConfigCore.getParam_gJ3kvFI(nightMode, "only_on_ntp", false);
        this.nativeTasksTimeQuantumEnabled = true;
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
    public final void onTabDependenciesCreateWithNative() {
        final CriticalSectionsHolderBrowser$1 criticalSectionsObserver =
                new CriticalSectionsHolderBrowser$1(this, 1);
        CriticalSectionsManager criticalSectionsManager =
                (CriticalSectionsManager) this.criticalSectionsManager.get();
        final ActivityCallbackDispatcher activityCallbackDispatcher =
                this.activityCallbackDispatcher;
        // When the lazy manager yields null, neither the observer nor its cleanup is registered.
        if (criticalSectionsManager != null) {
            criticalSectionsManager.registerObserver(criticalSectionsObserver);
            activityCallbackDispatcher.addListener(
                    new NativeUITasksController$$ExternalSyntheticLambda0(0,
                            criticalSectionsManager, criticalSectionsObserver));
        }
        if (this.onlyOnNtp) {
            final NtpObserverService$1 activationListener = new NtpObserverService$1(this, 1);
            this.activator.addActivationListener(activationListener);
            activityCallbackDispatcher.addListener(
                    new NativeUITasksController$$ExternalSyntheticLambda0(1, this,
                            activationListener));
        }
        // Runs after the subscriptions are in place, so the current state is applied right away
        // rather than on the first change.
        updateState$8();
    }

    // The time quantum is on unless the first critical section is active, or, when limited
    // to the NTP, the activator is inactive.
    public final void updateState$8() {
        CriticalSectionsManager criticalSectionsManager;
        boolean enabled = true;
        // For example, with onlyOnNtp true and the activator inactive, the result is false. With
        // onlyOnNtp false and mActiveSectionsMask 0b10, bit 0 is clear, so the result is true.
        // With a mask of 0b11, the result is false.
        if (!this.onlyOnNtp || this.activator.isActive()) {
            criticalSectionsManager =
                    (CriticalSectionsManager) this.criticalSectionsManager.get();
            if ((criticalSectionsManager.mActiveSectionsMask & 1) != 0) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // Returning when nothing changed keeps repeated notifications from making the same native
        // call again.
        if (this.nativeTasksTimeQuantumEnabled == enabled) {
            return;
        }
        this.nativeTasksTimeQuantumEnabled = enabled;
        N.MmwA69ax(enabled);
    }
}
