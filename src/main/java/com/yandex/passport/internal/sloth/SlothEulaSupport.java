/*
 * Gathers the legal-document links for sloth screens at construction time. It reads string
 * resources and Properties-based UiUtil helpers into a two-item list (the true variant) and a map
 * keyed by TextKey (the false variant plus a taxi URL resource), and records whether the
 * agreement-text resource names taxi. normalize is a separate static helper for comparing URIs
 * without regard to letter case.
 */
package com.yandex.passport.internal.sloth;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.R;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.legacy.UiUtil;

import java.util.List;
import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SlothEulaSupport {

    public final Context context;
    public final List<String> encodedUrls;
    public final Object allUrls;
    public final boolean isTaxiEulaText;

    public SlothEulaSupport(Context context, Properties properties) {
        this.context = context;
        // The match ignores case, so a resource value of "Taxi" or "TAXI" also sets the flag.
        this.isTaxiEulaText = "taxi".equalsIgnoreCase(context.getString(R.string.passport_use_eula_agreement));
        encodedUrls = CollectionsKt.listOf(
                UiUtil.getEulaUrl(context, properties, true),
                UiUtil.getPrivacyPolicyUrl(context, properties, true)
        );

        // The taxi entry always comes from its own resource, whatever isTaxiEulaText is.
        allUrls = MapsKt.mapOf(
                TuplesKt.to(SlothEulaSupport$TextKey.UserAgreementUrl, UiUtil.getEulaUrl(context, properties, false)),
                TuplesKt.to(SlothEulaSupport$TextKey.PrivacyPolicyUrl, UiUtil.getPrivacyPolicyUrl(context, properties, false)),
                TuplesKt.to(SlothEulaSupport$TextKey.TaxiAgreementUrl, context.getString(R.string.passport_eula_taxi_agreement_url_override))
        );
    }

    public static Uri normalize(Uri uri) {
        Locale locale = Locale.US;
        return new Uri.Builder()
                .scheme(uri.getScheme() != null ? uri.getScheme().toLowerCase(locale) : null)
                .authority(uri.getAuthority() != null ? uri.getAuthority().toLowerCase(locale) : null)
                .path(uri.getPath() != null ? uri.getPath().toLowerCase(locale) : null)
                .query(uri.getQuery() != null ? uri.getQuery().toLowerCase(locale) : null)
                .encodedQuery(uri.getEncodedQuery() != null ? uri.getEncodedQuery().toLowerCase(locale) : null)
                .fragment(uri.getFragment() != null ? uri.getFragment().toLowerCase(locale) : null).build();
    }
}
