/*
 * Declares what a tab list view must support: activating and deactivating with or without
 * animation, teardown, reacting to tab loading and to tab group switches, scrolling to a tab by
 * UUID, and a set of listener and display-state setters. Implementations are driven entirely
 * through these calls.
 */
package com.yandex.browser.tablist.view;

import com.yandex.browser.foldable.FoldState;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.tabs.tablist.TabListController$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.tablist.TabListController$$ExternalSyntheticLambda4;
import com.yandex.browser.tabs.tablist.TabListController$TouchEventListener;
import com.yandex.browser.utils.AlertDialogBuilder;

import java.util.UUID;

public interface TabsViewController {
    /**
     * Whether the returned boolean means anything is up to each implementation; the interface
     * attaches no meaning to it.
     */
    boolean activate(boolean animate);

    boolean deactivate(boolean animate);

    void destroy();

    void onActiveTabListSwitched(TabGroupId tabGroupId);

    /**
     * Only onFilterOff, onFilterOn and setFoldState have empty default bodies, so implementations
     * may skip them; every other method must be implemented.
     */
    default void onFilterOff() {
    }

    default void onFilterOn() {
    }

    void onTabLoadingFinished();

    void onTabLoadingStarted(TabHelper tabHelper);

    void scrollToTab(UUID uuid);

    void setActivationListener(AlertDialogBuilder alertDialogBuilder);

    /**
     * This setter and the next take the same listener type, so one listener instance can serve
     * both.
     */
    void setEmptyViewButtonClickListener(TabListController$$ExternalSyntheticLambda4 listener);

    void setEmptyViewFilteredButtonClickListener(TabListController$$ExternalSyntheticLambda4 listener);

    default void setFoldState(FoldState foldState) {
    }

    void setGesturesEnabled(boolean enable);

    void setOnNtp(boolean onNtp);

    void setOrientation(int orientation);

    void setScrollStateListener(ActivitiesInit activitiesInit);

    void setSearchPossibilityListener(TabListController$$ExternalSyntheticLambda2 listener);

    void setTouchEventListener(TabListController$TouchEventListener listener);

    void setUserActionListener(SafePdfLoader safePdfLoader);

    void showContent(boolean show);

    void showContentFiltered(boolean show);

    void updateShiftWithKeyboard();
}
