/*
 * Wraps an OmniUrl as a suggest item. The URL becomes the suggest text in BaseSuggest, with fixed
 * logging data and constants, and the OmniUrl is kept so equality, hashing and string output
 * include it.
 */
package com.yandex.suggest.omniurl;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

import java.util.Objects;

public abstract class OmniUrlSuggest extends BaseSuggest {
    public static final DataForLog DATA_FOR_LOG = new DataForLog("omniurl", "none", "local");
    public final OmniUrl mOmniUrl;

    public OmniUrlSuggest(OmniUrl omniUrl) {
        // omniUrl must be non-null, since its mUrl is read before the field is stored.
        super(1.0d, -1, DATA_FOR_LOG, omniUrl.mUrl, "yazeka_omni_url_suggest", "Omni_url", BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, true);
        this.mOmniUrl = omniUrl;
    }

    @Override // com.yandex.suggest.model.BaseSuggest
    public final String toString() {
        return "OmniUrlSuggest{" + getFieldsToString() + "}";
    }

    @Override // com.yandex.suggest.model.BaseSuggest
    public final String getFieldsToString() {
        return super.getFieldsToString() + ", mOmniUrl='" + this.mOmniUrl + "'";
    }

    @Override // com.yandex.suggest.model.BaseSuggest
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means two different concrete subclasses that wrap the same
        // OmniUrl are never equal.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        // OmniUrl overrides neither equals nor hashCode, so this part compares by reference.
        return this.mOmniUrl.equals(((OmniUrlSuggest) obj).mOmniUrl);
    }

    @Override // com.yandex.suggest.model.BaseSuggest
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(super.hashCode()), this.mOmniUrl);
    }
}
