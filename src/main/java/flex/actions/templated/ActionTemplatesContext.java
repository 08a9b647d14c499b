/*
 * Holds action templates as a SharedData slice that merges with another such slice by joining both
 * maps.
 */
package flex.actions.templated;

import flex.core.model.SharedData;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Хранит шаблоны действий
 */
public final class ActionTemplatesContext implements SharedData.Slice {

    public static final ActionTemplatesContext EMPTY = new ActionTemplatesContext(MapsKt.emptyMap());

    public final Map actionTemplates;

    public ActionTemplatesContext(Map actionTemplates) {
        this.actionTemplates = actionTemplates;
    }

    @Override
    public final SharedData.Slice merge(SharedData.Slice slice) {
        if (slice instanceof ActionTemplatesContext) {
            Map map = ((ActionTemplatesContext) slice).actionTemplates;
            // A new map is built; on a shared key the incoming slice's template wins.
            return new ActionTemplatesContext(MapsKt.plus(actionTemplates, map));
        }
        // Slices of any other type leave this one as is.
        return this;
    }
}
