/*
 * Returns each list position unchanged, so gesture handling uses the adapter position directly as
 * the tab index.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.tablist.view.common.TabsGestureHandler$PositionTransformer;

public final class TabListFolderModulePositionTransformer implements TabsGestureHandler$PositionTransformer {
    @Override
    public final int convertPositionToTabIndex(int position) {
        return position;
    }
}
