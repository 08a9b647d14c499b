/*
 * Holds the popup's visibility as LiveData that starts false, plus three string fields that start
 * null. Writers set the value through visibilityInternal, while readers observe visibility, which
 * comes from it through toImmutable.
 */
package com.yandex.browser.popup.div;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

public final class DivPopupDataHolder {
    public final SafeLiveData<Boolean> visibilityInternal;
    public final SafeImmutableLiveData<Boolean> visibility;
    public String targetButton;
    public String uiMode;
    public String promoId;

    public DivPopupDataHolder() {
        SafeLiveData<Boolean> safeLiveData = new SafeLiveData<Boolean>(Boolean.FALSE);
        this.visibilityInternal = safeLiveData;
        this.visibility = safeLiveData.toImmutable();
    }
}
