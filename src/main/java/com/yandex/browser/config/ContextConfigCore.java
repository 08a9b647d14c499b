/*
 * Derives the device's form factor and release channel once, from Android resources and the
 * package name, then answers configuration queries from those stored values or from live system
 * services. The constructor classes the device as phone or tablet from resource flags, treats
 * foldables as phones, and records the smallest screen width. Later calls to setMinScreenWidth may
 * change that width only if it still falls in the range of the fixed device type.
 */
package com.yandex.browser.config;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

import com.yandex.browser.foldable.FoldableDevicesHelper;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

import yads.TabletCheck;

public final class ContextConfigCore extends ConfigCore {
    public final Context mContext;
    public final int mVersionTag;
    // 0 = phone, 1 = 7-inch tablet, 2 = 10-inch tablet
    public final int mDeviceType;
    public final Object mDeviceTypeLock = new Object();
    public int mMinScreenWidth;

    public ContextConfigCore(Context context) {
        mContext = context;

        // The device type and the width that goes with it are set together, under the same lock
        // that setMinScreenWidth later checks against.
        synchronized (mDeviceTypeLock) {
            int deviceType;
            if (context.getResources().getBoolean(R.bool.isTablet)) {
                if (context.getResources().getBoolean(R.bool.isTablet10Inches)) {
                    deviceType = 2;
                } else {
                    deviceType = 1;
                }
            } else {
                deviceType = 0;
            }
            mMinScreenWidth = context.getResources().getConfiguration().smallestScreenWidthDp;
            // A foldable that reports tablet resources is treated as a phone, and its width is
            // capped just below 600 dp: a smallestScreenWidthDp of 673 becomes 599, while 400
            // stays 400.
            if (deviceType != 0 && isDeviceFoldable()) {
                deviceType = 0;
                mMinScreenWidth = Math.min(context.getResources().getConfiguration().smallestScreenWidthDp, 599);
            }
            mDeviceType = deviceType;
        }
        mVersionTag = getChannel(context.getPackageName());
    }

    /**
     * The tests run in order and the first match wins, so a name containing both "alpha" and
     * "beta" yields 0. The last two tests check prefixes rather than substrings, and a name that
     * matches nothing yields 3.
     */
    public static int getChannel(String packageName) {
        if (packageName.contains("alpha")) {
            return 0;
        } else if (packageName.contains("beta")) {
            return 1;
        } else if (packageName.contains("canary")) {
            return 2;
        } else if (packageName.contains("broteam")) {
            return 4;
        } else if (packageName.contains("weatherplugin")) {
            return 6;
        } else if (packageName.contains("nightly")) {
            return 7;
        } else if (packageName.contains("corp")) {
            return 9;
        } else if (packageName.contains("aitu")) {
            return 10;
        } else if (packageName.startsWith("com.intertechservices.")) {
            return 11;
        } else if (packageName.startsWith("com.yandex.yazeka")) {
            return 12;
        }
        return 3;
    }

    @Override
    public int getMinScreenWidth() {
        return mMinScreenWidth;
    }

    @Override
    public int getVersionTag() {
        return mVersionTag;
    }

    @Override
    public boolean isDeviceFoldable() {
        return (Boolean) FoldableDevicesHelper.foldable.get();
    }

    @Override
    public boolean isTabletSearchapp() {
        return TabletCheck.isTablet(mContext);
    }

    @Override
    public boolean hasCamera() {
        final PackageManager packageManager = mContext.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    @Override
    public List<AccessibilityServiceInfo> getAccessibilityServices() {
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) mContext.getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // When accessibility is turned off, the enabled-service list is not queried and an empty
        // immutable list is returned instead.
        return accessibilityManager.isEnabled() ? accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : Collections.emptyList();
    }

    /**
     * Maps the width to a device type using the phone and 7-inch ranges from FeatureHelpersKt; any
     * width outside both ranges falls to type 2 without checking mode 3's own range.
     */
    @Override
    public void setMinScreenWidth(int screenWidth) {
        // Width ranges are looked up by UI mode: 1 = phone, 2 = 7-inch tablet, 3 = 10-inch tablet
        int newType = 2;
        // Automatically determine target UI type from width
        if (screenWidth >= FeatureHelpersKt.minWidth(1)
                && screenWidth <= FeatureHelpersKt.maxWidth(1)) {
            newType = 0;
        } else if (screenWidth >= FeatureHelpersKt.minWidth(2)
                && screenWidth <= FeatureHelpersKt.maxWidth(2)) {
            newType = 1;
        }

        synchronized (mDeviceTypeLock) {

            // The device type never changes after construction, so a width belonging to another
            // type is rejected. For example, a phone given a width in the 7-inch range throws,
            // with a message built from mode 1's min and max widths.
            if (mDeviceType != newType) {
                int uiMode;
                String deviceType;
                switch (mDeviceType) {
                    case 0:
                        uiMode = 1;
                        deviceType = "PHONE";
                        break;
                    case 1:
                        uiMode = 2;
                        deviceType = "TABLET_7IN";
                        break;
                    default:
                        uiMode = 3;
                        deviceType = "TABLET_10IN";
                }
                deviceType += String
                        .format(": minWidth=%d; maxWidth=%d;", FeatureHelpersKt.minWidth(uiMode),
                                FeatureHelpersKt.maxWidth(uiMode));

                throw new RuntimeException("Screen width can't be changed: UI mode [" + deviceType
                        + "] is not support width = " + screenWidth);
            }
        }

        // Reached only when the new width maps to the current type; the width is stored after the
        // lock is released.
        mMinScreenWidth = screenWidth;
    }
}
