/*
 * Does one of two jobs, chosen by classId in the constructor, and reuses the three Object fields
 * for both by casting them per job. With classId 0 it reacts when the primary main frame renderer
 * is gone. It moves the tab from the manager's live set to its unloaded set. If the contents is
 * shown and the activity is running, it logs a crash event and may log extra service errors. With
 * classId 1 it waits for a primary main frame navigation to finish and then hands a chat request
 * string to the handler's active bridge. If no usable bridge exists yet, it registers a
 * bridge-ready observer on the provider instead.
 */
package com.yandex.browser.report;

import J.N;

import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.morda.ads.ReportFieldConsumer;
import com.yandex.browser.report.realtime.RTUtils;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge;
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeProvider;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

import ru.yandex.searchplugin.navigation.suggest.YazekaChatRequestHandler;
import ru.yandex.searchplugin.navigation.suggest.YazekaChatRequestHandler$scheduleChatRequestWhenJsApiBridgeReady$1;

public final class RendererReportManager$Observer$1 extends WebContentsObserver {
    // 0: renderer crash reporting for a tab, 1: chat request delivery after navigation.
    public final int classId;
    /**
     * For classId 0 this holds the WebContents that is queried for visibility, URL and incognito
     * state; for classId 1 it holds the YazekaChatRequestHandler. Each callback casts it back
     * according to classId.
     */
    public final Object webContentsOrHandler;
    public final Object tabOrController;
    public final Object observerOrRequest;

    /**
     * Crash-reporting variant. contents goes to the superclass as the observed WebContents, while
     * observedContents is stored separately and is the one read when the renderer is gone.
     */
    public RendererReportManager$Observer$1(RendererReportManager$Observer observer, WebContents contents,
            WebContents observedContents, Tab tab) {
        super(contents);
        classId = 0;
        webContentsOrHandler = observedContents;
        tabOrController = tab;
        observerOrRequest = observer;
    }

    /**
     * Chat variant. The request string is delivered from the next finished primary main frame
     * navigation.
     */
    public RendererReportManager$Observer$1(WebContents contents, YazekaChatRequestHandler handler,
            TabController controller, String request) {
        super(contents);
        classId = 1;
        webContentsOrHandler = handler;
        tabOrController = controller;
        observerOrRequest = request;
    }

    @Override
    public void didFinishNavigationInPrimaryMainFrame(NavigationHandle handle) {
        switch (classId) {
            case 1:
                {
                    String request = (String) observerOrRequest;
                    YazekaChatRequestHandler handler = (YazekaChatRequestHandler) webContentsOrHandler;
                    YazekaChatJsApiBridge bridge = handler.findActiveBridge((TabController) tabOrController);
                    // The request is delivered directly only when a bridge exists, is not released
                    // and has a request callback set. observe(null) then detaches this observer so
                    // later navigations do not send the request again.
                    if (bridge != null && !bridge.isReleased && bridge.yazekaChatRequestCallback != null) {
                        handler.changeChatRequest(bridge, request);
                        observe(null);
                    } else {
                        // Otherwise this observer stays attached, and a bridge-ready observer
                        // carrying the same request is added to the provider's observable
                        // delegate.
                        YazekaChatJsApiBridgeProvider provider = (YazekaChatJsApiBridgeProvider) handler.yazekaChatJsApiBridgeProvider.get();
                        YazekaChatRequestHandler$scheduleChatRequestWhenJsApiBridgeReady$1 bridgeReadyObserver = new YazekaChatRequestHandler$scheduleChatRequestWhenJsApiBridgeReady$1(handler,
                                request);
                        provider.observableDelegate.addObserver(bridgeReadyObserver);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void primaryMainFrameRenderProcessGone(int status) {
        switch (classId) {
            case 0:
                {
                    RendererReportManager$Observer observer = (RendererReportManager$Observer) observerOrRequest;
                    RendererReportManager manager = observer.reportManager;
                    BaseTabController tabController = observer.mTabController;
                    WebContents contents = (WebContents) webContentsOrHandler;
                    ChromiumTab chromiumTab = (ChromiumTab) tabOrController;
                    // remove returns false for a tab not tracked as live, so only tabs that were
                    // live are moved into the unloaded set.
                    if (manager.mLiveTabs.remove(chromiumTab)) {
                        manager.mUnloadedTabs.add(chromiumTab);
                    }
                    // The crash event is logged only for a visible tab while mActivityRunning is
                    // true, and that flag is cleared on activity pause.
                    if (contents.isShown() && manager.mActivityRunning) {
                        GURL lastCommittedUrl = contents.getLastCommittedUrl();
                        String spec;
                        // A null committed URL yields an empty spec, which later leaves the url
                        // key out of the params.
                        if (lastCommittedUrl != null) {
                            spec = lastCommittedUrl.getSpec();
                        } else {
                            spec = "";
                        }
                        boolean incognito = contents.isIncognito();
                        ReadabilityController readabilityController = tabController.getReadabilityController();
                        boolean readabilityMode = readabilityController.isReadabilityModeAvailable()
                                && readabilityController.isReadabilityMode();
                        HashMap params = new HashMap();
                        if (readabilityMode) {
                            params.put("readability", "1");
                        }
                        // The URL of an incognito tab is never logged; the literal "incognito"
                        // replaces it. For a non-incognito tab with an empty spec, the map has no
                        // url key at all.
                        if (incognito) {
                            params.put("url", "incognito");
                        } else if (!TextUtils.isEmpty(spec)) {
                            params.put("url", spec);
                        }
                        ReportManager.getReporter("main").logEvent("crashes renderer", params);
                        // Extra service error for tabs on a Yandex TLD URL. User info is stripped
                        // from the URL first, and the incognito re-check selects a placeholder URL
                        // instead of spec.
                        if (!incognito && UrlUtils.isYandexTldUrl(spec)) {
                            boolean currentlyIncognito = contents.isIncognito();
                            String clearedUrl = RTUtils.clearUserInfoFromUrl(currentlyIncognito ? "https://incognito" : spec);
                            RedirLogReporter.logServiceError("browser", "tab_with_yandex_url_crash",
                                    "tab_with_yandex_url_crash", null,
                                    new ReportFieldConsumer(clearedUrl, 5));
                        }
                        // Gated by REPORT_IMPORTANT_RENDERER_CRASHES. The incognito branch logs
                        // only the placeholder "incognito", and spec is passed on only for
                        // non-incognito tabs.
                        if (Features.REPORT_IMPORTANT_RENDERER_CRASHES.isEnabled()) {
                            if (incognito) {
                                RedirLogReporter.logServiceError("browser", "tab_renderer_crash", "tab_renderer_crash",
                                        null, new ReportFieldConsumer("incognito", 3));
                            } else {
                                N.MET2L1a0(spec, true);
                            }
                        }
                    }
                    return;
                }
            default:
                return;
        }
    }
}
