package com.yandex.permissionpromo;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the mail and weather permission promos and the provider they show through. refreshing is
 * true when at least one of the promos is switched on.
 */
public final class ServicePermissionPromoController {
    public final Object scaffold;
    public final List<ServicePermissionPromoController$MailPromo> shared;
    public boolean refreshing;

    public ServicePermissionPromoController(Object scaffold) {
        this.scaffold = scaffold;
        List<ServicePermissionPromoController$MailPromo> list = Arrays.asList(
                new ServicePermissionPromoController$MailPromo(this, 0),
                new ServicePermissionPromoController$MailPromo(this, 1));
        this.shared = list;
        this.refreshing = false;
        // refreshing becomes true if any promo is enabled.
        for (ServicePermissionPromoController$MailPromo mailPromo : list) {
            if (mailPromo.isEnabled) {
                this.refreshing = true;
                break;
            }
        }
    }
}
