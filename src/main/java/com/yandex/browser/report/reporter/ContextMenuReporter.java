/*
 * Logs one "longtap" event on the "main" reporter for each context-menu choice. The methods differ
 * only in the type and action strings passed to CachePolicy$EnumUnboxingLocalUtility.m, whose
 * returned map becomes the event parameters. The type is the long-tapped element kind (image, url,
 * video), or "cancelled" in reportLongTapCancel.
 */
package com.yandex.browser.report.reporter;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class ContextMenuReporter {
    /**
     * Cancel uses "cancelled" as its type rather than an element kind, so per-type counts include
     * a separate cancel bucket.
     */
    public static void reportLongTapCancel() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "cancelled", "action", "cancel");
        // Each call builds a fresh parameter map and looks up the reporter again rather than
        // caching it.
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapFindSimilarImages() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "image", "action", "find similar images");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapImageCopyUrl() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "image", "action", "copy image url");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapImageOpen() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "image", "action", "open image");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapImageSave() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "image", "action", "save image");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapImageShare() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "image", "action", "share image");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    /**
     * All url methods share type "url", so only the action string separates copy url, copy link
     * text, background open, save and share.
     */
    public static void reportLongTapUrlCopyUrl() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "url", "action", "copy url");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapUrlLCopyLinkText() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "url", "action", "copy link text");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapUrlOpenInBackgroundTab() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "url", "action", "open in background");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    /**
     * Saving a link reports action "save item", unlike "save image" and "save video" for the other
     * element types.
     */
    public static void reportLongTapUrlSave() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "url", "action", "save item");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapUrlShareUrl() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "url", "action", "share url");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }

    public static void reportLongTapVideoSave() {
        HashMap params = CachePolicy$EnumUnboxingLocalUtility.m("type", "video", "action", "save video");
        ReportManager.getReporter("main").logEvent("longtap", params);
    }
}
