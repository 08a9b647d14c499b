/*
 * Builds the sliding menu's adapters and routes item clicks from both the main list and the
 * horizontal extension list into one handler. The constructor creates a MenuAdapter, gives it and
 * the extension adapter click callbacks naming onMenuItemClicked, combines them in a
 * SwitchModesViewHolder, and assembles a ClickHandler and a SlidingMenuWithWidgetsAdapter around
 * them, registering an observer on the event dispatcher as well. onMenuItemClicked reports the tap
 * when log info is present, runs the item's click now or after the menu collapses, and collapses
 * the menu when the item asks for it.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import com.yandex.alice.model.Div2Content;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.ViewHolderCreateListener;
import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter;
import com.yandex.browser.commonmenu.items.MobileMenuItemViewHolderProvider;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.omnibar.menu.items.MenuClickObserver;
import com.yandex.browser.omnibar.menu.report.DraggableMenuReportManager;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.clid.ItemClickRunnable;
import com.yandex.imagesearch.SwitchModesViewHolder;
import com.yandex.music.MusicLogger;
import com.yandex.music.view.ClickHandler;
import com.yandex.omnibarmenu.MenuAdapter;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;
import com.yandex.omnibarmenu.sliding.HeaderViewHolderFactory;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.passport.internal.flags.FlagRepository$get$1;

import java.util.ArrayList;

import yads.a42;

public final class SlidingAdapterController {

    public final MobileMenuHorizontalItemsAdapter menuExtensionItem;
    public final MenuFacade menuFacade;
    public ViewHolderCreateListener viewHolderCreateListener;
    public final SlidingMenuWithWidgetsAdapter slidingMenuWithWidgetsAdapter;
    public final DraggableMenuReportManager reporter;
    public final AccessibilityManagerController accessibilityManagerController;
    /**
     * Not set in the constructor, so it stays null until assigned elsewhere; while it is null,
     * taps are not reported.
     */
    public StaticMenuConfigLogInfo logInfo;
    public final SwitchModesViewHolder menuItemsProvider;

    public SlidingAdapterController(MobileMenuItemViewHolderProvider provider, MenuEventDispatcher dispatcher, MenuFacade menuFacade,
                                    DraggableMenuReportManager reporter, MobileMenuHorizontalItemsAdapter menuExtensionItem,
                                    AccessibilityManagerController accessibilityManagerController, a42 onClose,
                                    Div2Content onPause, HeaderViewHolderFactory onNext) {
        this.menuFacade = menuFacade;
        this.reporter = reporter;
        this.menuExtensionItem = menuExtensionItem;
        this.accessibilityManagerController = accessibilityManagerController;
        // The same adapter instance goes into the items provider, the click handler's onPlay and
        // the widgets adapter, so all three refer to one adapter.
        MenuAdapter adapter = new MenuAdapter(provider, accessibilityManagerController);
        MusicLogger logger = new MusicLogger(this);
        adapter.onMenuItemClicked =
                new FlagRepository$get$1(1, this, SlidingAdapterController.class, "onMenuItemClicked",
                        "onMenuItemClicked(Lcom/yandex/omnibarmenu/items/OmnibarMenuItem;)V", 0, 1);

        // The extension adapter gets its own callback to the same method, differing from the main
        // one only in its last constructor argument.
        menuExtensionItem.onMenuItemClicked = new FlagRepository$get$1(1, this, SlidingAdapterController.class, "onMenuItemClicked", "onMenuItemClicked(Lcom/yandex/omnibarmenu/items/OmnibarMenuItem;)V", 0, 2);

        this.menuItemsProvider = new SwitchModesViewHolder(adapter, menuExtensionItem);
        ClickHandler handler = new ClickHandler();
        handler.onPlay = adapter;
        handler.onClose = onClose;
        handler.onPause = onPause;
        handler.onNext = onNext;
        handler.onClick = new ArrayList<>();
        // Wraps the click handler in an observer on the dispatcher; with
        // SlidingMenuEventDispatcher that observer must be a MenuEventObserver, or the cast there
        // fails.
        dispatcher.addObserver(new MenuClickObserver(handler, 4));
        this.slidingMenuWithWidgetsAdapter = new SlidingMenuWithWidgetsAdapter(adapter, menuItemsProvider, handler, logger);
    }

    /**
     * Handles a tap from either list in three steps: optional report, click now or after collapse,
     * then optional collapse.
     */
    public static void onMenuItemClicked(SlidingAdapterController controller, BaseOmnibarMenuItem item) {
        final MenuFacade menuFacade = controller.menuFacade;
        StaticMenuConfigLogInfo logInfo = controller.logInfo;

        if (logInfo != null) {
            DraggableMenuReportManager reporter = controller.reporter;
            MenuReportManager mMenuReportManager = reporter.mMenuReportManager;

            String statString = item.getStatString();
            String statString1 = logInfo.statString;
            BrowserMenuTabController activeTabForMenu = reporter.mActiveTabProvider.getActiveTabForMenu();
            // getClass() throws NullPointerException if the manager is missing, before the static
            // logging call, which does not use the instance.
            mMenuReportManager.getClass();
            MenuReportManager.logMenuTap(statString, statString1, activeTabForMenu, null, 0);
        }

        // Deferred path: a kind-0 listener holds an ItemClickRunnable for this item and hands it
        // off once the menu collapses; if the menu expands first, the listener drops it unrun.
        if (item.isProcessingClickAfterCollapse()) {
            menuFacade.addObserver(new SingleTimeMenuCollapseListener(0, menuFacade, new ItemClickRunnable(16, item, controller)));
        } else {
            // Focus is forgotten only on the immediate path, before the item's own click runs.
            if (item.getForgetFocusAfterClose()) {
                controller.accessibilityManagerController.forgetLastFocus();
            }
            item.onClick();
        }

        // Checked after the listener is registered, so a collapse started by this same tap can
        // reach it; without a collapse here, a deferred click waits for some later collapse.
        if (item.getCloseMenuAfterClick()) {
            menuFacade.collapseMenu(2);
        }
    }
}
