/*
 * Keeps at most one tab folder bottom sheet open and records it in the sessionness observer's
 * lastDialog field, which is also used to choose a snackbar host. show closes any earlier sheet,
 * opens a new one through the injected delegate and adds its content to the accessibility
 * controller under TAB_FOLDER_BOTTOMSHEET. Dismissing the sheet runs onFolderBottomsheetClosed,
 * which clears the field and removes that view type again. The constructor hands the controller to
 * three listeners on the activity dispatcher, the activator and the active tab observable.
 */
package com.yandex.browser.tabs.tablist;

import android.view.View;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tablist.view.grid.TabGridFolderItem;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetDelegate;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.yatagan.Optional;

import kotlin.Unit;

public final class TabFolderBottomsheetController {
    public final TabListModelController tabListModelController;
    public final FlavorConfig tabCloseController;
    public final Optional restorer;
    public final Activator activator;
    public final PreferencesManager preferencesManager;
    public final TabFolderBottomsheetControllerSessionnessObserver tabFolderSessionnessObserver;
    public final AccessibilityManagerController accessibilityManagerController;
    public final Optional bottomSheetDelegate;

    public TabFolderBottomsheetController(TabListModelController tabListModelController, FlavorConfig tabCloseController, Optional restorer, Activator activator, PreferencesManager preferencesManager, TabFolderBottomsheetControllerSessionnessObserver tabFolderSessionnessObserver, AccessibilityManagerController accessibilityManagerController, Optional bottomSheetDelegate, ActiveTabObservable activeTabObservable, ActivityCallbackDispatcher dispatcher) {
        this.tabListModelController = tabListModelController;
        this.tabCloseController = tabCloseController;
        this.restorer = restorer;
        this.activator = activator;
        this.preferencesManager = preferencesManager;
        this.tabFolderSessionnessObserver = tabFolderSessionnessObserver;
        this.accessibilityManagerController = accessibilityManagerController;
        this.bottomSheetDelegate = bottomSheetDelegate;
        dispatcher.addListener(new WebViewActivityDestroy(this, 27));
        activator.addActivationListener(new YtpActivationListener$ActivationHandler(this, 1));
        activeTabObservable.addObserver(new AliceWebUiActiveTabObserver(this, 0));
    }

    /**
     * Returns the open sheet's snackbar container only when every check passes. A null result
     * means no folder sheet view can host a snackbar right now.
     */
    public final View getViewForSnackbar() {
        TabFolderBottomSheet lastDialog = this.tabFolderSessionnessObserver.lastDialog;
        if (lastDialog != null) {
            // A sheet that does not allow snackbars is handled the same way as having no sheet at
            // all.
            if (!lastDialog.getSnackbarAllowed()) {
                lastDialog = null;
            }
            if (lastDialog != null) {
                View containerForSnackbar = lastDialog.getContainerForSnackbar();
                // Both checks are needed. A view can be attached to a window while it or an
                // ancestor is hidden, and isShown catches that case.
                if (containerForSnackbar != null && containerForSnackbar.isAttachedToWindow() && containerForSnackbar.isShown()) {
                    return containerForSnackbar;
                }
            }
        }
        return null;
    }

    public final void show(TabGridFolderItem folderItemView, TabsViewController$UserActionListener actionListener) {
        Barrier tabListModel = this.tabListModelController.mTabListModel;
        // Without a tab list model no sheet is opened, and any sheet already open is left as it
        // is.
        if (tabListModel == null) {
            return;
        }
        TabFolderBottomsheetControllerSessionnessObserver tabFolderSessionnessObserver = this.tabFolderSessionnessObserver;
        TabFolderBottomSheet lastDialog = tabFolderSessionnessObserver.lastDialog;
        if (lastDialog != null) {
            // Closing the previous sheet first keeps the rule of one sheet at a time. The field is
            // overwritten with the new sheet below.
            lastDialog.closeBottomSheet();
        }
        // The code expects the optional delegate to be present whenever a folder is shown.
        Object obj = this.bottomSheetDelegate.get();
        TabFolderBottomsheetController$NewTabOpener bottomSheetDelegate = new TabFolderBottomsheetController$NewTabOpener(this);
        // The delegate receives the auto-group-tabs preference and a new-tab opener bound to this
        // controller. The lambda becomes the sheet's dismiss listener and routes back to
        // onFolderBottomsheetClosed.
        TabFolderBottomSheet bottomSheet = ((TabFolderBottomSheetDelegate) obj).show(folderItemView.folderId, tabListModel, actionListener, bottomSheetDelegate, this.preferencesManager.mAutoGroupTabs, () -> {
            onFolderBottomsheetClosed();
            return Unit.INSTANCE;
        });
        // The content view can be read straight away because the fragment delegate commits its
        // transaction synchronously.
        View contentView = bottomSheet.getContentView();
        this.accessibilityManagerController.addView(contentView, ViewGroupType.TAB_FOLDER_BOTTOMSHEET);
        // The new sheet is recorded only after its accessibility registration. getViewForSnackbar
        // and the next show call then see this sheet.
        tabFolderSessionnessObserver.lastDialog = bottomSheet;
    }

    /**
     * Runs when the folder sheet is dismissed: the sheet is forgotten, so the tooltips that wait
     * while a folder sheet is open may show again, and its content leaves the accessibility order
     * that show() added it to.
     */
    public final void onFolderBottomsheetClosed() {
        this.tabFolderSessionnessObserver.lastDialog = null;
        this.accessibilityManagerController.removeViewType(ViewGroupType.TAB_FOLDER_BOTTOMSHEET);
    }
}
