/*
 * Immutable UI state holding one flag, isUpgraded, compared by value.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class SplitInfoUiState {
    public final boolean isUpgraded;

    public SplitInfoUiState(boolean isUpgraded) {
        this.isUpgraded = isUpgraded;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // States are equal only when both are SplitInfoUiState and their flags match. Any two
        // states with the same flag are interchangeable.
        if (!(obj instanceof SplitInfoUiState) || this.isUpgraded != ((SplitInfoUiState) obj).isUpgraded) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash depends only on the flag, which keeps it consistent with equals. True hashes to
        // 1231 and false to 1237.
        return Boolean.hashCode(this.isUpgraded);
    }

    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("SplitInfoUiState(isUpgraded=", ")", this.isUpgraded);
    }
}
