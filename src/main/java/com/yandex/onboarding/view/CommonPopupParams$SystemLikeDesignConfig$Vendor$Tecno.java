/*
 * Singleton vendor marker under the vendor sub-interface. INSTANCE is the shared value, and equals
 * accepts any object of this class. hashCode is a fixed constant that agrees with equals, and
 * toString returns the vendor's name.
 */
package com.yandex.onboarding.view;

public final class CommonPopupParams$SystemLikeDesignConfig$Vendor$Tecno implements CommonPopupParams$SystemLikeDesignConfig$Vendor$Transsion {

    public static final CommonPopupParams$SystemLikeDesignConfig$Vendor$Tecno INSTANCE = new CommonPopupParams$SystemLikeDesignConfig$Vendor$Tecno();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CommonPopupParams$SystemLikeDesignConfig$Vendor$Tecno;
    }

    public final int hashCode() {
        return 1962053096;
    }

    public final String toString() {
        return "Tecno";
    }
}
