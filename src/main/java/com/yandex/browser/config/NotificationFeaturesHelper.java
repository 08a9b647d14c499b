/*
 * Answers whether a notification type is forced to a given value by a feature's string-enum
 * parameter; only dashboard_notification and search_notification are recognized.
 */
package com.yandex.browser.config;

public final class NotificationFeaturesHelper {
    public static boolean isDisabledInNotifications(String notificationType) {
        return isForcedWithParam(Features.NOTIFICATIONS, notificationType, "disabled");
    }

    /**
     * With NOTIFICATIONS enabled and its search_notification parameter set to "disabled", a call
     * for "search_notification" expecting "disabled" returns true. A disabled feature or an
     * unknown type returns false.
     */
    public static boolean isForcedWithParam(Alice alice, String notificationType, String expectedValue) {
        String stringEnumParam;
        if (!alice.isEnabled()) {
            return false;
        }
        switch (notificationType) {
            case "dashboard_notification":
                stringEnumParam = alice.getStringEnumParam("dashboard_notification");
                break;
            case "search_notification":
                stringEnumParam = alice.getStringEnumParam("search_notification");
                break;
            default:
                return false;
        }
        return expectedValue.equals(stringEnumParam);
    }

    public static boolean searchExplicitlyDisabled() {
        return isDisabledInNotifications("search_notification");
    }
}
