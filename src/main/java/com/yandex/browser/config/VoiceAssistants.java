package com.yandex.browser.config;

import com.yandex.alice.AliceFeatureCore;

/**
 * The voice assistant ids a build offers (0 disabled, 1 Alice, 2 voice search) and the default
 * among them. Moved, bodies unchanged, out of VoiceAssistantsFragmentController, so that the
 * config classes that read them no longer wait on the settings screen.
 */
public final class VoiceAssistants {
    /**
     * Order matters because the first entry is the default: Alice (1) when the Alice feature is on
     * and the build is not Yandex Auto, otherwise voice search (2). Disabled (0) always comes
     * last.
     */
    public static Integer[] getAvailableAssistants() {
        AliceFeatureCore.getInstance().getClass();
        if (Features.ALICE.isEnabled() && !Config.isYandexAuto()) {
            return new Integer[]{1, 2, 0};
        }
        return new Integer[]{2, 0};
    }

    /**
     * Returns num when it is one of the available ids, otherwise the default; null also gives the
     * default. Example: 1 on a build without Alice returns 2.
     */
    public static int givenOrDefaultAssistant(Integer num) {
        if (num != null) {
            Integer[] availableAssistants = getAvailableAssistants();
            for (int i = 0; i < availableAssistants.length; i++) {
                if (availableAssistants[i] == num) {
                    return num.intValue();
                }
            }
        }
        return getAvailableAssistants()[0].intValue();
    }
}
