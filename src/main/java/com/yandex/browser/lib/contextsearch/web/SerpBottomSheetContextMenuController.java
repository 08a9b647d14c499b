/*
 * Closes the search-results bottom sheet's context menu whenever the sheet changes. The
 * constructor keeps the collaborators used to build and style menus. It registers two observers
 * bound to the activity's lifecycle: one on the sheet's state value and one on its slide offset.
 * Both observers share the menu field and do the same teardown: they dismiss the menu's dialog if
 * there is one, then clear the field so that the next event sees no menu.
 */
package com.yandex.browser.lib.contextsearch.web;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy;
import com.yandex.yatagan.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SerpBottomSheetContextMenuController {
    public final AppCompatActivity activity;
    public final PhoneContextMenuBuilderFactory menuBuilderFactory;
    public final ContextMenuStrategy strategy;
    public final Optional incognitoStateHelper;
    public final DarkTheme darkTheme;
    public final TabPageFacade pageFacade;
    public final Optional crutchVisibilityController;
    /**
     * Menu currently shown over the sheet, or null. The observers dismiss it and reset it to null,
     * so a menu is only closed on sheet changes if it has been stored here.
     */
    public AbstractContextMenu menu;

    /**
     * Takes the concrete main activity and page facade but keeps them as their wider types. The
     * activity is also the lifecycle owner, so both observers stop with it.
     */
    public SerpBottomSheetContextMenuController(ContextSearchBottomSheetState state, YandexBrowserMainActivity activity, PhoneContextMenuBuilderFactory menuBuilderFactory, ContextMenuStrategy strategy, Optional incognitoStateHelper, DarkTheme darkTheme, SearchAppTabPageFacade pageFacade, Optional crutchVisibilityController) {
        this.activity = activity;
        this.menuBuilderFactory = menuBuilderFactory;
        this.strategy = strategy;
        this.incognitoStateHelper = incognitoStateHelper;
        this.darkTheme = darkTheme;
        this.pageFacade = pageFacade;
        this.crutchVisibilityController = crutchVisibilityController;
        // Any change of the bottom sheet state closes the open context menu.
        state.state.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new Function1() {
            public Object invoke(Object obj) {
                dismissMenuOnStateChange((Integer) obj);
                return Unit.INSTANCE;
            }

            // The new state value is ignored, and any emission triggers the teardown. The null
            // checks cover both no menu and a menu whose dialog does not exist. The field is
            // cleared in either case.
            public final void dismissMenuOnStateChange(Integer num) {
                AbstractContextMenu abstractContextMenu = SerpBottomSheetContextMenuController.this.menu;
                if (abstractContextMenu != null) {
                    Dialog dialog = abstractContextMenu.mDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                SerpBottomSheetContextMenuController.this.menu = null;
            }
        }, 14));
        // Sliding the bottom sheet closes the open context menu as well.
        state.slideOffset.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new Function1() {
            public Object invoke(Object obj) {
                dismissMenuOnSlide((Float) obj);
                return Unit.INSTANCE;
            }

            // Runs on every offset change, so it fires repeatedly during a drag. After the first
            // call the field is null, and later calls only reassign null.
            public final void dismissMenuOnSlide(Float f) {
                AbstractContextMenu abstractContextMenu = SerpBottomSheetContextMenuController.this.menu;
                if (abstractContextMenu != null) {
                    Dialog dialog = abstractContextMenu.mDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                SerpBottomSheetContextMenuController.this.menu = null;
            }
        }, 14));
    }
}
