/*
 * Empty marker type that SystemLikeDesignConfig holds to name a device vendor.
 */
package com.yandex.onboarding.view;

public interface CommonPopupParams$SystemLikeDesignConfig$Vendor {
}
