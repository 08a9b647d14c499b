/*
 * Builds an apps_info JSON object for the request payload. Its fields are filled only when the
 * welcome tab feature is enabled along with its send flag. The fields are the shown welcome cards
 * from preferences, the install time scaled down by 1000, a launch counter, and, under a second
 * morda flag, the success request count. An object left empty is not sent at all.
 */
package com.yandex.lib.morda.common.appinfo;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.MordaFeature;
import com.yandex.browser.experiments.AppDataProvider;
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;
import com.yandex.lib.morda.common.MordaSuccessRequestsCounter;

import java.util.ArrayList;

import org.chromium.ui.base.SPenSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;

public final class AppsInfoParamsProvider extends BaseRequestParams {
    public final MordaSuccessRequestsCounter mordaSuccessRequestsCounter;

    public AppsInfoParamsProvider(MordaSuccessRequestsCounter mordaSuccessRequestsCounter) {
        super();
        this.mordaSuccessRequestsCounter = mordaSuccessRequestsCounter;
    }

    @Override
    public final Iterable getParams(RequestParamsCollector ticket) {
        ArrayList refs = ticket.refs;
        JSONObject appsInfo = new JSONObject();
        Features.WEB_STORE.isEnabled();
        Feature feature = Features.WELCOME_TAB_FEATURE;
        if (feature.isEnabled() && feature.getBooleanParam("send_welcome_info_to_morda")) {
            JSONArray shownWelcomes;
            String stringOrEmpty =
                    CommonPreferences.getStringOrEmpty("welcome_div_cards_info");
            // Stored text that does not parse as a JSON array falls back to an empty array instead
            // of failing the whole request.
            try {
                shownWelcomes = new JSONArray(stringOrEmpty);
            } catch (JSONException e) {
                shownWelcomes = new JSONArray();
            }
            SPenSupport.safePut(appsInfo, "shown_welcomes", shownWelcomes);
            // Integer division by 1000 drops the last three digits of the install time; for
            // example 1,700,000,123,456 gives 1,700,000,123.
            SPenSupport.safePut(
                    appsInfo,
                    "app_install_date",
                    AppDataProvider.sInstance.mFirstInstallTime / 1000L);
            // The launch counter defaults to 0 when the preference has no value.
            SPenSupport.safePut(
                    appsInfo,
                    "app_launch_counter",
                    CommonPreferences.getInt("setdefault_launch_counter", 0));
            MordaFeature mordaFeature = Features.MORDA;
            // Nested inside the welcome check, so the success counter is sent only when both
            // feature flags are on.
            if (mordaFeature.isEnabled()
                    && mordaFeature.getBooleanParam("send_morda_success_requests_to_backend")) {
                SPenSupport.safePut(
                        appsInfo,
                        "success_requests_counter",
                        mordaSuccessRequestsCounter.getMordaSuccessRequests());
            }
        }
        // An object with no keys yields null and no apps_info parameter, so the payload carries it
        // only when something was put into it.
        String appsInfoString = appsInfo.length() == 0 ? null : appsInfo.toString();
        if (appsInfoString != null) {
            ticket.payloadParam("apps_info", appsInfoString);
        }
        return refs;
    }
}
