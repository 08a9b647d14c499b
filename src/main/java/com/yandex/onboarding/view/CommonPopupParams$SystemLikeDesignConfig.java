/*
 * Wraps one vendor marker as a value object: equality and hash depend on the vendor, and the text
 * form adds a fixed product label. A shared default instance is built lazily and kept in
 * default$delegate.
 */
package com.yandex.onboarding.view;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.passport.common.network.BackendError$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class CommonPopupParams$SystemLikeDesignConfig {

    /**
     * Kotlin's lazy evaluates the supplying function at most once, on first access, and later
     * reads return the cached value.
     */
    public static final Lazy default$delegate = LazyKt.lazy(new BackendError$$ExternalSyntheticLambda0(4));

    public final CommonPopupParams$SystemLikeDesignConfig$Vendor vendor;

    public CommonPopupParams$SystemLikeDesignConfig(CommonPopupParams$SystemLikeDesignConfig$Vendor vendor) {
        this.vendor = vendor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two configs are equal when their vendors are equal. Since each vendor class compares by
        // type, any two configs that name the same vendor match.
        return (obj instanceof CommonPopupParams$SystemLikeDesignConfig) && this.vendor.equals(((CommonPopupParams$SystemLikeDesignConfig) obj).vendor);
    }

    public final int hashCode() {
        // Combines the product's ordinal with the vendor hash
        return (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2) * 31) + this.vendor.hashCode();
    }

    public final String toString() {
        return "SystemLikeDesignConfig(product=SEARCHAPP, vendor=" + this.vendor + ")";
    }
}
