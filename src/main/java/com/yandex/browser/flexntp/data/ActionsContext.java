/*
 * Shared data slice holding a map of actions; merging combines two maps into a new context.
 */
package com.yandex.browser.flexntp.data;

import flex.core.model.SharedData;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ActionsContext implements SharedData.Slice {
    public static final ActionsContext EMPTY = new ActionsContext(MapsKt.emptyMap());
    public final Map actions;

    public ActionsContext(Map map) {
        this.actions = map;
    }

    @Override // flex.core.model.SharedData.Slice
    public final SharedData.Slice merge(SharedData.Slice slice) {
        // Slices of other types leave this one unchanged; on duplicate keys the incoming value
        // wins, so {a=1} merged with {a=2} gives {a=2}.
        return !(slice instanceof ActionsContext) ? this : new ActionsContext(MapsKt.plus(this.actions, ((ActionsContext) slice).actions));
    }
}
