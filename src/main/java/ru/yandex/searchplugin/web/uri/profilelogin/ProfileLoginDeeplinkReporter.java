/*
 * Sends a "profile login deeplink" event to the "main" reporter. The event carries the deeplink
 * authority plus the profile-state parameter from the injected provider.
 */
package ru.yandex.searchplugin.web.uri.profilelogin;

import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl;
import com.yandex.report.ReportManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProfileLoginDeeplinkReporter {
    public final ProfileLoginLogParamsProviderImpl paramsProvider;

    public ProfileLoginDeeplinkReporter(ProfileLoginLogParamsProviderImpl paramsProvider) {
       this.paramsProvider = paramsProvider;
    }

    public final void logEvent(String authority) {
       // mapOf takes pairs, so the provider's value goes in as a second attribute next to the
       // authority.
       ReportManager.getReporter("main").logEvent("profile login deeplink", MapsKt.mapOf(new Pair("authority", authority), this.paramsProvider.getProfileStateParamValue()));
    }
}
