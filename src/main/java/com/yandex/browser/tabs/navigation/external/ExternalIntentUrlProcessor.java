/*
 * Turns an intent: URL into the plain URL carried in its data. It does this only when the intent
 * names a package that can handle browsable http VIEW links, that package does not start with a
 * super-app prefix, and the data URL does not start with a prefix from the whitelist feature.
 * Every other path returns a ProcessResult with a null URL. Every result, whatever the path, has
 * false as its second argument.
 */
package com.yandex.browser.tabs.navigation.external;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.yandex.browser.config.DashboardMappingFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.navigation.ExternalNavigationParams;

import java.net.URISyntaxException;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import com.yandex.browser.utils.BrowserAppUtils$SuperAppPackages;

public final class ExternalIntentUrlProcessor implements ExternalAppNavigationProcessor {
    public final Application context;

    public ExternalIntentUrlProcessor(Application context) {
        this.context = context;
    }

    @Override
    public final ProcessResult process(ExternalNavigationParams externalNavigationParams) {
        Intent intent = null;
        try {
            // Flag 1 parses the string as an intent: URI. A parse failure leaves intent null and
            // yields the neutral result.
            intent = Intent.parseUri(externalNavigationParams.url, 1);
        } catch (URISyntaxException unused) {
        }
        if (intent != null) {
            String packageName = intent.getPackage();
            if (packageName != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String dataString = uri.toString();
                    if (dataString != null) {
                        // This probe intent with a bare http URI checks whether the named package
                        // behaves like a browser, independently of the intent's own data.
                        Intent browsableIntent = new Intent().setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE");
                        Uri httpUri = Uri.fromParts("http", "", null);
                        browsableIntent.setData(httpUri);
                        browsableIntent.setPackage(packageName);
                        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browsableIntent, 983040);
                        // Ссылка отдаётся в приложение-браузер, только если это не суперапп и ссылки нет в белом списке
                        if ((resolveInfo != null ? resolveInfo.activityInfo : null) != null) {
                            // Used as a set of markers: 0 records a super-app prefix match and 1
                            // records a whitelist prefix match.
                            ArrayList<Integer> matches = new ArrayList<>();
                            for (Object prefix : (Iterable) BrowserAppUtils$SuperAppPackages.PACKAGE_PREFIXES) {
                                if (StringsKt.startsWith(packageName, (String) prefix, false)) {
                                    matches.add(0);
                                    break;
                                }
                            }
                            DashboardMappingFeature featureWhiteList = Features.EXTERNAL_INTENT_WHITELIST;
                            // With the whitelist feature off, any non-superapp package that can
                            // handle browsable http links gets its data URL returned.
                            if (matches.contains(0) || !featureWhiteList.isEnabled()) {
                                // Nulling the feature skips the whitelist scan when the package
                                // already matched a super-app prefix or the feature is disabled.
                                featureWhiteList = null;
                            }
                            if (featureWhiteList != null) {
                                // Each whitelist entry is treated as a case-sensitive prefix of
                                // the data string, and the first hit ends the scan.
                                for (String whitelisted : (String[]) ((Lazy) featureWhiteList.mappingDelegate).getValue()) {
                                    if (StringsKt.startsWith(dataString, whitelisted, false)) {
                                        matches.add(1);
                                        break;
                                    }
                                }
                            }
                            // A super-app package gives null, and so does a data string starting
                            // with a whitelisted prefix. Otherwise the data string itself is
                            // returned for opening.
                            return matches.contains(0) ? new ProcessResult(null, false) : matches.contains(1) ? new ProcessResult(null, false) : new ProcessResult(dataString, false);
                        }
                        // The package cannot resolve a browsable http activity, so the link is not
                        // redirected.
                        return new ProcessResult(null, false);
                    }
                }
            }
            // Reached when the intent has no package or no data URI.
            return new ProcessResult(null, false);
        }
        return new ProcessResult(null, false);
    }
}
