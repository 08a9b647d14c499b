/*
 * Routes autofill settings requests through a static delegate that setDelegate installs. Both show
 * methods open the same autofill settings screen, whether a profile or a credit card was asked
 * for.
 */
package org.chromium.chrome.browser.autofill;

import com.yandex.browser.perfmon.MordaStateNotifierImpl;

import org.chromium.content_public.browser.WebContents;

public final class AutofillProfileBridge {
    public static MordaStateNotifierImpl sDelegate;

    public static void setDelegate(MordaStateNotifierImpl delegate) {
        sDelegate = delegate;
    }

    public static void showAutofillProfileSettings(WebContents webContents) {
        // Throws NullPointerException when setDelegate has not been called yet, so the delegate
        // must be installed before any show call.
        sDelegate.getClass();
        MordaStateNotifierImpl.showAutofillSettings();
    }

    public static void showAutofillCreditCardSettings(WebContents webContents) {
        sDelegate.getClass();
        MordaStateNotifierImpl.showAutofillSettings();
    }
}
