/*
 * Rewrites a URL that matches a service pattern into an alias URL of the form
 * "[prefix]service.domain/rest". Patterns are tried in list order, and the first one that matches
 * with non-empty groups 1 and 2 gives the result. A pattern whose use throws IllegalStateException
 * is logged and then disabled for the life of this instance.
 */
package com.yandex.browser.dashboard.dashboardservice.alias;

import com.yandex.browser.report.MainReporter;
import android.text.TextUtils;


import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.xplat.xflags.VarVertex;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServicesAliasInfoProvider
        implements DashboardAliasInfoProvider {

    /**
     * A null slot marks a pattern disabled after a failure, and the loop skips it.
     */
    public final LazyPattern[] mPatterns;

    public ServicesAliasInfoProvider(List<String> patternsList) {
        // Only a null list falls back to the two built-in patterns; an empty list is kept as
        // given.
        if (patternsList == null) {
            patternsList = Arrays.asList(
                    "^(?:www\\.|m\\.|)(yandex\\.(?:ru|by|ua|kz))\\/(images|pogoda|maps|collections|video|blog|games|local|efir|metro|news|uslugi|q|tutor|sport|forms|bus|znatoki|internet|time)(?:\\/|$)(.*)",
                    "^(?:www\\.|m\\.|)(ya\\.ru)/(images|video)(?:/|$)(.*)");
        }
        mPatterns = LazyPattern.createPatternArray(patternsList);
    }

    @Override
    public VarVertex getAliasInfo(DashboardUrl dashboardUrl) {
        for (int i = 0; i < mPatterns.length; i++) {
            if (mPatterns[i] != null) {
                try {
                    Matcher matcher = ((Pattern) mPatterns[i].get()).matcher(dashboardUrl.mUnifiedUrl.asString);
                    // lookingAt anchors the match at the start of the string but does not require
                    // the whole string to match.
                    if (matcher.lookingAt()) {
                        String domain = matcher.group(1);
                        String service = matcher.group(2);
                        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(service)) {
                            String pattern = ((Pattern) mPatterns[i].get()).pattern();
                            String scheme = "http://";
                            // Only patterns for other hosts get the "mobile." prefix.
                            String prefix = pattern.contains("yandex") || pattern.contains("(ya\\.ru") ? "" : "mobile.";
                            String additionalPath = matcher.group(3);
                            StringBuilder path = new StringBuilder().append(prefix).append(service).append(".").append(domain);
                            // For asString "yandex.ru/maps/213", groups are "yandex.ru", "maps"
                            // and "213", giving "maps.yandex.ru/213"; for "yandex.ru/maps", group
                            // 3 is "" and the result is "maps.yandex.ru/".
                            String subPath = additionalPath != null ? "/" + additionalPath : "";
                            String aliasUrl = UrlUtils.addHttpOrHttpsPrefix(path.append(subPath).toString(), scheme);
                            return new VarVertex(aliasUrl);
                        }
                    }
                } catch (IllegalStateException e) {
                    MainReporter.logError("Pattern apply error",
                            "with url " + dashboardUrl.mUnifiedUrl.originUrl + " and pattern " + mPatterns[i],
                            e);
                    // The slot is disabled so later calls skip this pattern; the loop continues
                    // with the next one.
                    mPatterns[i] = null;
                }
            }
        }
        return null;
    }
}
