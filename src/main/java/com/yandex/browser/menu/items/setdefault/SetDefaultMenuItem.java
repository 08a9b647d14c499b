/*
 * Menu entry that offers to make the browser the default one. Whether it shows depends on the
 * default-state result cached in DefaultStateController, as judged by DefaultStateChecker. A click
 * first tells the deferred popup's availability delegate that the popup was dismissed, then calls
 * DefaultSetter.makeDefault. All four collaborators are held as providers and resolved with get()
 * only when a method runs, and each result is cast to the type the method needs.
 */
package com.yandex.browser.menu.items.setdefault;

import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.setdefault.popup.SetDefaultDeferredShowPopup;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yazeka.R;

public final class SetDefaultMenuItem
extends BaseMenuItem {
    public final Yatagan$PilotServiceComponent$ProviderImpl mPopupController;
    public final Yatagan$FeedSdkComponent$DoubleCheck mDefaultSetter;
    public final Yatagan$PilotServiceComponent$ProviderImpl mDefaultStateProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck mDefaultStateChecker;

    public SetDefaultMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, Yatagan$PilotServiceComponent$ProviderImpl popupController, Yatagan$FeedSdkComponent$DoubleCheck defaultSetter, Yatagan$PilotServiceComponent$ProviderImpl defaultStateProvider, MenuResourceProvider menuResourceProvider, Yatagan$FeedSdkComponent$DoubleCheck defaultStateChecker) {
        // The layout controller combines the item's view id with an icon and two strings, each
        // looked up by index in MenuResourceProvider.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_set_default, menuResourceProvider.getDrawableId(27), menuResourceProvider.getStringId(53), menuResourceProvider.getStringId(54)));
        this.mPopupController = popupController;
        this.mDefaultSetter = defaultSetter;
        this.mDefaultStateProvider = defaultStateProvider;
        this.mDefaultStateChecker = defaultStateChecker;
    }

    @Override
    public boolean shouldBeShown() {
        // Only the cached result is read here, so no new state check is started. Until something
        // fills the cache, the item stays hidden.
        DefaultStateResult defaultStateResult = ((DefaultStateController) this.mDefaultStateProvider.get()).mCachedDefaultStateResult;
        if (defaultStateResult == null) {
            return false;
        }
        // Once a result is cached, the checker alone decides: when needToMakeDefault returns
        // false, the item is hidden.
        return ((DefaultStateChecker) this.mDefaultStateChecker.get()).needToMakeDefault(defaultStateResult);
    }

    @Override
    public String getStatString() {
        return "default browser";
    }

    /**
     * Every click runs both calls in this order: the popup is reported as dismissed before the
     * browser is asked to become default.
     */
    @Override
    public void onItemClick() {
        ((SetDefaultDeferredShowPopup) this.mPopupController.get()).mAvailabilityDelegate.onPopupDismissed();
        ((DefaultSetter) this.mDefaultSetter.get()).makeDefault();
    }
}
