/*
 * Holds two helpers for a matched chat prerender. One navigates a WebContents to the chat URI in
 * place of its current history entry, as a fallback load. The other reports the activation, with
 * the URI, to the main event reporter.
 */
package com.yandex.browser.yazeka.chat.prerender;

import android.net.Uri;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.morda.modes.MordaModesReporter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.yazeka.chat.YazekaChatParams;
import com.yandex.report.ReportManager;

import java.util.Map;
import java.util.Objects;

import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;

public final class YazekaChatPrerenderActivator {
    public final Lazy jsApiBridgeProvider;
    public final MordaModesReporter prerenderReporter;

    public YazekaChatPrerenderActivator(Lazy jsApiBridgeProvider, MordaModesReporter prerenderReporter) {
        this.jsApiBridgeProvider = jsApiBridgeProvider;
        this.prerenderReporter = prerenderReporter;
    }

    public static void loadChatUriAsFallback(WebContents webContentsToNavigate, Uri uri) {
        LoadUrlParams loadUrlParams = new LoadUrlParams(uri.toString(), 0);
        // Replacing the current entry means the fallback load adds no extra back-navigation step.
        loadUrlParams.mShouldReplaceCurrentEntry = true;
        webContentsToNavigate.getNavigationController$1().loadUrl(loadUrlParams);
    }

    public final void logChatActivated(Uri uri, YazekaChatParams yazekaChatParams) {
        if (Log.isEnabled()) {
            Objects.toString(yazekaChatParams);
        }
        // Event parameters form a one-entry map: key url with the full URI string.
        Map map = CachePolicy$EnumUnboxingLocalUtility.m_2("url", uri.toString());
        ReportManager.getReporter("main").logEvent("prerender yazeka chat activated", map);
    }
}
