/*
 * Singleton vendor marker that implements the vendor sub-interface. INSTANCE is the shared value,
 * and equals matches any object of this class. hashCode returns a fixed constant consistent with
 * that, and toString gives the vendor's name.
 */
package com.yandex.onboarding.view;

public final class CommonPopupParams$SystemLikeDesignConfig$Vendor$Infinix implements CommonPopupParams$SystemLikeDesignConfig$Vendor$Transsion {

    public static final CommonPopupParams$SystemLikeDesignConfig$Vendor$Infinix INSTANCE = new CommonPopupParams$SystemLikeDesignConfig$Vendor$Infinix();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CommonPopupParams$SystemLikeDesignConfig$Vendor$Infinix;
    }

    public final int hashCode() {
        return -869937206;
    }

    public final String toString() {
        return "Infinix";
    }
}
