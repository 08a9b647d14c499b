/*
 * One menu item class serves five entries: print, open in browser, ad complaint, extensions page
 * and forward navigation. The constructor overload used decides which one. Each constructor builds
 * the layout controller from the entry's view id and resources, fixes classId and stores the
 * matching delegate in the one Object field. getStatString, onItemClick, shouldBeShown and
 * updateItem all switch on classId and cast that field back. For the ad complaint entry,
 * updateItem writes the delegate's isEnabledOnPage, which getStatString later reads.
 */
package com.yandex.browser.menu.items.print;

import J.N;

import android.net.Uri;

import coil.util._Lifecycles;

import com.yandex.browser.config.Config;
import com.yandex.browser.customtab.OpenInBrowserMenuItemDelegate;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.antiad.ComplainMenuItemDelegate;
import com.yandex.browser.menu.items.bug.BugMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.browser.utils.Toast;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

public final class PrintMenuItem extends BaseMenuItem {
    // Selects which menu item this instance implements: 0 print, 1 open in browser,
    // 2 ad complaint, 3 extensions, 4 forward.
    public final int classId;
    /**
     * Holds a PrintMenuItemDelegate, OpenInBrowserMenuItemDelegate, ComplainMenuItemDelegate,
     * SimpleUrlLoader or BugMenuItemDelegate. Each method casts it by classId, so a delegate
     * paired with the wrong classId would throw ClassCastException.
     */
    public final Object mPrintMenuItemDelegate;

