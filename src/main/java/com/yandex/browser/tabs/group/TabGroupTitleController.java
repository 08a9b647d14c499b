/*
 * Ties the tab group title menu view to the active tab group, the group bottom sheet and a display
 * title formatter. Construction registers with the activity callback dispatcher and adds a
 * listener to the title view provider. On activity destroy, it removes that listener and detaches
 * its observer from the active group's live data.
 */
package com.yandex.browser.tabs.group;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupHolder;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.browser.menu.items.onelogin.MenuItemViewProvider;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class TabGroupTitleController implements ActivityDestroy {
    public final ActiveTabGroupHolder activeTabGroup;
    public final TabGroupDisplayTitleFormatter displayTitleFormatter;
    public final ForwardingLiveData$$ExternalSyntheticLambda0 liveDataObserver;
    public final TabGroupBottomSheetController tabGroupBottomSheetController;
    public final MenuItemViewProvider tabGroupTitleViewProvider;
    public final OmnibarViewController$$ExternalSyntheticLambda1 viewProviderListener;

    public TabGroupTitleController(ActivityCallbackDispatcher dispatcher, MenuItemViewProvider tabGroupTitleViewProvider, ActiveTabGroupHolder activeTabGroup, TabGroupBottomSheetController tabGroupBottomSheetController, TabGroupDisplayTitleFormatter displayTitleFormatter) {
        // Both callbacks are built once and kept in final fields, because removal in
        // onActivityDestroy must pass these same instances; a fresh instance would not match and
        // would leave the registration in place.
        this.liveDataObserver = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 24);
        this.viewProviderListener = new OmnibarViewController$$ExternalSyntheticLambda1(this, 23);
        this.tabGroupTitleViewProvider = tabGroupTitleViewProvider;
        this.activeTabGroup = activeTabGroup;
        this.tabGroupBottomSheetController = tabGroupBottomSheetController;
        this.displayTitleFormatter = displayTitleFormatter;
        // Registers for the destroy callback so the teardown below runs when the activity ends.
        dispatcher.addListener(this);
        tabGroupTitleViewProvider.addListener(this.viewProviderListener);
    }

    public final void onActivityDestroy() {
        // LiveData.removeObserver ignores an observer it does not hold, so this also works if the
        // observer was never attached.
        this.activeTabGroup.liveData.removeObserver(this.liveDataObserver);
        this.tabGroupTitleViewProvider.removeListener(this.viewProviderListener);
    }
}
