/*
 * Lifecycle observer with two modes, set by the constructor that is used; its two Object fields
 * hold different types in each mode. In mode 0 they hold the translate controller and a
 * TranslateKeyboardLayoutObserver, which is added as a global layout listener on resume and
 * removed on pause. Keyboard events therefore only arrive while the owner is resumed. In mode 1
 * they hold a PowerManager and a MetricsStateManager, whose metricsState is added or removed as a
 * thermal status listener, with any exception ignored.
 */
package ru.yandex.searchplugin.translate;

import android.os.PowerManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.smartcam.screen.thermal.QThermalStatusObserver$Listener;

import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl;
import ru.yandex.searchplugin.utils.Display$ScreenVisibleAreasKeyboardLayoutObserver;

public final class TranslateKeyboardObserver implements DefaultLifecycleObserver {
    /**
     * Holds a TranslateControllerImpl in mode 0 and a PowerManager in mode 1.
     */
    public final Object translateController;
    /**
     * Holds a TranslateKeyboardLayoutObserver in mode 0 and a MetricsStateManager in mode 1.
     */
    public final Object screenLayoutObserver;
    public final int mode;

    public TranslateKeyboardObserver(View rootView, TranslateControllerImpl translateController) {
        mode = 0;
        this.translateController = translateController;
        // Passes this so the layout observer can reach translateController when it sends keyboard
        // events.
        screenLayoutObserver = new TranslateKeyboardLayoutObserver(rootView, this);
    }

    public TranslateKeyboardObserver(PowerManager powerManager, MetricsStateManager stateManager) {
        mode = 1;
        translateController = powerManager;
        screenLayoutObserver = stateManager;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        switch (this.mode) {
            case 0:
                Display$ScreenVisibleAreasKeyboardLayoutObserver visibleAreasKeyboardLayoutObserver = (Display$ScreenVisibleAreasKeyboardLayoutObserver)this.screenLayoutObserver;
                // Removes the same instance that onResume added, so listeners do not pile up
                // across pause and resume.
                visibleAreasKeyboardLayoutObserver.mLayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(visibleAreasKeyboardLayoutObserver);
                break;
            default:
                try {
                    MetricsStateManager stateManager = (MetricsStateManager)this.screenLayoutObserver;
                    PowerManager powerManager = (PowerManager)this.translateController;
                    // A metricsState that is not a thermal listener throws ClassCastException,
                    // which the catch swallows, leaving the registration unchanged.
                    QThermalStatusObserver$Listener listener = (QThermalStatusObserver$Listener)stateManager.metricsState;
                    powerManager.removeThermalStatusListener(listener);
                } catch (Exception ignored) {
                }
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        switch (this.mode) {
            case 0:
                Display$ScreenVisibleAreasKeyboardLayoutObserver visibleAreasKeyboardLayoutObserver = (Display$ScreenVisibleAreasKeyboardLayoutObserver)this.screenLayoutObserver;
                // The layout observer is registered only from here, so no keyboard events are sent
                // before the first resume.
                visibleAreasKeyboardLayoutObserver.mLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(visibleAreasKeyboardLayoutObserver);
                break;
            default:
                try {
                    MetricsStateManager stateManager = (MetricsStateManager)this.screenLayoutObserver;
                    PowerManager powerManager = (PowerManager)this.translateController;
                    QThermalStatusObserver$Listener listener = (QThermalStatusObserver$Listener)stateManager.metricsState;
                    // It pairs with the removal in onPause, and any exception here is swallowed,
                    // so a failed registration is silent.
                    powerManager.addThermalStatusListener(listener);
                } catch (Exception ignored) {
                }
        }
    }
}
