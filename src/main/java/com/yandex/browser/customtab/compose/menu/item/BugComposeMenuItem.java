/*
 * Builds one of seven custom-tab menu entries (bug report, find in page, forward, open in browser,
 * print, share, or a caller-defined item), chosen by which constructor runs. Each constructor
 * fixes classId, the delegate and the statistics string. It also hands the base class item data
 * whose title, icon and description come from resource ids looked up through MenuResourceProvider.
 * shouldBeShown and onClick then switch on classId and cast the stored delegate back to the type
 * that constructor stored. Every onClick branch calls the base onClick before its own action, and
 * the caller-defined item (classId 6) takes the default branches.
 */
package com.yandex.browser.customtab.compose.menu.item;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode;
import kotlin.Unit;

import android.content.Context;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.browser.customtab.OpenInBrowserMenuItemDelegate;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.menu.items.bug.BugMenuItemDelegate;
import com.yandex.browser.menu.items.print.PagePrinter;
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class BugComposeMenuItem extends ComposeRegularMenuItem {

    // Selects which menu item this merged class represents.
    public final int classId;
    /**
     * The real type depends on classId: 0 and 2 take BugMenuItemDelegate, 1, 4 and 5 take
     * PrintMenuItemDelegate, 3 takes OpenInBrowserMenuItemDelegate and 6 takes a Runnable. The switches
     * cast without checking, so a mismatch throws ClassCastException.
     */
    public final Object bugMenuItemDelegate;
    /**
     * Returned by getStatString and fixed by the constructor, for example "print" for classId 4,
     * or "custom-" followed by the title for classId 6.
     */
    public final String statString;

    /**
     * Open-in-browser item (classId 3). Unlike the other items, its description string comes
     * straight from R.string rather than through MenuResourceProvider.
     */
    public BugComposeMenuItem(CustomTabActivity customTabActivity, MenuResourceProvider menuResourceProvider, OpenInBrowserMenuItemDelegate openInBrowserMenuItemDelegate) {
        super(new MenuItemData.RegularMenuItemData(customTabActivity.getResources().getString(menuResourceProvider.getStringId(109)), customTabActivity.getDrawable(menuResourceProvider.getDrawableId(69)), customTabActivity.getResources().getString(R.string.alias_descr_menu_open_in_browser), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 3;
        this.bugMenuItemDelegate = openInBrowserMenuItemDelegate;
        this.statString = "open in browser";
    }

    /**
     * Print item (classId 4). The same PrintMenuItemDelegate type is also accepted by the share
     * and find-in-page constructors, so only the extra trailing argument tells the three apart.
     */
    public BugComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, PrintMenuItemDelegate printMenuItemDelegate) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(47)), context.getDrawable(menuResourceProvider.getDrawableId(25)), context.getResources().getString(menuResourceProvider.getStringId(48)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 4;
        this.bugMenuItemDelegate = printMenuItemDelegate;
        this.statString = "print";
    }

    /**
     * Bug-report item (classId 0); its visibility and click both depend on the config version tag.
     */
    public BugComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, BugMenuItemDelegate bugMenuItemDelegate) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(6)), context.getDrawable(menuResourceProvider.getDrawableId(4)), context.getResources().getString(menuResourceProvider.getStringId(7)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 0;
        this.bugMenuItemDelegate = bugMenuItemDelegate;
        this.statString = "bug";
    }

    /**
     * The byte argument is never read; it only separates this forward-item overload (classId 2)
     * from the bug-report constructor, which takes the same delegate type.
     */
    public BugComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, BugMenuItemDelegate bugMenuItemDelegate, byte b) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(38)), context.getDrawable(menuResourceProvider.getDrawableId(20)), context.getResources().getString(menuResourceProvider.getStringId(39)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 2;
        this.bugMenuItemDelegate = bugMenuItemDelegate;
        this.statString = "forward";
    }

    /**
     * The char argument is never read; it selects the share overload (classId 5) rather than print
     * or find in page.
     */
    public BugComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, PrintMenuItemDelegate printMenuItemDelegate, char c) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(57)), context.getDrawable(menuResourceProvider.getDrawableId(29)), context.getResources().getString(menuResourceProvider.getStringId(58)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 5;
        this.bugMenuItemDelegate = printMenuItemDelegate;
        this.statString = "share";
    }

    /**
     * The byte argument is never read; it selects the find-in-page overload (classId 1).
     */
    public BugComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, PrintMenuItemDelegate printMenuItemDelegate, byte b) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(36)), context.getDrawable(menuResourceProvider.getDrawableId(19)), context.getResources().getString(menuResourceProvider.getStringId(37)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.classId = 1;
        this.bugMenuItemDelegate = printMenuItemDelegate;
        this.statString = "find in page";
    }

    /**
     * Caller-defined item (classId 6) whose click runs the given Runnable; "custom-".concat throws
     * NullPointerException if str is null, so a title is required.
     */
    public BugComposeMenuItem(String str, Runnable onClickCallback) {
        super(new MenuItemData.RegularMenuItemData(str, null, null, false, 62));
        this.classId = 6;
        this.bugMenuItemDelegate = onClickCallback;
        this.statString = "custom-".concat(str);
    }

    @Override
    public final String getStatString() {
        // Every branch returns the same field, so the reported string depends only on which
        // constructor set statString.
        switch (this.classId) {
            case 0:
                return this.statString;
            case 1:
                return this.statString;
            case 2:
                return this.statString;
            case 3:
                return this.statString;
            case 4:
                return this.statString;
            case 5:
                return this.statString;
            default:
                return this.statString;
        }
    }

    @Override
    public boolean shouldBeShown() {
        switch (this.classId) {
            case 0:
                // Hidden exactly when the version tag equals 3; onClick tests the same tag before
                // sending feedback.
                return Config.sConfigCore.getVersionTag() != 3;
            case 1:
                return ((PrintMenuItemDelegate) this.bugMenuItemDelegate).shouldBeShown();
            case 2:
                BugMenuItemDelegate bugMenuItemDelegate = (BugMenuItemDelegate) this.bugMenuItemDelegate;
                // The delegate's feedbackHelper field is read as a Navigator here and in onClick,
                // so the forward item appears only when a forward entry exists.
                return ((Navigator) bugMenuItemDelegate.feedbackHelper).canGoForward();
            case 3:
                OpenInBrowserMenuItemDelegate openInBrowserMenuItemDelegate = (OpenInBrowserMenuItemDelegate) this.bugMenuItemDelegate;
                // Hidden when the wrapped intent carries the keep-all-navigations-inside extra as
                // true, so the user cannot leave the custom tab through this item.
                return !openInBrowserMenuItemDelegate.intentWrapper.getBooleanExtra("com.yandex.browser.EXTRA_KEEP_ALL_NAVIGATIONS_INSIDE");
            case 4:
                PrintMenuItemDelegate printMenuItemDelegate = (PrintMenuItemDelegate) this.bugMenuItemDelegate;
                // The && short-circuits, so canBePrinted is not consulted for the active tab when
                // file download is unsupported.
                return Config.isFileDownloadSupported() && ((PagePrinter) printMenuItemDelegate.pagePrinter).canBePrinted(printMenuItemDelegate.menuTabProvider.getActiveTab());
            case 5:
                return ((PrintMenuItemDelegate) this.bugMenuItemDelegate).shouldBeShown();
            default:
                // The caller-defined item uses the base class visibility rule.
                return super.shouldBeShown();
        }
    }

    @Override
    public final void onClick() {
        switch (this.classId) {
            case 0:
                super.onClick();
                BugMenuItemDelegate feedbackDelegate = (BugMenuItemDelegate) this.bugMenuItemDelegate;
                // Same tag test as shouldBeShown, so a bug item that was shown sends feedback, and
                // with tag 3 no feedback is sent.
                if (Config.sConfigCore.getVersionTag() == 3) {
                    DBUtilApp.assertsAreIgnored();
                } else {
                    ((FeedbackHelperImpl) feedbackDelegate.feedbackHelper).sendFeedback(0);
                }
                return;
            case 1:
                super.onClick();
                PrintMenuItemDelegate findInPageDelegate = (PrintMenuItemDelegate) this.bugMenuItemDelegate;
                // For classId 1 the delegate's pagePrinter field holds a Lazy that yields the
                // find-in-page controller, whereas classId 4 reads the same field as a
                // PagePrinter.
                FindInPageController findInPageController = (FindInPageController) ((Lazy) findInPageDelegate.pagePrinter).get();
                // Acts as a toggle: a click closes an open find bar and opens a closed one.
                if (findInPageController.isOpen()) {
                    findInPageController.close(1);
                    return;
                } else {
                    findInPageController.open();
                    return;
                }
            case 2:
                super.onClick();
                ((Navigator) ((BugMenuItemDelegate) this.bugMenuItemDelegate).feedbackHelper).goForward();
                return;
            case 3:
                super.onClick();
                ((OpenInBrowserMenuItemDelegate) this.bugMenuItemDelegate).onClick();
                return;
            case 4:
                super.onClick();
                PrintMenuItemDelegate printMenuItemDelegate = (PrintMenuItemDelegate) this.bugMenuItemDelegate;
                ((PagePrinter) printMenuItemDelegate.pagePrinter).print(printMenuItemDelegate.menuTabProvider.getActiveTab());
                return;
            case 5:
                super.onClick();
                ((PrintMenuItemDelegate) this.bugMenuItemDelegate).onClick();
                return;
            default:
                super.onClick();
                ((Runnable) this.bugMenuItemDelegate).run();
                return;
        }
    }
}
