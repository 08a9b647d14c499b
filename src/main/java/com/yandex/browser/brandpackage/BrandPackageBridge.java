/*
 * Gives static access to corporate-brand settings stored in common preferences, gated on sDelegate
 * being set. Each getter returns false or an empty string while no delegate is set. The delegate
 * is only checked for null and is never called here.
 */
package com.yandex.browser.brandpackage;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;

public final class BrandPackageBridge {
    public static BrandPackageDelegate sDelegate;

    public static boolean isCorporate() {
        if (sDelegate == null) {
            return false;
        }
        // Corporate mode requires both a delegate and the enabled testing feature flag.
        return Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled();
    }

    public static String getDefaultPartnerId() {
        // Yields gp_review only in corporate mode, otherwise an empty string.
        return isCorporate() ? "gp_review" : "";
    }

    public static String getPartnerId() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("corporate_partner_id");
    }

    public static String getCloudDeviceManagementServerHost() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("cloud_device_management_server_host");
    }

    public static String getCloudManagementInvalidationUrl() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("cloud_management_invalidation_url");
    }

    public static String getLicenseServiceStatusHost() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("corporate_license_service_status_host");
    }

    public static String getLicenseServiceUpdateHost() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("corporate_license_service_update_host");
    }

    public static String getBrowserCloudManagementHostForEnrollmentExtraction() {
        return sDelegate == null ? "" : CommonPreferences.getStringOrEmpty("browser_cloud_management_host_for_enrollment_extraction");
    }

    public static String getCustomPartnerId() {
        if (sDelegate == null) {
            return "";
        }
        // A null default lets an absent key be told apart here and mapped to an empty string
        // below.
        String customPartnerId = CommonPreferences.getStringImpl("custom_partners_last_processed_clid", null);
        return customPartnerId == null ? "" : customPartnerId;
    }
}
