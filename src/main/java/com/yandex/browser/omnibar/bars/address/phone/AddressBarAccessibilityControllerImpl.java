/*
 * Registers the address bar's root view with the accessibility manager as a tab view group when
 * tab dependencies are created.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;

public final class AddressBarAccessibilityControllerImpl
    implements TabDependenciesCreate
{

    public final AccessibilityManagerController accessibilityManagerController;
    public final AddressBarViewProvider addressBarViewProvider;

    public final void onTabDependenciesCreate()
    {
        // The root is fetched when this runs, not in the constructor, so it is the view available
        // when tab dependencies are created.
        accessibilityManagerController.addView(addressBarViewProvider.getRoot(), ViewGroupType.TAB);
    }

    public AddressBarAccessibilityControllerImpl(AccessibilityManagerController accessibilitymanagercontroller, AddressBarViewProvider addressbarviewprovider)
    {
        accessibilityManagerController = accessibilitymanagercontroller;
        addressBarViewProvider = addressbarviewprovider;
    }
}
