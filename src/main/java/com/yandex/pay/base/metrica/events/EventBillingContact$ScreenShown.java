/*
 * Analytics event for opening the contact editing screen.
 */
package com.yandex.pay.base.metrica.events;

import org.jetbrains.annotations.NotNull;

public final class EventBillingContact$ScreenShown extends EventCart {
    /**
     * Through the two-argument EventCart constructor, this gets classId 2 and an empty parameter
     * map.
     */
    @NotNull
    public static final EventBillingContact$ScreenShown INSTANCE = new EventBillingContact$ScreenShown("billing_contact_screen_shown",
            "Пользователь открыл экран редактирования контакта");

    public EventBillingContact$ScreenShown(String name, String description) {
        super(name, description);
    }
}
