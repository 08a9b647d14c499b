/*
 * Builds billing-contact analytics events with classId 2. One constructor reports which fields
 * were requested, and another reports which fields were filled, named as created or edited by
 * variant. A generic constructor forwards its arguments unchanged.
 */
package com.yandex.pay.base.metrica.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EventBillingContact$Edited extends EventCart {
    /**
     * For example, true and false give phone_requested "true" and email_requested "false".
     */
    private static final Map<String, String> createRequestedParams(boolean isPhoneRequested, boolean isEmailRequested) {
        Map params = MapsKt.mapOf(new Pair[]{new Pair<>("phone_requested", String.valueOf(isPhoneRequested)),
                new Pair<>("email_requested", String.valueOf(isEmailRequested))});
        return params;
    }

    // Variant 1 (created) takes email, name, surname, phone; any other variant (edited) takes name, surname, phone, email.
    private static final Map<String, String> createContactParams(boolean isEmailFilled, boolean isNameFilled, boolean isSurnameFilled, boolean isPhoneFilled, int variant) {
        Pair[] pairs;
        switch (variant) {
            case 1:
                pairs = new Pair[]{new Pair<>("name_filled", String.valueOf(isNameFilled)), new Pair<>("surname_filled", String.valueOf(isSurnameFilled)), new Pair<>("phone_number_filled", String.valueOf(isPhoneFilled)), new Pair<>("email_filled", String.valueOf(isEmailFilled))};
                return MapsKt.mapOf(pairs);
            default:
                // With arguments (true, false, false, true, 2) this yields email_filled "true",
                // name_filled "true", surname_filled "false" and phone_number_filled "false",
                // because each slot is read under a shifted key.
                pairs = new Pair[]{new Pair<>("email_filled", String.valueOf(isPhoneFilled)), new Pair<>("name_filled", String.valueOf(isEmailFilled)), new Pair<>("surname_filled", String.valueOf(isNameFilled)), new Pair<>("phone_number_filled", String.valueOf(isSurnameFilled))};
                return MapsKt.mapOf(pairs);
        }
    }

    public EventBillingContact$Edited(boolean isPhoneRequested, boolean isEmailRequested) {
        super(2, "billing_contacts_requested", "Запрошены биллинг поля", createRequestedParams(isPhoneRequested, isEmailRequested));
    }

    public EventBillingContact$Edited(boolean isEmailFilled, boolean isNameFilled, boolean isSurnameFilled, boolean isPhoneFilled, int variant) {
        // Only variant 1 selects the created name and description; 0, 2 or any other value selects
        // the edited pair.
        super(2, variant == 1 ? "billing_contact_created" : "billing_contact_edited", variant == 1 ? "Пользователь создал новый контакт" : "Пользователь отредактировал контакт", createContactParams(isEmailFilled, isNameFilled, isSurnameFilled, isPhoneFilled, variant));
    }

    public EventBillingContact$Edited(int classId, String name, String description, Map additionalParams) {
        super(classId, name, description, additionalParams);
    }
}
