package com.yandex.suggest.helpers;

import androidx.annotation.NonNull;

/**
 * A fixed referer, sent in the utm_referrer parameter.
 */
public class SimpleRefererProvider implements RefererProvider {
    @NonNull
    public final String mParamUtmReferrer = "utm_referrer";
    @NonNull
    public final String mReferer;

    public SimpleRefererProvider(@NonNull final String referer) {
        mReferer = referer;
    }
}
