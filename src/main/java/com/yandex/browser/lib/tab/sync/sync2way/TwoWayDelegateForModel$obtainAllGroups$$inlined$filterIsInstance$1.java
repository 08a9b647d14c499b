/*
 * A predicate that returns Boolean true exactly when its argument is a SyncableTabGroup, so null
 * gives false. It holds no state, so the one static INSTANCE can be shared.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;

import kotlin.jvm.functions.Function1;

public final class TwoWayDelegateForModel$obtainAllGroups$$inlined$filterIsInstance$1 implements Function1 {
    public static final TwoWayDelegateForModel$obtainAllGroups$$inlined$filterIsInstance$1 INSTANCE = new TwoWayDelegateForModel$obtainAllGroups$$inlined$filterIsInstance$1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof SyncableTabGroup);
    }
}
