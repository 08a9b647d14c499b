package com.yandex.browser.report;

import android.net.Uri;

import androidx.core.util.Consumer;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.net.YandexCookieAwareDispatcher;
import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.utils.ReporterUtils;
import com.yandex.report.ReportManager;

import flex.utils.android.DimensionKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One class with two behaviours chosen by mKind. Kind 0 enriches and logs an "external app intent"
 * event, and kind 1 fills an RTErrorDelegate. The meaning of mFlag depends on the kind.
 */
public final class ExternalAppReportConsumer implements Consumer {

    public final int mKind;
    public final boolean mFlag;
    public final Serializable mPayload;

    /**
     * The passed map is mutated in place by accept() and then logged.
     */
    public ExternalAppReportConsumer(HashMap hashMap, boolean skipReqidKeys) {
        this.mKind = 0;
        this.mFlag = skipReqidKeys;
        this.mPayload = hashMap;
    }

    public ExternalAppReportConsumer(Throwable error, boolean networkError) {
        this.mKind = 1;
        this.mPayload = error;
        this.mFlag = networkError;
    }

    @Override
    public final void accept(Object obj) {
        boolean flag = this.mFlag;
        Serializable serializable = this.mPayload;
        switch (this.mKind) {
            case 0:
                HashMap hashMap = (HashMap) serializable;
                Map<?, ?> map = (Map<?, ?>) obj;
                // An entry is skipped when its key is null, its host gives no yandex_suffix, or
                // its i value is empty. Entries that share a suffix overwrite one another, so the
                // last one wins.
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    String key = (String) entry.getKey();
                    String yandex_suffix = key == null ? null : UrlUtils.getYandexHostTld(Uri.parse(key).getHost());
                    String identity = ((YandexCookieAwareDispatcher.YandexCookies) entry.getValue()).getI();
                    if (yandex_suffix != null && !DimensionKt.isEmpty(identity)) {
                        String cookieKey = "icookie." + yandex_suffix;
                        // When mFlag is set, cookie keys that match reqidSuffixPattern are
                        // dropped.
                        if (!flag || !ReporterUtils.reqidSuffixPattern.containsMatchIn(cookieKey)) {
                            hashMap.put(cookieKey, identity);
                        }
                    }
                }
                ReportManager.getReporter("main").logEvent("external app intent", hashMap);
                return;
            // Every kind other than 0 takes the error path.
            default:
                Throwable th = (Throwable) serializable;
                ((RTErrorDelegate) obj).setStacktrace(th);
                ((RTErrorDelegate) obj).additional.put("network_error", flag);
                return;
        }
    }
}
