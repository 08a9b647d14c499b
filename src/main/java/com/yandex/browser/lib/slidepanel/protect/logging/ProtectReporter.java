/*
 * Logs neuroprotect UI events to the reporter named "main". The three public report methods turn
 * an int code or a permission flag into string parameters and pass them to reportEvent.
 * reportEvent adds the active tab's url, or "incognito", and calls logEvent. The optional
 * ActiveTabProvider is queried at each event, so the url reflects whichever tab is active at that
 * moment.
 */
package com.yandex.browser.lib.slidepanel.protect.logging;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.chromium.content_public.browser.WebContents;

public final class ProtectReporter {
    public final Optional<ActiveTabProvider> activeTabProvider;
    public final AbstractReporter mainReporter;

    public ProtectReporter(Optional<ActiveTabProvider> activeTabProvider) {
        this.activeTabProvider = activeTabProvider;
        this.mainReporter = ReportManager.getReporter("main");
    }

    public final void reportBalloonShown(int type) {
        String str;
        // Codes 1 to 5 map to HTTPS, HTTP, SSL_ERROR, PHISHING_SSL and PHISHING_NO_SSL; any other
        // value reaches throw null, which raises NullPointerException.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type == 5) {
                            str = "PHISHING_NO_SSL";
                        } else {
                            throw null;
                        }
                    } else {
                        str = "PHISHING_SSL";
                    }
                } else {
                    str = "SSL_ERROR";
                }
            } else {
                str = "HTTP";
            }
        } else {
            str = "HTTPS";
        }
        // Locale.ROOT keeps the result independent of the device locale, so code 4 always logs
        // "phishing_ssl".
        String lowerCase = str.toLowerCase(Locale.ROOT);
        reportEvent("neuroprotect balloon shown", MapsKt.mapOf(new Pair("type", lowerCase)));
    }

    public final void reportDeleteCookieClicked(int type) {
        String str;
        // Codes 1, 2 and 3 map to DELETE, DISMISS and CLOSE; any other value raises
        // NullPointerException through throw null.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    str = "CLOSE";
                } else {
                    throw null;
                }
            } else {
                str = "DISMISS";
            }
        } else {
            str = "DELETE";
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Pair pair = new Pair("type", lowerCase);
        // Stays empty when there is no provider, no active tab, or the tab has no url.
        String url = "";
        Optional<ActiveTabProvider> optional = this.activeTabProvider;
        ActiveTabProvider activeTabProvider = optional.value;
        TabController tabController = null;
        if (activeTabProvider != null) {
            tabController = activeTabProvider.getValue();
        }
        if (tabController != null) {
            String url2 = tabController.getUrl();
            if (url2 != null) {
                url = url2;
            }
        }
        // reportEvent appends its own "url" pair with MapsKt.plus, and the right-hand map wins on
        // equal keys, so this url is replaced: in incognito the logged url becomes "incognito".
        reportEvent("neuroprotect cookie clicked", MapsKt.mapOf(pair, new Pair("url", url)));
    }

    /**
     * The permission name is logged unchanged as "type"; enabled becomes "on" and disabled "off".
     */
    public final void reportPermissionChanged(String permission, boolean enabled) {
        String str;
        Pair pair = new Pair("type", permission);
        if (enabled) {
            str = "on";
        } else {
            str = "off";
        }
        reportEvent("neuroprotect permission changed", MapsKt.mapOf(pair, new Pair("value", str)));
    }

    public final void reportEvent(String eventName, Map<String, String> data) {
        String url;
        boolean isIncognito;
        WebContents webContents;
        String url2;
        Optional<ActiveTabProvider> optional = this.activeTabProvider;
        ActiveTabProvider activeTabProvider = optional.value;
        TabController tabController = null;
        if (activeTabProvider != null) {
            tabController = activeTabProvider.getValue();
        }
        // No provider, no active tab or no WebContents all count as not incognito, so the real url
        // is looked up.
        if (tabController == null || (webContents = tabController.getWebContents()) == null) {
            isIncognito = false;
        } else {
            isIncognito = webContents.isIncognito();
        }
        if (isIncognito) {
            url = "incognito";
        } else {
            // The provider is asked again here, so the url comes from a second getValue call
            // rather than the tab checked above.
            ActiveTabProvider activeTabProvider2 = optional.value;
            TabController tabController2 = null;
            if (activeTabProvider2 != null) {
                tabController2 = activeTabProvider2.getValue();
            }
            if (tabController2 == null) {
                url2 = null;
            } else {
                url2 = tabController2.getUrl();
            }
            if (url2 != null) {
                url = url2;
            } else {
                url = "";
            }
        }
        // Result keeps every caller entry except a "url" key, which is overwritten; e.g. {type=on,
        // value=off} becomes {type=on, value=off, url=<tab url>}.
        LinkedHashMap plus = (LinkedHashMap) MapsKt.plus(data, MapsKt.mapOf(new Pair("url", url)));
        AbstractReporter abstractReporter = this.mainReporter;
        abstractReporter.logEvent(eventName, plus);
    }
}
