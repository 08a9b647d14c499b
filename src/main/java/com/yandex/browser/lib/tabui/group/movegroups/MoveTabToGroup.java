/*
 * Holds the callback run when a tab is moved to a group. Both constructors keep only that
 * callback, in onMoveToGroup.
 */
package com.yandex.browser.lib.tabui.group.movegroups;

import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoveTabToGroup {
    public final Function1 onMoveToGroup;

    public MoveTabToGroup(Function1 onMoveToGroup) {
        this.onMoveToGroup = onMoveToGroup;
    }

    public MoveTabToGroup(Function1 onMoveToGroup, DivPopup$$ExternalSyntheticLambda0 lambda, Function0 lambda1) {
        this.onMoveToGroup = onMoveToGroup;
    }
}
