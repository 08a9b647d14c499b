/*
 * Records whether one kind of permission promo, weather or mail, is switched on, reading the flag
 * once from the permission promo feature's parameters at construction.
 */
package com.yandex.permissionpromo;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;

public final class ServicePermissionPromoController$MailPromo {
    // 1 selects the weather promo, anything else the mail promo
    public final int kind;
    public final boolean isEnabled;
    public final ServicePermissionPromoController update;

    public ServicePermissionPromoController$MailPromo(ServicePermissionPromoController update, int kind) {
        this.kind = kind;
        // Both branches store the controller the same way and differ only in the parameter name
        // they read; a missing parameter falls back to false, leaving the promo off.
        switch (kind) {
            case 1:
                this.update = update;
                PhoneFeature phoneFeature = Features.PERMISSION_PROMO;
                phoneFeature.getClass();
                this.isEnabled = ConfigCore.getParam_gJ3kvFI(phoneFeature, "weatherPermissionPromoOn", false);
                break;
            default:
                this.update = update;
                PhoneFeature phoneFeature2 = Features.PERMISSION_PROMO;
                phoneFeature2.getClass();
                this.isEnabled = ConfigCore.getParam_gJ3kvFI(phoneFeature2, "mailPermissionPromoOn", false);
                break;
        }
    }

    /**
     * Returns the value cached in the constructor, so later changes to the parameter are not seen
     * by this instance.
     */
    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
