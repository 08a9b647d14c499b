/*
 * Builds MoveTabToGroup strategies for moving a tab into a group. It holds the selected group, a
 * lazily resolved bottom sheet controller and the tab model for the helpers it creates.
 */
package com.yandex.browser.lib.tabui.group.movegroups;


import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tabui.group.SelectedTabGroup;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.navigation.TabModelAdapter;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class MoveTabGroupStrategyFactory {
    public final SelectedTabGroup selectedTabGroup;
    public final Lazy controller;
    public final TabModelAdapter tabModel;

    public MoveTabGroupStrategyFactory(SelectedTabGroup selectedTabGroup, Lazy controller, TabModelAdapter tabModel) {
        this.selectedTabGroup = selectedTabGroup;
        this.controller = controller;
        this.tabModel = tabModel;
    }

    /**
     * The caller's function becomes the strategy's move callback. The other two arguments are
     * helpers built here around this factory.
     */
    public final MoveTabToGroup createMoveTabStrategy(UUID uuid, TabGroupId id, Function1 function) {
        TabGroupBottomSheetController bottomSheetController = (TabGroupBottomSheetController) this.controller.get();
        DivPopup$$ExternalSyntheticLambda0 lambda = new DivPopup$$ExternalSyntheticLambda0(this, 3);
        // The check is bound to this factory plus the given tab uuid and group id.
        MoveTabGroupStrategyFactory$TabInGroupCheck lambda1 = new MoveTabGroupStrategyFactory$TabInGroupCheck(this, uuid, id);
        return new MoveTabToGroup(function, lambda, lambda1);
    }
}
