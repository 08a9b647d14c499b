/*
 * Writes one promo feature entry, a JSON object with "feature" and "enabled" keys, into the
 * JSONArray held by the reporter passed to writeFeatures. The entry depends on $r8$classId, which
 * the chosen constructor fixes: 0 writes "default_browser_available" after getting the Lazy
 * external browser state, and 1 writes "ai_chat_alice_promo" from the Optional settings status.
 * The enabledStatus field holds either the Lazy or the Optional, so its cast must match the id.
 */
package ru.yandex.searchplugin.morda.promo;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.aichat.promo.SearchAppAiChatAliceEnabledInSettingsStatus;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.promo.features.serialization.PromoFeature;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;


import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.searchplugin.utils.PreferenceRetrieveCallable;
import ru.yandex.searchplugin.navigation.ExternalBrowserEnabledStateImpl;

public final class ExternalBrowserPromoFeature implements PromoFeature {
    /**
     * Any value other than 0 takes the Alice chat branch, but the constructors only ever set 0 or
     * 1.
     */
    public final int $r8$classId;
    public final Object enabledStatus;

    /**
     * Pairs id 0 with the Lazy, so writeFeatures casts enabledStatus back to Lazy.
     */
    public /* synthetic */ ExternalBrowserPromoFeature(Application application, Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl) {
        this.$r8$classId = 0;
        this.enabledStatus = yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
    }

    public /* synthetic */ ExternalBrowserPromoFeature(Optional optional) {
        this.$r8$classId = 1;
        this.enabledStatus = optional;
    }

    @Override
    public final void writeFeatures(SplitInstallReporter splitInstallReporter) {
        boolean enabled;
        // Exceptions from the JSON calls or the preference read are rethrown unchanged, so callers
        // can get a checked JSONException even though no throws clause is declared.
        try {
            switch (this.$r8$classId) {
                case 0:
                    // The state is resolved, but the default browser feature is always reported as disabled.
                    ((ExternalBrowserEnabledStateImpl) ((Lazy) this.enabledStatus).get()).getClass();
                    JSONObject defaultBrowserJson = new JSONObject();
                    defaultBrowserJson.put("feature", "default_browser_available");
                    defaultBrowserJson.put("enabled", false);
                    // has() checks keys, not values, so an "enabled" of false still passes and the
                    // entry is appended.
                    if (defaultBrowserJson.has("feature") && defaultBrowserJson.has("enabled")) {
                        ((JSONArray) splitInstallReporter.reporter).put(defaultBrowserJson);
                    }
                    return;
                default:
                    JSONObject createJsonPair = new JSONObject().put("feature", "ai_chat_alice_promo");
                    SearchAppAiChatAliceEnabledInSettingsStatus searchAppAiChatAliceEnabledInSettingsStatus =
                            (SearchAppAiChatAliceEnabledInSettingsStatus) ((Optional) this.enabledStatus).value;
                    if (searchAppAiChatAliceEnabledInSettingsStatus != null) {
                        PreferenceHolder preferenceHolder = searchAppAiChatAliceEnabledInSettingsStatus.preferencesManager.aliceAiChatEnabled;
                        // Unboxes the Boolean that YPay.runOnUiThreadBlocking returns for a
                        // PreferenceRetrieveCallable over aliceAiChatEnabled; a null result would
                        // throw NullPointerException here.
                        enabled = ((Boolean) YPay.runOnUiThreadBlocking(new PreferenceRetrieveCallable(preferenceHolder))).booleanValue();
                    } else {
                        // An empty Optional means the feature is reported as
                        // {"feature":"ai_chat_alice_promo","enabled":true}.
                        enabled = true;
                    }
                    createJsonPair.put("enabled", enabled);
                    if (createJsonPair.has("feature") && createJsonPair.has("enabled")) {
                        ((JSONArray) splitInstallReporter.reporter).put(createJsonPair);
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
