/*
 * Reads device-policy and user-manager state from the platform and packs it into one JSON string,
 * returned inside an MDMInfo whose flag is 1 when an active admin, profile owner or device owner
 * was found and 0 otherwise. getMDMInfo first gathers admin and owner data, encryption, camera and
 * user restrictions, then writes them into the JSON in a fixed order. translateEncryptionStatus
 * only maps the encryption code to a label for that JSON. Many later platform calls sit in their
 * own try blocks, so a SecurityException or a missing reflective method drops just the affected
 * keys instead of aborting the report. A JSONException from any put ends the build early, and the
 * keys added by then are still returned.
 */
package com.yandex.browser.mdm_info;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.chromium.base.Log;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods, and no state is kept between calls.
 */
public final class MDMInfoUtils {

    /**
     * Each call re-queries both system services and builds a fresh report, with nothing cached
     * between calls.
     */
    @NonNull
    public static MDMInfo getMDMInfo() {

        // Requires Log.sApplicationContext to hold a context before the first call, since it is
        // dereferenced immediately.
        final Context context = Log.sApplicationContext;
        final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        final UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);

        boolean isMDMEnabled = false;

        final List<ComponentName> activeAdmins = dpm.getActiveAdmins();
        // getActiveAdmins can return null instead of an empty list, so null counts as zero here,
        // and the uninstall loop below checks for null again.
        int activeAdminsCount = activeAdmins == null ? 0 : activeAdmins.size();
        boolean isProfileOwnerApp = false;
        boolean isDeviceOwnerApp = false;
        ComponentName activeAdmin = null;
        ComponentName profileOwner = null;
        ComponentName deviceOwner = null;

        // Only the first admin is kept, for the active_admin key and for the password-policy
        // reads; with three admins the count is 3 but only index 0 is described.
        if (activeAdminsCount > 0) {
            isMDMEnabled = true;
            activeAdmin = activeAdmins.get(0);
        }

