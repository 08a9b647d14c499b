/*
 * Static checks used to decide whether the wakeup proxy can run on this device. They read system
 * properties, the manufacturer string, a config file's presence, the installed assistant's
 * version, the audio HAL's sound-trigger version and runtime permissions. Each check returns a
 * boolean, and the failing permission and package checks log why.
 */
package com.huawei.wakeup.proxy.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.android.os.BuildEx;
import com.huawei.android.os.SystemPropertiesEx;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class ProxyUtils {
    private static final String TAG = "ProxyUtils";
    private static final String VENDOR_CLOVA = "clova";
    private static final String VENDOR_HUAWEI = "huawei";
    private static final String VENDOR_NONE = "none";
    private static final String VENDOR_YANDEX = "yandex";
    /**
     * Minimum versionCode accepted for the assistant package in isHuaweiAssistantInstalled; lower
     * versions are logged and rejected.
     */
    private static final int VERSION_BEGIN = 2015302;
    public static final String YANDEX_PACKAGE = "ru.yandex.searchplugin";
    /**
     * Read once, when the class is loaded, and empty if the property is unset.
     */
    public static final String PRODUCT = SystemPropertiesEx.get("ro.build.product", "");
    /**
     * Vendor values accepted by isThirdPartyWakeup. Anything outside this list is treated as
     * "huawei".
     */
    private static List<String> sAssistantVendorList = Arrays.asList("huawei", "none", "yandex", "clova");

    private ProxyUtils() {
    }

    public static boolean isAboveEmuiTenOne() {
        // Compares against the fixed threshold 23, so a device reporting exactly 23 passes.
        return BuildEx.VERSION.EMUI_SDK_INT >= 23;
    }

    public static boolean isAhhProduct() {
        String product = PRODUCT;
        // Exact, case-sensitive matches against the product read at class load. An empty product
        // matches none of the three.
        return TextUtils.equals(product, "ADY") || TextUtils.equals(product, "HBN") || TextUtils.equals(product, "HBP");
    }

    public static boolean isAllowBindWakeupService(@NonNull Context context) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when this app holds the
        // permission.
        if (context.checkSelfPermission("com.huawei.vassistant.permission.USE_WAKEUP_SERVICE") == 0) {
            return true;
        }
        Logger.error(TAG, "USE_WAKEUP_SERVICE permission denied");
        return false;
    }

    public static boolean isAllowRecording(@NonNull Context context) {
        if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
            return true;
        }
        Logger.error(TAG, "RECORD_AUDIO permission denied");
        return false;
    }

    public static boolean isHuaweiAssistantInstalled(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.huawei.hiassistantoversea", 0);
            if (packageInfo == null) {
                return false;
            }
            // A versionCode of exactly 2015302 is accepted, while 2015301 is logged and rejected.
            if (packageInfo.versionCode >= VERSION_BEGIN) {
                return true;
            }
            Logger.error(TAG, "com.huawei.hiassistantoversea version is low, " + packageInfo.versionCode);
            return false;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Logger.error(TAG, "NameNotFoundException");
            return false;
        }
    }

    public static boolean isOversea() {
        // Only a region of "CN" in any letter case counts as domestic. An unset property reads as
        // "", so it counts as oversea.
        return !"CN".equalsIgnoreCase(SystemPropertiesEx.get("ro.product.locale.region", ""));
    }

    public static boolean isSoundTriggerV2(@NonNull Context context) {
        // The "audio" key is the audio service name. A null or non-AudioManager result counts as
        // unsupported.
        Object systemService = context.getSystemService("audio");
        if (!(systemService instanceof AudioManager)) {
            return false;
        }
        // The HAL reply must equal "2.0" exactly; any other string or null returns false.
        return TextUtils.equals(((AudioManager) systemService).getParameters("audio_capability#soundtrigger_version"), "2.0");
    }

    public static boolean isSupportHuawei() {
        // Locale.ROOT keeps the lowercasing independent of the device language, so the "huawei"
        // substring match behaves the same in every locale.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("huawei");
    }

    public static boolean isThirdPartyWakeup() {
        String vendor = SystemPropertiesEx.get("hw_sc.assistant.vendor", "");
        // Unknown vendors fall back to "huawei"
        return TextUtils.equals(sAssistantVendorList.contains(vendor) ? vendor : "huawei", "yandex");
    }

    public static boolean isYandexDspConfigExist() {
        // Checks only that the path exists; the file's contents are not read here.
        return new File("/hw_product/region_comm/oversea/asr/yandex_wakeup/wakeup_dsp_config").exists();
    }
}
