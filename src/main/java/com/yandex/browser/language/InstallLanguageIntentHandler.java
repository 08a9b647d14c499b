/*
 * Routes install-language intents to the WebSearcher held in installLanguageController. handle
 * first checks the intent with canHandleIntent, then picks an action from the data URI host:
 * install asks for the language named by the language_code query parameter, cancel calls
 * cancelAll, and language_installed is accepted without action. Other or missing hosts, and an
 * install URI without a code, end with nothing done. The constructor may attach an
 * InstallLanguageObserver to the searcher before any intent is handled.
 */
package com.yandex.browser.language;

import android.content.Intent;
import android.net.Uri;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.Features;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.yatagan.Optional;

public final class InstallLanguageIntentHandler {
    public final WebSearcher installLanguageController;

    public InstallLanguageIntentHandler(WebSearcher webSearcher, Optional optional) {
        this.installLanguageController = webSearcher;
        Object value = optional.value;
        if (value != null) {
            // The Optional value is cast unchecked, so anything other than an
            // InstallLanguageObserver throws ClassCastException here.
            webSearcher.mClidProvider = (InstallLanguageObserver) value;
        }
    }

    public final void handle(Intent intent) {
        Uri data;
        // The null test comes first because canHandleIntent reads intent.getData() without
        // guarding against a null intent.
        if (intent == null || !canHandleIntent(intent) || (data = intent.getData()) == null) {
            return;
        }
        String host = data.getHost();
        if (host != null) {
            int hashCode = host.hashCode();
            if (hashCode != -1416595629) {
                if (hashCode != -1367724422) {
                    if (hashCode == 1957569947 && host.equals("install")) {
                        // Android's Uri.getQueryParameter throws on opaque URIs, so those are
                        // treated as having no code.
                        String queryParameter = !data.isOpaque() ? data.getQueryParameter("language_code") : null;
                        if (queryParameter == null) {
                            if (DBUtilApp.assertsAreIgnored()) {
                                return;
                            }
                            data.toString();
                            return;
                        }
                        this.installLanguageController.installLanguage(queryParameter);
                        return;
                    }
                } else if (host.equals("cancel")) {
                    this.installLanguageController.cancelAll();
                    return;
                }
            } else if (host.equals("language_installed")) {
                return;
            }
        }
        if (DBUtilApp.assertsAreIgnored()) {
            return;
        }
        data.getHost();
    }

    /**
     * Accepted while language switching is on and the data URI has the install-language scheme.
     */
    public static final boolean canHandleIntent(Intent intent) {
        Uri data = intent.getData();
        return Features.SWITCH_LANGUAGE.isEnabled() && data != null
                && "install-language".equals(data.getScheme());
    }
}
