/*
 * Two top-level-domain lists: the main set has thirteen entries, and the team set has only ru.
 */
package com.yandex.browser.experiments;

public abstract class SuperAppExperimentsCookieControllerKt {
    public static final String[] YANDEX_AB_TLDS = {"ru", "ua", "by", "kz", "uz", "com", "com.tr", "lv", "ee", "pl",
            "lt", "fi", "eu"};
    public static final String[] YANDEX_TEAM_AB_TLDS = {"ru"};
}
