/*
 * Writes native feature flags into a JSON array that the caller hands in inside a
 * SplitInstallReporter's reporter field. Each instance is fixed at construction to one integer
 * selector, and writeFeatures switches on it to append one or more objects of the form {"feature":
 * name, "enabled": true}. Some selectors always add their entry. Others also check Features flags
 * or ConfigCore parameters and add variant entries only when those are on. Any exception raised
 * while building the JSON leaves writeFeatures unchanged and unwrapped.
 */
package com.yandex.feedback;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.promo.features.serialization.PromoFeature;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves many promo features, and the selector passed to the constructor decides which
 * entries this instance contributes.
 */
public final class NativeFeedbackPromoFeature implements PromoFeature {

    /**
     * Selector for the switch in writeFeatures; 0 through 12 pick named features and any other
     * value, negatives included, falls to the "tiles" default.
     */
    public final int classId;

    @Override
    public final void writeFeatures(SplitInstallReporter splitInstallReporter) {
        try {
            // Each case reads the array from the reporter's reporter field; if that field holds
            // anything other than a JSONArray, the cast throws ClassCastException, which the catch
            // below rethrows.
            switch (this.classId) {
                case 0:
                    JSONArray jSONArray = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("feature", "native_feedback");
                    jSONObject.put("enabled", true);
                    // The entry is appended only when both keys are present, and both were put
                    // just above, so a plain case adds exactly one object.
                    if (jSONObject.has("feature") && jSONObject.has("enabled")) {
                        jSONArray.put(jSONObject);
                        return;
                    }
                    return;
                case 1:
                    SplitInstallReporter splitInstallReporter2 = splitInstallReporter;
                    JSONArray jSONArray2 = (JSONArray) splitInstallReporter2.reporter;
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("feature", "complex_queries");
                    jSONObject2.put("enabled", true);
                    if (jSONObject2.has("feature") && jSONObject2.has("enabled")) {
                        jSONArray2.put(jSONObject2);
                        return;
                    }
                    return;
                case 2:
                    SplitInstallReporter splitInstallReporter3 = splitInstallReporter;
                    JSONArray jSONArray3 = (JSONArray) splitInstallReporter3.reporter;
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("feature", "coral_alice_icon");
                    jSONObject3.put("enabled", true);
                    if (jSONObject3.has("feature") && jSONObject3.has("enabled")) {
                        jSONArray3.put(jSONObject3);
                        return;
                    }
                    return;
                case 3:
                    JSONArray jSONArray4 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("feature", "div_stocks_chart_custom_view");
                    jSONObject4.put("enabled", true);
                    if (jSONObject4.has("feature") && jSONObject4.has("enabled")) {
                        jSONArray4.put(jSONObject4);
                        return;
                    }
                    return;
                case 4:
                    JSONArray jSONArray5 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put("feature", "flex_custom_layout");
                    jSONObject5.put("enabled", true);
                    if (jSONObject5.has("feature") && jSONObject5.has("enabled")) {
                        jSONArray5.put(jSONObject5);
                        return;
                    }
                    return;
                case 5:
                    JSONArray jSONArray6 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("feature", "flex_ntp_div_view_caching");
                    jSONObject6.put("enabled", true);
                    if (jSONObject6.has("feature") && jSONObject6.has("enabled")) {
                        jSONArray6.put(jSONObject6);
                        return;
                    }
                    return;
                case 6:
                    SplitInstallReporter splitInstallReporter4 = splitInstallReporter;
                    JSONArray jSONArray7 = (JSONArray) splitInstallReporter4.reporter;
                    JSONObject jSONObject7 = new JSONObject();
                    jSONObject7.put("feature", "morda_feed_ads");
                    jSONObject7.put("enabled", true);
                    if (jSONObject7.has("feature") && jSONObject7.has("enabled")) {
                        jSONArray7.put(jSONObject7);
                        return;
                    }
                    return;
                case 7:
                    JSONArray jSONArray8 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject8 = new JSONObject();
                    jSONObject8.put("feature", "morda_modes");
                    jSONObject8.put("enabled", true);
                    if (jSONObject8.has("feature") && jSONObject8.has("enabled")) {
                        jSONArray8.put(jSONObject8);
                        return;
                    }
                    return;
                case 8:
                    SplitInstallReporter splitInstallReporter5 = splitInstallReporter;
                    JSONArray jSONArray9 = (JSONArray) splitInstallReporter5.reporter;
                    JSONObject jSONObject9 = new JSONObject();
                    jSONObject9.put("feature", "searchapp_yandex_logo_home_button");
                    jSONObject9.put("enabled", true);
                    if (jSONObject9.has("feature") && jSONObject9.has("enabled")) {
                        jSONArray9.put(jSONObject9);
                        return;
                    }
                    return;
                case 9:
                    JSONArray jSONArray10 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject10 = new JSONObject();
                    jSONObject10.put("feature", "profile_login");
                    jSONObject10.put("enabled", true);
                    if (jSONObject10.has("feature") && jSONObject10.has("enabled")) {
                        jSONArray10.put(jSONObject10);
                    }

                    // Case 9 always adds "profile_login" first, then up to two extra entries
                    // driven by parameters of the SEARCHAPP_PROFILE_LOGIN feature, giving one to
                    // three objects.
                    SectionsFeature feature1 = Features.SEARCHAPP_PROFILE_LOGIN;
                    // getClass forces a NullPointerException here if the feature constant is null,
                    // before the parameter lookup runs.
                    feature1.getClass();
                    // The parameter defaults to false, so the redesign entry appears only when the
                    // config sets "morda_login_button_redesign" to true.
                    if (ConfigCore.getParam_gJ3kvFI(feature1, "morda_login_button_redesign", false)) {
                        JSONObject profile_login_morda_button_redesign = new JSONObject();
                        profile_login_morda_button_redesign.put("feature", "profile_login_morda_button_redesign");
                        profile_login_morda_button_redesign.put("enabled", true);
                        if (profile_login_morda_button_redesign.has("feature") && profile_login_morda_button_redesign.has("enabled")) {
                            jSONArray10.put(profile_login_morda_button_redesign);
                        }
                    }

                    SectionsFeature feature2 = Features.SEARCHAPP_PROFILE_LOGIN;
                    feature2.getClass();
                    // Checked on its own, not as an else branch, so with both parameters true the
                    // array gets profile_login, profile_login_morda_button_redesign and
                    // profile_login_service_auth in that order.
                    if (ConfigCore.getParam_gJ3kvFI(feature2, "bottom_sheet_service_web_auth", false)) {
                        JSONObject profile_login_service_auth = new JSONObject();
                        profile_login_service_auth.put("feature", "profile_login_service_auth");
                        profile_login_service_auth.put("enabled", true);
                        if (profile_login_service_auth.has("feature") && profile_login_service_auth.has("enabled")) {
                            jSONArray10.put(profile_login_service_auth);
                            return;
                        }
                        return;
                    }
                    return;
                case 10:
                    SplitInstallReporter splitInstallReporter6 = splitInstallReporter;
                    JSONArray jSONArray11 = (JSONArray) splitInstallReporter6.reporter;
                    JSONObject jSONObject11 = new JSONObject();
                    jSONObject11.put("feature", "switch_language");
                    jSONObject11.put("enabled", true);
                    if (jSONObject11.has("feature") && jSONObject11.has("enabled")) {
                        jSONArray11.put(jSONObject11);
                        return;
                    }
                    return;
                case 11:
                    JSONArray jSONArray12 = (JSONArray) splitInstallReporter.reporter;
                    // Case 11 adds nothing unconditionally; with both flags off the array is left
                    // untouched.
                    if (Features.MODERN_VOICE_SEARCH.isEnabled()) {
                        JSONObject jSONObject12 = new JSONObject();
                        jSONObject12.put("feature", "modern_voice_search");
                        jSONObject12.put("enabled", true);
                        if (jSONObject12.has("feature") && jSONObject12.has("enabled")) {
                            jSONArray12.put(jSONObject12);
                        }
                    }
                    // VOICE_SEARCH_2024 always adds two entries together, "voice_search_2024" and
                    // "voice_search_2024_div_custom_only", so with MODERN_VOICE_SEARCH also on the
                    // array gains three objects.
                    if (Features.VOICE_SEARCH_2024.isEnabled()) {
                        JSONObject jSONObject13 = new JSONObject();
                        jSONObject13.put("feature", "voice_search_2024");
                        jSONObject13.put("enabled", true);
                        if (jSONObject13.has("feature") && jSONObject13.has("enabled")) {
                            jSONArray12.put(jSONObject13);
                        }
                        JSONObject jSONObject14 = new JSONObject();
                        jSONObject14.put("feature", "voice_search_2024_div_custom_only");
                        jSONObject14.put("enabled", true);
                        if (jSONObject14.has("feature") && jSONObject14.has("enabled")) {
                            jSONArray12.put(jSONObject14);
                            return;
                        }
                        return;
                    }
                    return;
                case 12:
                    JSONArray jSONArray13 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject15 = new JSONObject();
                    jSONObject15.put("feature", "zero_suggest");
                    jSONObject15.put("enabled", true);
                    if (jSONObject15.has("feature") && jSONObject15.has("enabled")) {
                        jSONArray13.put(jSONObject15);
                    }

                    // "zero_suggest" is added above no matter what; the redesign flag only decides
                    // whether a second entry follows.
                    Feature feature = Features.SUGGEST_SEARCHAPP_REDESIGN_2025;
                    if (feature.isEnabled()) {
                        JSONObject jSONObject16 = new JSONObject();
                        // Exactly one redesign name is chosen. For example, flag on with
                        // small_font_size_enabled true gives "zero_suggest" plus
                        // "zero_suggest_redesign_small_fonts", and with it false or unset gives
                        // "zero_suggest" plus "zero_suggest_redesign".
                        if (ConfigCore.getParam_gJ3kvFI(feature, "small_font_size_enabled", false)) {
                            jSONObject16.put("feature", "zero_suggest_redesign_small_fonts");
                        } else {
                            jSONObject16.put("feature", "zero_suggest_redesign");
                        }
                        jSONObject16.put("enabled", true);
                        if (jSONObject16.has("feature") && jSONObject16.has("enabled")) {
                            jSONArray13.put(jSONObject16);
                            return;
                        }
                        return;
                    }
                    return;
                // Catches every selector not listed above, so an unexpected value still writes the
                // "tiles" entry instead of failing.
                default:
                    JSONArray jSONArray14 = (JSONArray) splitInstallReporter.reporter;
                    JSONObject jSONObject17 = new JSONObject();
                    jSONObject17.put("feature", "tiles");
                    jSONObject17.put("enabled", true);
                    if (jSONObject17.has("feature") && jSONObject17.has("enabled")) {
                        jSONArray14.put(jSONObject17);
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers checked JSONException from put, which writeFeatures cannot
            // declare, and rethrow passes the original exception on unchanged.
            throw rethrow(thrown);
        }
    }

    public NativeFeedbackPromoFeature(int i) {
        this.classId = i;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the exception is thrown as is; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