    /**
     * The print, extensions and forward overloads take the same three kinds of argument and differ
     * only in the delegate's static type, which selects the entry.
     */
    public PrintMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, PrintMenuItemDelegate printMenuItemDelegate, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_print, menuResourceProvider.getDrawableId(25), menuResourceProvider.getStringId(47), menuResourceProvider.getStringId(48)));
        this.classId = 0;
        this.mPrintMenuItemDelegate = printMenuItemDelegate;
    }

    public PrintMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, MenuResourceProvider menuResourceProvider, ComplainMenuItemDelegate complainMenuItemDelegate) {
        // Unlike the other entries, the ad complaint passes 0 instead of a drawable id resolved
        // through the resource provider.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_antiad_complain, 0, menuResourceProvider.getStringId(82), menuResourceProvider.getStringId(83)));
        this.classId = 2;
        this.mPrintMenuItemDelegate = complainMenuItemDelegate;
    }

    public PrintMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, MenuResourceProvider menuResourceProvider, OpenInBrowserMenuItemDelegate openInBrowserMenuItemDelegate) {
        // The description here is a fixed string resource rather than one looked up through the
        // provider.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_open_in_browser, menuResourceProvider.getDrawableId(69), menuResourceProvider.getStringId(109), R.string.alias_descr_menu_open_in_browser));
        this.classId = 1;
        this.mPrintMenuItemDelegate = openInBrowserMenuItemDelegate;
    }

    public PrintMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, SimpleUrlLoader simpleUrlLoader, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_extensions_more, menuResourceProvider.getDrawableId(18), menuResourceProvider.getStringId(34), menuResourceProvider.getStringId(35)));
        this.classId = 3;
        this.mPrintMenuItemDelegate = simpleUrlLoader;
    }

    public PrintMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, BugMenuItemDelegate bugMenuItemDelegate, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_forward, menuResourceProvider.getDrawableId(20), menuResourceProvider.getStringId(38), menuResourceProvider.getStringId(39)));
        this.classId = 4;
        this.mPrintMenuItemDelegate = bugMenuItemDelegate;
    }

    @Override
    public final String getStatString() {
        switch (this.classId) {
            case 0:
                return "print";
            case 1:
                return "open in browser";
            case 2:
                // The complaint statistic changes with isEnabledOnPage, which holds the value
                // written by the most recent updateItem.
                return ((ComplainMenuItemDelegate) this.mPrintMenuItemDelegate).isEnabledOnPage ? "ad reporting with ad hide" : "ad reporting without ad hide";
            case 3:
                return "extensions more";
            // Every classId other than 0 to 3 reports forward; the constructors set only 4.
            default:
                return "forward";
        }
    }

    @Override
    public final void onItemClick() {
        switch (this.classId) {
            case 0:
                // Print uses the active tab as given. PagePrinter.print itself ignores a null tab
                // or a busy controller, so no extra guard is needed here.
                PrintMenuItemDelegate printMenuItemDelegate = (PrintMenuItemDelegate) this.mPrintMenuItemDelegate;
                PagePrinter pagePrinter = (PagePrinter) printMenuItemDelegate.pagePrinter;
                BrowserMenuTabController activeTab = printMenuItemDelegate.menuTabProvider.getActiveTab();
                pagePrinter.print(activeTab);
                return;
            case 1:
                ((OpenInBrowserMenuItemDelegate) this.mPrintMenuItemDelegate).onClick();
                return;
            case 2:
                ComplainMenuItemDelegate complainMenuItemDelegate = (ComplainMenuItemDelegate) this.mPrintMenuItemDelegate;
                // The toast is shown first. Then the active menu tab's web contents are asserted
                // non-null, since this entry is meant only for web pages, and passed to the native
                // call.
                Toast.makeText(complainMenuItemDelegate.context, R.string.bro_anti_ad_complain_toast, 1).show();
                BrowserMenuTabController activeTabForMenu = complainMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
                WebContents webContents = null;
                if (activeTabForMenu != null) {
                    webContents = activeTabForMenu.getWebContents();
                }
                UtilsKt.assertNotNull(webContents, "This menu item must be shown on active web page only.");
                N.Mn6VvGqp(webContents);
                return;
            case 3:
                LoadUriParams loadUriParams = new LoadUriParams(Uri.parse("browser://tune/"));
                loadUriParams.setOpenInNewTab();
                ((UrlLoader) this.mPrintMenuItemDelegate).openUrl(loadUriParams);
                return;
            default:
                ((Navigator) ((BugMenuItemDelegate) this.mPrintMenuItemDelegate).feedbackHelper).goForward();
                return;
        }
    }

    @Override
    public boolean shouldBeShown() {
        switch (this.classId) {
            case 0:
                PrintMenuItemDelegate printMenuItemDelegate = (PrintMenuItemDelegate) this.mPrintMenuItemDelegate;
                // Print is hidden outright when Config reports file download as unsupported;
                // otherwise the full canBePrinted check decides.
                if (Config.isFileDownloadSupported()) {
                    return ((PagePrinter) printMenuItemDelegate.pagePrinter).canBePrinted(printMenuItemDelegate.menuTabProvider.getActiveTab());
                }
                return false;
            case 1:
                // Hidden when the intent carries the keep-all-navigations-inside extra set to
                // true.
                return !((OpenInBrowserMenuItemDelegate) this.mPrintMenuItemDelegate).intentWrapper.getBooleanExtra("com.yandex.browser.EXTRA_KEEP_ALL_NAVIGATIONS_INSIDE");
            case 2:
                ExternalProvidersHelper externalProvidersHelper = ExternalProvidersHelper.getInstance();
                // Shown only when no external provider is enabled. Without a helper instance,
                // hasEnabledProvider is not called and a null Boolean goes to orFalse instead.
                return !_Lifecycles.orFalse(externalProvidersHelper == null ? null : Boolean.valueOf(externalProvidersHelper.hasEnabledProvider()));
            // Forward is shown only while the navigator can go forward.
            case 4:
                return ((Navigator) ((BugMenuItemDelegate) this.mPrintMenuItemDelegate).feedbackHelper).canGoForward();
            // Extensions (classId 3) has no own rule and uses the base class visibility.
            default:
                return super.shouldBeShown();
        }
    }

    @Override
    public void updateItem() {
        switch (this.classId) {
            // Before the base update, the complaint delegate's isEnabledOnPage is refreshed from
            // the active page's web contents, under the same non-null assertion used on click.
            case 2:
                ComplainMenuItemDelegate complainMenuItemDelegate = (ComplainMenuItemDelegate) this.mPrintMenuItemDelegate;
                BrowserMenuTabController activeTabForMenu = complainMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
                WebContents webContents = null;
                if (activeTabForMenu != null) {
                    webContents = activeTabForMenu.getWebContents();
                }
                UtilsKt.assertNotNull(webContents, "This menu item must be shown on active web page only.");
                complainMenuItemDelegate.isEnabledOnPage = N.M7H9IDpi(webContents);
                super.updateItem();
                return;
            default:
                super.updateItem();
                return;
        }
    }
}
