/*
 * Gives the application context and locale helper two uses: it chooses the UI language and reports
 * a signature string that is worked out lazily.
 */
package com.yandex.passport.internal;

import android.content.Context;

import com.yandex.passport.R;
import com.yandex.passport.internal.helper.LocaleHelper;

import java.util.Locale;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ContextUtils {
    public final Context applicationContext;
    public final LocaleHelper localeHelper;
    public final Lazy signatureReportInfo$delegate;

    public ContextUtils(Context context, LocaleHelper localeHelper) {
        this.applicationContext = context;
        this.localeHelper = localeHelper;
        // The lazy delegate defers the signature lookup until the first getSignatureReportInfo
        // call, and later calls reuse that first result.
        this.signatureReportInfo$delegate = LazyKt.lazy(new SignatureReportInfoLambda(this, 20));
    }

    /** "production", "development" or "unknown", from the app's signature; computed once. */
    public final String getSignatureReportInfo() {
        return (String) this.signatureReportInfo$delegate.getValue();
    }

    public final String getUiLanguage() {
        Locale locale = this.localeHelper.properties.preferredLocale;
        // Uses the preferred locale's language when it exists; if the locale or its language is
        // null, falls back to the passport_ui_language resource.
        return (locale == null || locale.getLanguage() == null) ? this.applicationContext.getString(R.string.passport_ui_language) : locale.getLanguage();
    }
}
