/*
 * Controls tab group bottom sheets for an activity, keeping open dialogs on a stack whose
 * emptiness answers isOpened. The controller registers with the activity callback dispatcher, so
 * stop and destroy both run dismissAll. show goes ahead only after a restored session and while no
 * sheet is open, then creates the tab group UI component through the notifications helper.
 */
package com.yandex.browser.lib.tabui.group;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.room.util.DBUtilApp;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.group.TabGroupsReporter;
import com.yandex.browser.lib.tabui.group.tooltip.TabGroupPreferences;
import com.yandex.browser.tabs.group.TabGroupTabNavigationObservableImpl;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityStartStop;
import com.yandex.permissionpromo.NotificationsHelper;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import kotlin.collections.CollectionsKt;

import org.chromium.base.ObserverList;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class TabGroupBottomSheetController implements ActivityStartStop, ActivityDestroy {
    /**
     * Supplies createTabGroupUiComponent, the call show makes for each accepted sheet type.
     */
    public final NotificationsHelper provider;
    public final TabGroupTabNavigationObservableImpl tabGroupTabNavigationObservable;
    /**
     * Open dialogs with the newest on top; show peeks at it and dismissAll walks it in reverse.
     */
    public final Stack bottomSheetDialogs;
    public final ObserverList openObservers;

    public TabGroupBottomSheetController(ActivityCallbackDispatcher activityCallbackDispatcher, NotificationsHelper notificationsHelper, Optional optional, TabGroupsReporter tabGroupsReporter, TabGroupPreferences tabGroupPreferences, TabGroupTabNavigationObservableImpl tabGroupTabNavigationObservableImpl) {
        this.provider = notificationsHelper;
        this.tabGroupTabNavigationObservable = tabGroupTabNavigationObservableImpl;
        this.bottomSheetDialogs = new Stack<>();
        new ArrayList<>();
        this.openObservers = new ObserverList();
        // This registration is what routes onActivityStop and onActivityDestroy to this
        // controller.
        activityCallbackDispatcher.addListener(this);
    }

    public void dismissAll() {
        // The reversed list visits the most recently pushed dialog first; with an empty stack the
        // loop body never runs and the method returns without effect.
        Iterator it = CollectionsKt.reversed(this.bottomSheetDialogs).iterator();
        if (it.hasNext()) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(it);
        }
    }

    public boolean isOpened() {
        return !this.bottomSheetDialogs.isEmpty();
    }

    @Override
    public void onActivityDestroy() {
        dismissAll();
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
        // Stop and destroy share the same teardown through dismissAll.
        dismissAll();
    }

    public void show(int type) {
        // Current value of the navigation-event holder, cast to TabNavigationEvents; it can be
        // null, which the next check handles.
        TabNavigationEvents tabNavigationEvents = (TabNavigationEvents) this.tabGroupTabNavigationObservable.tabNavigationEvent.value;
        // Until the session is restored the request is dropped, not queued.
        if (tabNavigationEvents == null || !tabNavigationEvents.mIsSessionRestored) {
            // Unknown sheet types are rejected while logging is enabled.
            if (Log.isEnabled() && type != 1 && type != 2 && type != 3 && type != 4) {
                throw null;
            }
            return;
        }
        // Only one sheet at a time: with a non-empty stack the request ends after a helper call
        // and no component is created.
        if (!this.bottomSheetDialogs.empty()) {
            this.bottomSheetDialogs.peek().getClass();
            mx$$ExternalSyntheticLambda0.m$1();
            return;
        }
        // The helper turns type into a zero-based ordinal; ordinals 0, 1 and 2 each create the
        // component with no further condition.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(type)) {
            case 0: {
                this.provider.createTabGroupUiComponent();
                return;
            }
            case 1: {
                this.provider.createTabGroupUiComponent();
                return;
            }
            case 2: {
                this.provider.createTabGroupUiComponent();
                return;
            }
            case 3: {
                // Ordinal 3 also needs the cloudiness switch UI enabled; otherwise the assert
                // helper runs and nothing is created.
                if (!CompositeConditions.isTabGroupsCloudinessSwitchUiEnabled()) {
                    DBUtilApp.assertsAreIgnored();
                    return;
                }
                this.provider.createTabGroupUiComponent();
                return;
            }
            // Any other ordinal goes to a shared fallback helper.
            default: {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
        }
    }
}
