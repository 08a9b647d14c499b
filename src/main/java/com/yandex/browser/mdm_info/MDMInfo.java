/*
 * Immutable pair of an integer flag and a parameter string, both fixed at construction and read
 * back through getters.
 */
package com.yandex.browser.mdm_info;

import androidx.annotation.NonNull;

public class MDMInfo {
    @NonNull public final Integer mMdmFlag;
    @NonNull public final String mParameters;

    public MDMInfo(@NonNull Integer mdmFlag, @NonNull String parameters) {
        mMdmFlag = mdmFlag;
        mParameters = parameters;
    }

    /**
     * Unboxes mMdmFlag to an int, which the constructor's non-null contract relies on.
     */
    public final @NonNull int getMDMFlag() {
        return mMdmFlag;
    }

    public final @NonNull String getParameters() {
        return mParameters;
    }
}
