/*
 * Holds the battery monitor, power saving mode controller and estimation that the menu line reads,
 * and lets PowerSavingObserver instances subscribe. notifyChanged walks the observer list and
 * calls update on each observer's controller, which then reads its state back from this model. The
 * constructor builds two observer objects bound to this model. It also registers further objects,
 * each wrapping this model, with the activity callback dispatcher, the menu facade and the theme
 * controller.
 */
package com.yandex.browser.omnibar.menu.widgets.powersaving;

import android.util.SparseArray;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda0;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.onboarding.restrictions.MenuRestriction$1$observer$1;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.powersavingmode.BatteryMonitor;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeBatteryObserver;
import com.yandex.browser.powersavingmode.PowerSavingModeEstimation;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.root.MainRootHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.MenuFacade;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class PowerSavingWidgetModel implements Observable {

    public final ObserverList mObservers = new ObserverList();

    public final PreloadActivationManager$$ExternalSyntheticLambda0 mModeControllerObserver;
    public final PowerSavingModeBatteryObserver mBatteryObserver;

    public final BatteryMonitor mBatteryMonitor;
    public final PowerSavingModeController mPowerSavingModeController;
    public final PowerSavingModeEstimation mPowerSavingModeEstimation;

    public PowerSavingWidgetModel(
            ActivityCallbackDispatcher callbackDispatcher, SwitchThemeController controller, BatteryMonitor batteryMonitor, PowerSavingModeController powerSavingModeController,
            PowerSavingModeEstimation estimation, CommonInitPreferences preferences, MainRootHandler mainRoot, FabPopupLayout fabPopupLayout, MenuFacade menuFacade
    ) {
        // These two objects are built before the monitor, controller and estimation fields are
        // assigned, so any read of those fields through this model during construction would see
        // null.
        this.mModeControllerObserver = new PreloadActivationManager$$ExternalSyntheticLambda0(this, 5);
        this.mBatteryObserver = new PowerSavingModeBatteryObserver(this, 2);
        SparseArray array = new SparseArray();
        this.mBatteryMonitor = batteryMonitor;
        this.mPowerSavingModeController = powerSavingModeController;
        this.mPowerSavingModeEstimation = estimation;
        array.put(-1, preferences);
        array.put(0, mainRoot);
        array.put(1, fabPopupLayout);
        array.put(2, mainRoot);
        // Each of these three registrations wraps this model, so events from the dispatcher, the
        // menu facade and theme changes reach it through those wrapper objects.
        callbackDispatcher.addListener(new WebViewActivityDestroy(this, 11));
        menuFacade.addObserver(new MenuRestriction$1$observer$1(this, 2));
        controller.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 9));
    }

    @Override
    public final void addObserver(Object observer) {
        // Casts to PowerSavingObserver, so any other type throws ClassCastException;
        // removeObserver casts the same way.
        mObservers.addObserver((PowerSavingObserver) observer);
    }

    public final void notifyChanged() {

        Iterator iterator = mObservers.iterator();

        // The notification carries no data: each update rereads charging state, mode and threshold
        // from this model.
        while (iterator.hasNext()) {
            PowerSavingObserver observer = (PowerSavingObserver)iterator.next();
            observer.controller.update();
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        mObservers.removeObserver((PowerSavingObserver) observer);
    }
}
