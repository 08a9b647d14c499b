/*
 * Singleton vendor marker implementing the vendor type directly. INSTANCE is the shared value, and
 * equals holds for any object of this class. hashCode is a fixed constant matching that rule, and
 * toString returns the vendor's name.
 */
package com.yandex.onboarding.view;

public final class CommonPopupParams$SystemLikeDesignConfig$Vendor$Xiaomi implements CommonPopupParams$SystemLikeDesignConfig$Vendor {

    public static final CommonPopupParams$SystemLikeDesignConfig$Vendor$Xiaomi INSTANCE = new CommonPopupParams$SystemLikeDesignConfig$Vendor$Xiaomi();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CommonPopupParams$SystemLikeDesignConfig$Vendor$Xiaomi;
    }

    public final int hashCode() {
        return 812255942;
    }

    public final String toString() {
        return "Xiaomi";
    }
}
