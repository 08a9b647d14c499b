package com.yandex.browser.brandpackage;

import com.yandex.browser.custompartners.CustomPartnerIdProvider;

/**
 * The brand package settings' delegate, set on BrandPackageBridge once at start-up; the bridge
 * answers with empty settings until it is set.
 */
public final class BrandPackageDelegate {
    public final CustomPartnerIdProvider customPartnerIdProvider;

    public BrandPackageDelegate(CustomPartnerIdProvider customPartnerIdProvider) {
        this.customPartnerIdProvider = customPartnerIdProvider;
    }
}
