/*
 * Decides whether the Alice chat should be shown for a given launch source. The aliceAiChatEnabled
 * preference can veto everything first, and then per-source feature flags can veto. Finally, Alice
 * Pro mode forces true, and otherwise a remote flag decides.
 */
package com.yandex.browser.speech.alice;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.alice.pro.AliceProGlobalController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchplugin.dialog.AliceLib;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AliceShowChatConditions {
    public final Optional aliceProGlobalController;
    public final PreferencesManager preferencesManager;

    public AliceShowChatConditions(PreferencesManager preferencesManager2, Optional optional) {
        this.aliceProGlobalController = optional;
        this.preferencesManager = preferencesManager2;
    }

    public final boolean shouldShowChatForAlice(int i) {
        BackgroundLoggerWrapper backgroundLoggerWrapper;
        Alice alice = Features.AI_CHAT_ALICE;
        // When the cloud settings flag is on, the aliceAiChatEnabled preference must be true; if
        // it is false, the answer is false whatever the source.
        if (ConfigCore.getParam_gJ3kvFI(alice, "cloud_settings_enabled", false)
                && !((Boolean) this.preferencesManager.aliceAiChatEnabled.retrieve()).booleanValue()) {
            return false;
        }
        // Only ordinals 0, 1, 2 and 5 can reach the checks below, and 0 to 2 do so only when their
        // own flag does not veto.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i)) {
            case 0:
                if (alice.isEnabled() && alice.getBooleanParamUnchecked("spotter_opens_cloud")) {
                    return false;
                }
                break;
            case 1:
                if (alice.isEnabled() && alice.getBooleanParamUnchecked("assistant_opens_cloud")) {
                    return false;
                }
                break;
            case 2:
                if (Features.CORAL_ALICE.getWebAlice()) {
                    return false;
                }
                break;
            case 3:
            case 4:
                // These sources never open the chat.
                backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                SearchLibCommon.impl().mVoiceEngine.getVoiceEngineType();
                Config.isSearchApp();
                return false;
            case 5:
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return false;
        }
        // The Optional may hold no provider; when it holds one whose controller reports Pro mode
        // in the Alice preferences, the chat is shown.
        Provider provider = (Provider) this.aliceProGlobalController.value;
        if (provider != null) {
            AliceProGlobalController aliceProGlobalController2 = (AliceProGlobalController) provider.get();
            if (aliceProGlobalController2 != null && ((DefaultAlicePreferences) ((AliceLib) aliceProGlobalController2.aliceLib.get()).mConfiguration.mPreferences).getAliceProMode()) {
                return true;
            }
        }
        AliceV2Feature aliceV2Feature = Features.ALICE_V2;
        // Otherwise the result is the hide_alice_cloud parameter, default false. For example,
        // ordinal 5 with no Pro mode and the parameter unset gives false.
        return ConfigCore.getParam_gJ3kvFI(aliceV2Feature, "hide_alice_cloud", false);
    }
}
