package com.yandex.browser.dashboard.dashboardservice.alias;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.xplat.xflags.VarVertex;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TurboAliasInfoProvider
        implements DashboardAliasInfoProvider {
    /**
     * Group 1 captures the value of text= or turbo_url= up to the next & or #, the path after
     * /amp/s/, or everything after #ampshare=.
     */
    public static final List<String> DEFAULT_PATTERNS = Arrays.asList(
            "^(?:www\\.|m\\.|)yandex\\.(?:com\\.tr|com|by|ru|ua|kz)/turbo\\?.*text=(http[^&#]+)",
            "^(?:www\\.|m\\.|)news.yandex\\.(?:com\\.tr|com|by|ru|ua|kz)/yandsearch/?\\?.*turbo_url=(http[^&#]+)",
            "^(?:www\\.)?google\\.(?:by|ru|com\\.ua|kz|com|com\\.tr)/amp/s/([^?&#]+)",
            "^(?:www\\.)?google\\.(?:by|ru|com\\.ua|kz|com|com\\.tr)/.*#ampshare=(.+)");
    public final LazyPattern[] mPatterns;

    public TurboAliasInfoProvider(List<String> patternsList) {
        if (patternsList == null) {
            patternsList = DEFAULT_PATTERNS;
        }
        mPatterns = LazyPattern.createPatternArray(patternsList);
    }

    @Override
    public VarVertex getAliasInfo(DashboardUrl dashboardUrl) {
        for (int i = 0; i < mPatterns.length; i++) {
            try {
                if (mPatterns[i] != null) {
                    Matcher matcher = ((Pattern) mPatterns[i].get()).matcher(dashboardUrl.mUnifiedUrl.asString);
                    String targetUrl = matcher.lookingAt() ? matcher.group(1) : null;
                    if (targetUrl != null) {
                        String aliasUrl = UrlUtils.addHttpOrHttpsPrefix(Uri.decode(targetUrl), "http://");
                        return new VarVertex(aliasUrl);
                    }
                }
            } catch (IllegalStateException e) {
                // Unlike the services provider, the failure is not logged before the slot is
                // cleared.
                mPatterns[i] = null;
            }
        }
        return null;
    }
}