        // Owner lookups go through reflection; unavailable methods are skipped.
        try {
            // If the lookup or call fails, profileOwner stays null and isProfileOwnerApp false, so
            // the JSON reports false with no profile_owner key.
            Method method = dpm.getClass().getMethod("getProfileOwner");
            profileOwner = (ComponentName) method.invoke(dpm);
            isProfileOwnerApp = (profileOwner != null);
            if (isProfileOwnerApp) {
                isMDMEnabled = true;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        try {
            // Same pattern as the profile-owner lookup: on failure is_device_owner_app is written
            // as false and device_owner is omitted.
            Method method = dpm.getClass().getMethod("getDeviceOwnerComponentOnAnyUser");
            deviceOwner = (ComponentName) method.invoke(dpm);
            isDeviceOwnerApp = (deviceOwner != null);
            if (isDeviceOwnerApp) {
                isMDMEnabled = true;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }

        // The status is kept both for the translated label and for the active check; the three
        // ACTIVE variants count as active, INACTIVE does not.
        final int encryptionStatus = dpm.getStorageEncryptionStatus();
        final boolean isEncryptionActive = encryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE ||
                encryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER ||
                encryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY;
        // Requested is true for every status except UNSUPPORTED, so an INACTIVE device reports
        // requested true but active false.
        final boolean isEncryptionRequested = dpm.getStorageEncryptionStatus() != DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED;

        // A null admin asks whether any admin has disabled the camera rather than one specific
        // admin.
        final boolean isCameraDisabled = dpm.getCameraDisabled(null);

        final BaseBundle userRestrictions = um.getUserRestrictions();

        // All puts below share this outer try, so a JSONException skips the remaining keys, while
        // the flag does not depend on the JSON at all.
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("active_admins_count", activeAdminsCount);
            if (activeAdmin != null) {
                infoJson.put("active_admin", activeAdmin.flattenToString());
            }

            infoJson.put("is_profile_owner_app", isProfileOwnerApp);
            if (profileOwner != null) {
                infoJson.put("profile_owner", profileOwner.flattenToString());
            }

            infoJson.put("is_device_owner_app", isDeviceOwnerApp);
            if (deviceOwner != null) {
                infoJson.put("device_owner", deviceOwner.flattenToString());
            }

            infoJson.put("storage_encryption_status", translateEncryptionStatus(encryptionStatus));
            infoJson.put("storage_encryption_requested", isEncryptionRequested);
            infoJson.put("storage_encryption_active", isEncryptionActive);
            infoJson.put("camera_disabled", isCameraDisabled);

            JSONObject restrictionsJson = new JSONObject();
            // Only Boolean values are copied, so other value types never appear; a null bundle
            // still yields an empty user_restrictions object.
            if (userRestrictions != null) {
                for (String key : userRestrictions.keySet()) {
                    Object value = userRestrictions.get(key);
                    if (value instanceof Boolean) {
                        restrictionsJson.put(key, ((Boolean) value).booleanValue());
                    }
                }
            }
            infoJson.put("user_restrictions", restrictionsJson);

            JSONObject additionalRestrictionsJson = new JSONObject();
            // These checks share one try, so a SecurityException on any of them keeps only the
            // keys put before it, and the partial object is still attached below.
            try {
                additionalRestrictionsJson.put("disallow_add_user", um.hasUserRestriction(UserManager.DISALLOW_ADD_USER));
                additionalRestrictionsJson.put("disallow_adjust_volume", um.hasUserRestriction(UserManager.DISALLOW_ADJUST_VOLUME));
                additionalRestrictionsJson.put("disallow_apps_control", um.hasUserRestriction(UserManager.DISALLOW_APPS_CONTROL));
                additionalRestrictionsJson.put("disallow_config_bluetooth", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_BLUETOOTH));
                additionalRestrictionsJson.put("disallow_config_cell_broadcasts", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_CELL_BROADCASTS));
                additionalRestrictionsJson.put("disallow_config_credentials", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_CREDENTIALS));
                additionalRestrictionsJson.put("disallow_config_mobile_networks", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_MOBILE_NETWORKS));
                additionalRestrictionsJson.put("disallow_config_tethering", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_TETHERING));
                additionalRestrictionsJson.put("disallow_config_vpn", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_VPN));
                additionalRestrictionsJson.put("disallow_config_wifi", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_WIFI));
                additionalRestrictionsJson.put("disallow_create_windows", um.hasUserRestriction(UserManager.DISALLOW_CREATE_WINDOWS));
                additionalRestrictionsJson.put("disallow_cross_profile_copy_paste", um.hasUserRestriction(UserManager.DISALLOW_CROSS_PROFILE_COPY_PASTE));
                additionalRestrictionsJson.put("disallow_data_roaming", um.hasUserRestriction(UserManager.DISALLOW_DATA_ROAMING));
                additionalRestrictionsJson.put("disallow_factory_reset", um.hasUserRestriction(UserManager.DISALLOW_FACTORY_RESET));
                additionalRestrictionsJson.put("disallow_add_managed_profile", um.hasUserRestriction(UserManager.DISALLOW_ADD_MANAGED_PROFILE));
                additionalRestrictionsJson.put("disallow_remove_managed_profile", um.hasUserRestriction(UserManager.DISALLOW_REMOVE_MANAGED_PROFILE));
                additionalRestrictionsJson.put("disallow_share_into_managed_profile", um.hasUserRestriction(UserManager.DISALLOW_SHARE_INTO_MANAGED_PROFILE));
                additionalRestrictionsJson.put("disallow_unified_password", um.hasUserRestriction(UserManager.DISALLOW_UNIFIED_PASSWORD));
                additionalRestrictionsJson.put("disallow_network_reset", um.hasUserRestriction(UserManager.DISALLOW_NETWORK_RESET));
                additionalRestrictionsJson.put("disallow_autofill", um.hasUserRestriction(UserManager.DISALLOW_AUTOFILL));
                additionalRestrictionsJson.put("disallow_config_date_time", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_DATE_TIME));
                additionalRestrictionsJson.put("disallow_ambient_display", um.hasUserRestriction(UserManager.DISALLOW_AMBIENT_DISPLAY));
                additionalRestrictionsJson.put("disallow_config_brightness", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_BRIGHTNESS));
                additionalRestrictionsJson.put("disallow_config_locale", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_LOCALE));
                additionalRestrictionsJson.put("disallow_config_location", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_LOCATION));
                additionalRestrictionsJson.put("disallow_config_private_dns", um.hasUserRestriction(UserManager.DISALLOW_CONFIG_PRIVATE_DNS));
                additionalRestrictionsJson.put("disallow_content_capture", um.hasUserRestriction(UserManager.DISALLOW_CONTENT_CAPTURE));
                additionalRestrictionsJson.put("disallow_content_suggestions", um.hasUserRestriction(UserManager.DISALLOW_CONTENT_SUGGESTIONS));
                additionalRestrictionsJson.put("disallow_outgoing_calls", um.hasUserRestriction(UserManager.DISALLOW_OUTGOING_CALLS));
                additionalRestrictionsJson.put("disallow_printing", um.hasUserRestriction(UserManager.DISALLOW_PRINTING));
                additionalRestrictionsJson.put("disallow_set_user_icon", um.hasUserRestriction(UserManager.DISALLOW_SET_USER_ICON));
            } catch (SecurityException e) {
            }
            infoJson.put("additional_user_restrictions", additionalRestrictionsJson);

            // Each of the next four user queries has its own try, so a refused one omits only its
            // own key.
            try {
                infoJson.put("is_system_user", um.isSystemUser());
            } catch (SecurityException e) {
            }

            try {
                infoJson.put("is_user_unlocked", um.isUserUnlocked());
            } catch (SecurityException e) {
            }

            try {
                infoJson.put("user_serial_number", um.getSerialNumberForUser(Process.myUserHandle()));
            } catch (SecurityException e) {
            }

            try {
                UserHandle userHandle = Process.myUserHandle();
                // The null check means user_handle_string is simply left out when no handle is
                // returned.
                if (userHandle != null) {
                    infoJson.put("user_handle_string", userHandle.toString());
                }
            } catch (SecurityException e) {
            }

            // Becomes true at the first admin whose getKeepUninstalledPackages call returns a
            // non-empty list, and the loop then stops; with no admins or only failing calls it
            // stays false.
            boolean isUninstallBlocked = false;
            try {
                if (activeAdmins != null) {
                    for (ComponentName admin : activeAdmins) {
                        try {
                            // The lookup runs per admin, and a failure for one admin moves on to
                            // the next instead of ending the loop.
                            Method method = dpm.getClass().getMethod("getKeepUninstalledPackages", ComponentName.class);
                            @SuppressWarnings("unchecked")
                            List<String> packages = (List<String>) method.invoke(dpm, admin);
                            if (packages != null && !packages.isEmpty()) {
                                isUninstallBlocked = true;
                                break;
                            }
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                        }
                    }
                }
            } catch (SecurityException e) {
            }
            infoJson.put("uninstall_blocked_for_user", isUninstallBlocked);

            int keyguardDisabledFeatures = 0;
            try {
                // A null admin reads the aggregate across all admins; if refused, 0 is written,
                // which reads the same as no disabled features.
                keyguardDisabledFeatures = dpm.getKeyguardDisabledFeatures(null);
            } catch (SecurityException e) {
            }
            infoJson.put("keyguard_disabled_features", keyguardDisabledFeatures);

            // Password policy is read only for the first active admin; a SecurityException midway
            // keeps earlier password keys and skips the rest.
            if (activeAdmin != null) {
                try {
                    infoJson.put("password_quality", dpm.getPasswordQuality(activeAdmin));
                    infoJson.put("password_min_length", dpm.getPasswordMinimumLength(activeAdmin));
                    infoJson.put("password_min_letters", dpm.getPasswordMinimumLetters(activeAdmin));
                    infoJson.put("password_min_numeric", dpm.getPasswordMinimumNumeric(activeAdmin));
                    infoJson.put("password_min_symbols", dpm.getPasswordMinimumSymbols(activeAdmin));
                    infoJson.put("password_min_non_letter", dpm.getPasswordMinimumNonLetter(activeAdmin));
                    infoJson.put("maximum_time_to_lock", dpm.getMaximumTimeToLock(activeAdmin));
                } catch (SecurityException e) {
                }
            }

            try {
                // system_update_policy gets one of three values: the policy's toString, "none"
                // when the call returns null, or "access_denied" when the reflective lookup or
                // call fails.
                Method method = dpm.getClass().getMethod("getSystemUpdatePolicy");
                Object policy = method.invoke(dpm);
                if (policy != null) {
                    infoJson.put("system_update_policy", policy.toString());
                } else {
                    infoJson.put("system_update_policy", "none");
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                infoJson.put("system_update_policy", "access_denied");
            }

            try {
                // frp_supported is written from the reflective result, and frp_active only when
                // that result is true; frp_active holds isUninstallBlocked for this app's own
                // package with a null admin.
                Method method = dpm.getClass().getMethod("isFactoryResetProtectionPolicySupported");
                Boolean isSupported = (Boolean) method.invoke(dpm);
                infoJson.put("frp_supported", isSupported);

                if (isSupported) {
                    infoJson.put("frp_active", dpm.isUninstallBlocked(null, context.getPackageName()));
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            }

            try {
                // Reads the restrictions set for this app's package; each non-null value is stored
                // as its toString, so numbers and booleans become strings, and the key is omitted
                // when the bundle is null or empty.
                BaseBundle appRestrictions = dpm.getApplicationRestrictions(null, context.getPackageName());
                if (appRestrictions != null && !appRestrictions.isEmpty()) {
                    JSONObject restrictionsObj = new JSONObject();
                    for (String key : appRestrictions.keySet()) {
                        Object value = appRestrictions.get(key);
                        if (value != null) {
                            restrictionsObj.put(key, value.toString());
                        }
                    }
                    infoJson.put("application_restrictions", restrictionsObj);
                }
            } catch (SecurityException e) {
            }

        } catch (
        JSONException e) {}

        // The flag is 1 if any of the three admin or owner checks found something, else 0; the
        // string is whatever JSON was built, possibly partial.
        return new MDMInfo(isMDMEnabled ? 1 : 0, infoJson.toString());
    }

    /**
     * Any code outside the five handled constants maps to "UNKNOWN", so new status values still
     * produce a label.
     */
    private static String translateEncryptionStatus(int status) {
        switch (status) {
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE:
                return "ACTIVE";
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER:
                return "ACTIVE_PER_USER";
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY:
                return "ACTIVE_DEFAULT_KEY";
            case DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE:
                return "INACTIVE";
            case DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED:
                return "UNSUPPORTED";
            default:
                return "UNKNOWN";
        }
    }
}
