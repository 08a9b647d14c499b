/*
 * Analytics event for closing the contact editing screen.
 */
package com.yandex.pay.base.metrica.events;

import org.jetbrains.annotations.NotNull;

public final class EventBillingContact$ScreenCancelled extends EventCart {
    /**
     * The two-argument EventCart constructor gives this instance classId 2 and an empty map.
     */
    @NotNull
    public static final EventBillingContact$ScreenCancelled INSTANCE = new EventBillingContact$ScreenCancelled("billing_contact_screen_cancelled",
            "Пользователь закрыл экран редактирования контакта");

    public EventBillingContact$ScreenCancelled(String name, String description) {
        super(name, description);
    }
}
