/*
 * Immutable value for the PDF viewer as the active screen, with just the incognito flag; equality
 * needs the same class and the same flag.
 */
package com.yandex.browser.push.inapp.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class InAppPushActiveScreenProviderHolder$ActiveScreen$PdfViewer implements InAppPushActiveScreenProviderHolder$ActiveScreen {
    public final boolean isIncognito;

    public InAppPushActiveScreenProviderHolder$ActiveScreen$PdfViewer(boolean isIncognito) {
        this.isIncognito = isIncognito;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Stops null and other screen types before the cast, so PdfViewer(true) and
        // BookReader(true) compare unequal.
        if (!(obj instanceof InAppPushActiveScreenProviderHolder$ActiveScreen$PdfViewer)) {
            return false;
        }
        InAppPushActiveScreenProviderHolder$ActiveScreen$PdfViewer other = (InAppPushActiveScreenProviderHolder$ActiveScreen$PdfViewer) obj;
        return this.isIncognito == other.isIncognito;
    }

    @Override
    public final int hashCode() {
        // Returns 1231 for an incognito screen and 1237 otherwise, matching the one-field equals.
        return Boolean.hashCode(this.isIncognito);
    }

    @Override
    public final boolean isIncognito() {
        return this.isIncognito;
    }

    @Override
    public final String toString() {
        // Hands the fixed parts and the flag to the shared string helper.
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("PdfViewer(isIncognito=", ")", this.isIncognito);
    }
}
