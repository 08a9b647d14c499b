/*
 * Builds a device description for tracking by filling gaps in a caller-supplied DeviceInfo with
 * platform Build values, flagging emulators and probing Widevine support. The static populateInfo
 * does the merging, while each instance keeps the raw input behind a Lazy and caches the merged
 * result on the first get. The static deviceId is shared by all instances and is copied from
 * DeviceIdProviderImpl when that has one; until then a listener is queued there. get retries that
 * lookup and rebuilds the cached result once a shared id appears.
 */
package ru.yandex.video.player.impl.tracking.device;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.text.StringsKt;

import ru.yandex.video.player.provider.internal.DeviceIdProviderImpl;

public final class DeviceInfoProviderImpl {

    /**
     * Shared across all instances; stays null until some call finds DeviceIdProviderImpl.deviceId
     * non-null, and is not reset in this class.
     */
    public static String deviceId;
    /**
     * Cached merged result; null before the first get, and replaced when get rebuilds it with a
     * newly found id.
     */
    public DeviceInfo populatedInfo;

    /**
     * Holds the raw DeviceInfo given to the constructor, so every rebuild merges from the
     * unmodified input.
     */
    public final Lazy rawInfo$delegate;

    /**
     * Reads no instance state; every field of the result is recomputed on each call, including a
     * fresh Widevine query.
     */
    public static DeviceInfo populateInfo(DeviceInfo deviceInfo) {
        DeviceType deviceType;
        String resolvedId;
        Object widevineSupported;
        String id = deviceInfo.id;
        // True only when the supplied id is non-null and not blank; such an id always wins over
        // the shared one.
        if ((true ^ (id == null || StringsKt.isBlank(id))) == true) {
            resolvedId = deviceInfo.id;
        } else {
            // Fall back to the shared device id, subscribing for it if it is not known yet
            if (deviceId == null) {
                DeviceIdListener deviceIdListener = new DeviceIdListener();
                String providedId = DeviceIdProviderImpl.deviceId;
                if (providedId != null) {
                    deviceId = providedId;
                } else {
                    // No id is known anywhere yet, so a listener is registered and resolvedId
                    // stays null for this call.
                    DeviceIdProviderImpl.listeners.add(deviceIdListener);
                }
            }
            resolvedId = deviceId;
        }
        // Known emulator build signatures
        if (!((StringsKt.startsWith(Build.BRAND, "generic", false) && StringsKt.startsWith(Build.DEVICE, "generic", false)) || StringsKt.startsWith(Build.FINGERPRINT, "generic", false) || StringsKt.startsWith(Build.FINGERPRINT, "unknown", false) || StringsKt.contains(Build.HARDWARE, "goldfish", false) || StringsKt.contains(Build.HARDWARE, "ranchu", false) || StringsKt.contains(Build.MODEL, "google_sdk", false) || StringsKt.contains(Build.MODEL, "Emulator", false) || StringsKt.contains(Build.MODEL, "Android SDK built for x86", false) || StringsKt.contains(Build.MANUFACTURER, "Genymotion", false) || StringsKt.contains(Build.PRODUCT, "sdk_google", false) || StringsKt.contains(Build.PRODUCT, "google_sdk", false) || StringsKt.contains(Build.PRODUCT, "sdk", false) || StringsKt.contains(Build.PRODUCT, "sdk_x86", false) || StringsKt.contains(Build.PRODUCT, "sdk_gphone64_arm64", false) || StringsKt.contains(Build.PRODUCT, "vbox86p", false) || StringsKt.contains(Build.PRODUCT, "emulator", false) || StringsKt.contains(Build.PRODUCT, "simulator", false))) {
            // No emulator signature matched, so the caller's device type is kept; any single match
            // forces EMULATOR.
            deviceType = deviceInfo.deviceType;
        } else {
            deviceType = DeviceType.EMULATOR;
        }
        String manufacturer = deviceInfo.manufacturer;
        if (manufacturer == null) {
            manufacturer = Build.MANUFACTURER;
        }
        // Each string field follows this pattern: the caller's value, else a Build value, and the
        // literal "unknown" becomes null.
        manufacturer = manufacturer != null && !manufacturer.equals("unknown") ? manufacturer : null;
        String model = deviceInfo.model;
        if (model == null) {
            model = Build.MODEL;
        }
        model = model != null && !model.equals("unknown") ? model : null;
        String osVersion = deviceInfo.osVersion;
        if (osVersion == null) {
            osVersion = Build.VERSION.RELEASE;
        }
        osVersion = osVersion != null && !osVersion.equals("unknown") ? osVersion : null;
        String soc = deviceInfo.SoC;
        if (soc == null) {
            // Build.SOC_MODEL is read only on API 31 or later; older devices give null unless the
            // caller supplied a SoC.
            soc = Build.VERSION.SDK_INT >= 31 ? Build.SOC_MODEL : null;
        }
        soc = soc != null && !soc.equals("unknown") ? soc : null;
        String vendor = deviceInfo.vendor;
        if (vendor == null) {
            // Vendor falls back to the same Build.MANUFACTURER value that manufacturer uses.
            vendor = Build.MANUFACTURER;
        }
        vendor = vendor != null && !vendor.equals("unknown") ? vendor : null;
        try {
            // Any Throwable from the MediaDrm query is captured as a Result.Failure instead of
            // propagating.
            widevineSupported = Boolean.valueOf(MediaDrm.isCryptoSchemeSupported(DrmInfoProvider.widevineUuid));
        } catch (Throwable e) {
            widevineSupported = new Result.Failure(e);
        }
        Throwable error = widevineSupported instanceof Result.Failure ? ((Result.Failure) widevineSupported).exception : null;
        if (error != null) {
            Log.e("YP:DrmInfoProvider", "Failed to query if Widevine crypto scheme is supported.", error);
        }
        // A failed query is logged above and reported as FALSE, so the Widevine flag is never
        // null.
        return new DeviceInfo(deviceType, resolvedId, manufacturer, model, osVersion, soc, vendor, (Boolean) (widevineSupported instanceof Result.Failure ? Boolean.FALSE : widevineSupported));
    }

