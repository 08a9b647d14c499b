/*
 * Picks backend URLs from the feature config's enum params, but only when that feature is enabled.
 * It returns null when the feature is disabled or the value is not recognised. Each getter maps
 * fixed names to preset URLs and reads a free-form param for "custom".
 */
package com.yandex.alice;

import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Features;

public final class AliceDebugConfigImpl implements AliceDebugConfig {
    @Override // com.yandex.alice.AliceDebugConfig
    public final String getBassUrl() {
        Alice alice = Features.ALICE;
        if (!alice.isEnabled()) {
            return null;
        }
        String stringEnumParam = alice.getStringEnumParam("bass_backend");
        // Throws NullPointerException on a null param before the string switch runs.
        stringEnumParam.getClass();
        // For example, "testing" gives the preset testing URL, while an unknown value such as
        // "prod" falls to default and gives null.
        switch (stringEnumParam) {
            case "testing":
                return "http://cards-testing.example/";
            case "custom":
                // The custom value is returned as read, with no checks here.
                return alice.getStringParam("bass_backend_custom");
            case "experimental":
                return "http://backend-experimental.example:9097/";
            default:
                return null;
        }
    }

    @Override // com.yandex.alice.AliceDebugConfig
    public final String getVinsUrl() {
        Alice alice = Features.ALICE;
        if (!alice.isEnabled()) {
            return null;
        }
        String stringEnumParam = alice.getStringEnumParam("vins_backend");
        stringEnumParam.getClass();
        // Also accepts a "development" option, which the bass switch lacks.
        switch (stringEnumParam) {
            case "testing":
                return "https://testing.example/speechkit/app/pa/";
            case "custom":
                return alice.getStringParam("vins_backend_custom");
            case "experimental":
                return "https://experiments.dev.example/speechkit/app/pa/";
            case "development":
                return "https://dev.example/speechkit/app/pa/";
            default:
                return null;
        }
    }
}
