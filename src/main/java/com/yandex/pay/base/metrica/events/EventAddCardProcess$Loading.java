/*
 * Passes all four arguments unchanged to EventCart, so the caller chooses the classId, name and
 * parameter map.
 */
package com.yandex.pay.base.metrica.events;

import java.util.Map;

public final class EventAddCardProcess$Loading extends EventCart {
    public EventAddCardProcess$Loading(int classId, String name, String description, Map additionalParams) {
        super(classId, name, description, additionalParams);
    }
}