    public DeviceInfoProviderImpl(DeviceInfo deviceInfo) {
        // The lambda only returns the given object, so the Lazy defers access but adds no
        // computation.
        this.rawInfo$delegate = LazyKt.lazy(() -> deviceInfo);
    }

    public final DeviceInfo get() {
        Lazy lazy = this.rawInfo$delegate;
        DeviceInfo deviceInfo = this.populatedInfo;
        if (deviceInfo == null) {
            // First call merges once and caches the result; later calls reuse the cache unless its
            // id is still blank.
            deviceInfo = populateInfo((DeviceInfo) lazy.getValue());
            this.populatedInfo = deviceInfo;
        }
        String id = deviceInfo.id;
        // Example: the raw id is blank and the first get finds no shared id, so the cached id is
        // null; a later get sees DeviceIdProviderImpl.deviceId as "abc", copies it, and rebuilds
        // with id "abc".
        if ((id == null || StringsKt.isBlank(id)) == true) {
            if (deviceId == null) {
                DeviceIdListener deviceIdListener = new DeviceIdListener();
                String providedId = DeviceIdProviderImpl.deviceId;
                if (providedId != null) {
                    deviceId = providedId;
                } else {
                    DeviceIdProviderImpl.listeners.add(deviceIdListener);
                }
            }
            // Re-populate once the shared device id became available
            if (deviceId != null) {
                // Rebuilds from the raw input so the shared id fills the blank id; this also
                // repeats the Widevine query.
                deviceInfo = populateInfo((DeviceInfo) lazy.getValue());
                this.populatedInfo = deviceInfo;
            }
        }
        return deviceInfo;
    }
}
