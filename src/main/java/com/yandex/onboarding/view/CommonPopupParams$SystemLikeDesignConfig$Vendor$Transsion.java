/*
 * Vendor sub-interface with no members; the classes that implement it share one type to test
 * against.
 */
package com.yandex.onboarding.view;

public interface CommonPopupParams$SystemLikeDesignConfig$Vendor$Transsion extends CommonPopupParams$SystemLikeDesignConfig$Vendor {
}
