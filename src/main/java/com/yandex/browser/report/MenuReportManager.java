/*
 * Builds page menu analytics events and sends them to the "main" reporter: one when a menu is
 * requested, one when it opens and one when an entry is tapped. Each method fills a fresh map with
 * fields and logs it under a fixed event name. Only logMenuOpen needs an instance, because it
 * reads the shared HardwareKeyDetector to report whether the device has a permanent menu key.
 */
package com.yandex.browser.report;

import java.util.Map;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.utils.HardwareKeyDetector;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import kotlin.Pair;

public final class MenuReportManager {
    public final HardwareKeyDetector mHardwareKeyDetector;

    public MenuReportManager(HardwareKeyDetector mHardwareKeyDetector) {
        this.mHardwareKeyDetector = mHardwareKeyDetector;
    }

    /**
     * The method field records whether the request came from a hardware key.
     */
    public static void logPageMenuRequest(String source, boolean hardkey) {
        HashMap<String, String> event = new HashMap<>();
        event.put("source", source);
        event.put("method", hardkey ? "hard" : "soft");
        ReportManager.getReporter("main").logEvent("page menu request", (Map) event);
    }

    /**
     * source decides whether a url is attached. When id is non-null, it adds one extra field whose
     * key is its first element.
     */
    public final void logMenuOpen(String source, String placeholder, boolean hardkey, String login, BrowserMenuTabController controller, Pair id) {
        HashMap event = new HashMap<>();
        event.put("source", source);
        event.put("highlighted", placeholder);

        // Whether the device has a permanent menu key is resolved lazily and cached
        if (mHardwareKeyDetector.mHasPermanentMenuKey == null) {
            mHardwareKeyDetector.mHasPermanentMenuKey = ViewConfiguration.get(mHardwareKeyDetector.mActivity)
                    .hasPermanentMenuKey();
        }
        // device type describes the device's menu key, while method describes how this open was
        // triggered, so the two fields can differ.
        event.put("device type", mHardwareKeyDetector.mHasPermanentMenuKey.booleanValue() ? "hard" : "soft");
        event.put("method", hardkey? "hard" : "soft");
        event.put("gesture", "button tap");

        if (login != null)
            event.put("login", login);


        if (id != null)
            event.put((String) id.getFirst(), id.getSecond());

        if (controller != null && ("inactive omni".equals(source) || "page".equals(source))) {
            // Incognito tabs report the literal word instead of their address, so their urls never
            // reach the event.
            event.put("url", controller.isIncognito() ? "incognito" : controller.getUrl());
        }

        ReportManager.getReporter("main").logEvent("page menu opened", event);
    }

    public static void logMenuTap(String tapArea, String source, BrowserMenuTabController controller, String menuTapExtension, int markedEntry) {
        HashMap<String, String> event = new HashMap<>();
        // The tap area is stored under a key named by the source itself, not under a fixed key.
        event.put(source, tapArea);
        String tabIdForReport = null;

        if (controller != null) {
            tabIdForReport = controller.getTabIdForReport();
            if ("inactive omni".equals(source)) {
                event.put("url", controller.isIncognito() ? "incognito" : controller.getUrl());
            }
        }

        // A missing controller or tab id is logged as the text null rather than left out.
        event.put("tid", tabIdForReport == null ? "null" : tabIdForReport);
        String marked = "no";
        // markedEntry 1 gives yes, 2 gives yes full, and any other value leaves no.
        switch (markedEntry) {
            case 1:
                marked = "yes";
                break;
            case 2:
                marked = "yes full";
                break;
        }
        event.put("marked", marked);
        event.put("gesture", "button tap");

        // Null and empty extensions are both left out.
        if (!TextUtils.isEmpty(menuTapExtension))
            event.put("extension", menuTapExtension);

        ReportManager.getReporter("main").logEvent("page menu tap", (Map) event);
    }
}
