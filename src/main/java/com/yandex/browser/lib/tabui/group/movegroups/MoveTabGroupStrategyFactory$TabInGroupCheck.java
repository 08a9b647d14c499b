package com.yandex.browser.lib.tabui.group.movegroups;

import com.yandex.browser.lib.tab.params.group.TabGroupId;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Whether the tab is still in the group the strategy was created for. Moved, body unchanged, out
 * of androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0 (kind 13).
 */
public final class MoveTabGroupStrategyFactory$TabInGroupCheck implements Function0<Object> {
    public final MoveTabGroupStrategyFactory first;
    public final UUID second;
    public final TabGroupId third;

    public MoveTabGroupStrategyFactory$TabInGroupCheck(MoveTabGroupStrategyFactory first, UUID second, TabGroupId third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        MoveTabGroupStrategyFactory factory = this.first;
        UUID uuid = this.second;
        TabGroupId tabGroupId = this.third;
        // True only when the tab model finds a tab with this id in the given group.
        return factory.tabModel.findTabById(tabGroupId, uuid) != null;
    }
}
