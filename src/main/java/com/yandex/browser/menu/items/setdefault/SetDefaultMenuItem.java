/*
 * Menu entry that offers to make this app the default browser. Its visibility comes from a cached
 * default-state result judged by a state checker. A click notifies the deferred set-default
 * popup's availability delegate of a dismissal and then asks the setter to make the app default.
 * Every collaborator is held behind a provider and resolved with get() only when used.
 */
package com.yandex.browser.menu.items.setdefault;

import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.setdefault.popup.SetDefaultDeferredShowPopup;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yazeka.R;

public final class SetDefaultMenuItem
extends BaseMenuItem {
    /**
     * The four providers are not resolved in the constructor, so building the item creates none of
     * these objects.
     */
    public final Lazy mPopupController;
    public final DoubleCheckProvider mDefaultSetter;
    public final Lazy mDefaultStateProvider;
    public final DoubleCheckProvider mDefaultStateChecker;

    public SetDefaultMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, Lazy popupController, DoubleCheckProvider defaultSetter, Lazy defaultStateProvider, MenuResourceProvider menuResourceProvider, DoubleCheckProvider defaultStateChecker) {
        // Builds a regular layout controller from the item id plus an icon and two string
        // resources looked up through the resource provider.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_set_default, menuResourceProvider.getDrawableId(27), menuResourceProvider.getStringId(53), menuResourceProvider.getStringId(54)));
        this.mPopupController = popupController;
        this.mDefaultSetter = defaultSetter;
        this.mDefaultStateProvider = defaultStateProvider;
        this.mDefaultStateChecker = defaultStateChecker;
    }

    @Override
    public boolean shouldBeShown() {
        // Only the cached result is read, so before any state has been cached the item stays
        // hidden.
        DefaultStateResult defaultStateResult = ((DefaultStateController) this.mDefaultStateProvider.get()).mCachedDefaultStateResult;
        if (defaultStateResult == null) {
            return false;
        }
        // With a cached result present, the checker alone decides whether the entry appears.
        return ((DefaultStateChecker) this.mDefaultStateChecker.get()).needToMakeDefault(defaultStateResult);
    }

    @Override
    public String getStatString() {
        // Fixed key under which this item is reported in statistics.
        return "default browser";
    }

    /**
     * The popup delegate is told of a dismissal first, then the setter is asked to make the app
     * the default browser.
     */
    @Override
    public void onItemClick() {
        ((SetDefaultDeferredShowPopup) this.mPopupController.get()).mAvailabilityDelegate.onPopupDismissed();
        ((DefaultSetter) this.mDefaultSetter.get()).makeDefault();
    }
}
