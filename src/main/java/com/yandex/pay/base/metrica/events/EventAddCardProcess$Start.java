/*
 * Analytics event marking the start of adding a card.
 */
package com.yandex.pay.base.metrica.events;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EventAddCardProcess$Start extends EventCart {
    /**
     * Shared instance with classId 1, the name add_card_start and an empty parameter map.
     */
    @NotNull
    public static final EventAddCardProcess$Start INSTANCE = new EventAddCardProcess$Start(1, "add_card_start",
            "Начинаем добавление карты", MapsKt.emptyMap());

    public EventAddCardProcess$Start(int classId, String name, String description, Map additionalParams) {
        super(classId, name, description, additionalParams);
    }
}
