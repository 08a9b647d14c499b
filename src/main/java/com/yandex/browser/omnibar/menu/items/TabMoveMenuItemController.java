/*
 * Builds the omnibar "move tab" menu item and offers a static check for whether a tab may move
 * between tab groups. The controller and the extra callback both receive this controller, giving
 * them access to the resource provider and moveItemToGroupMenuItemProvider.
 */
package com.yandex.browser.omnibar.menu.items;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.books.tab.BooksTabController;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class TabMoveMenuItemController extends LazyOmnibarMenuItemProvider {
    public final OmnibarMenuResourceProvider resourceProvider;
    public final NodeChain moveItemToGroupMenuItemProvider;

    public TabMoveMenuItemController(
            final OmnibarMenuResourceProvider resourceProvider,
            final NodeChain moveItemToGroupMenuItemProvider
    ) {
        this.resourceProvider = resourceProvider;
        this.moveItemToGroupMenuItemProvider = moveItemToGroupMenuItemProvider;
    }

    @Override
    public final Object create() {
        return new MutableOmnibarMenuItem(resourceProvider.getString(1118), resourceProvider.getDrawable(88), "move tab", new StaticMenuItemClickListener(this, 2), false, null, new PassmanFragmentController$$ExternalSyntheticLambda0(this, 14));
    }

    /**
     * Returns false for tabs in the incognito or standalone group and for any BooksTabController.
     * Groups are compared by identity with their singleton instances, so every other group id
     * makes an ordinary tab movable.
     */
    public static boolean isMovableBetweenGroupTab(TabController controller) {
        Object groupId = controller.getGroupId();
        return groupId != IncognitoTabGroupId.INSTANCE && groupId != StandaloneTabGroupId.INSTANCE && !(controller instanceof BooksTabController);
    }
}
