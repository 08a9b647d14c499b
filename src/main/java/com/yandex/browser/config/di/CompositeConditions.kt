/*
 * Combines feature flags, build constants, the Android API level, device class, a command-line
 * switch, a stored preference, the process type and the country code into top-level booleans that
 * decide whether features are on. Some gates are held in lazy values with
 * LazyThreadSafetyMode.NONE: they compute on first read and then keep that result for the life of
 * the process, with no locking around the first read. The other gates re-read their inputs on
 * every access. atLeastV limits both tab-group sync gates to API 35 and above, and
 * isAccessibilityEnabled feeds isWelcomeAdScreenEnabled.
 */
@file:JvmName("CompositeConditions")

package com.yandex.browser.config.di

import android.os.Build
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import org.chromium.base.CommandLine
import org.chromium.base.Log

/**
 * Exposed as a JVM field so Java callers can reach the lazy holder directly;
 * isTabGroupSyncUiEnabled reads the same instance.
 */
@JvmField
val `isTabGroupSyncUiEnabled$delegate`: Lazy<Boolean> =
    lazy(LazyThreadSafetyMode.NONE) { atLeastV() && Features.SYNC_TAB_GROUPS.isEnabled() }

fun isKidModeEnabled() {
    Config.isStartApp()
}

internal fun hasDebugPanel(): Boolean {
    Config.isDebugPanelEnabled()
    return false
}

internal fun isPersonalDataManagerEnabled(): Boolean {
    return Config.isBrowser()
}

internal val isNativePaymentSdkEnabled: Boolean
    get() {
        Config.isBrowser()
        val countryCode = ConfigCore.getCountryCode()
        Config.isBrowser()
        // This match is case-sensitive, so "ru" gives false here, while the check in
        // isAppsFlyerSdkEnabled ignores case.
        return countryCode == "RU"
    }

internal val isAppsFlyerSdkEnabled: Boolean
    get() {
        // For Yazeka-app builds this is always true; for all others only TR or KZ in any case
        // qualify, so "kz" gives true and "RU" gives false.
        if (!Config.isYazekaApp()) {
            Config.isBrowser()
            val countryCode = ConfigCore.getCountryCode()
            return countryCode.equals("TR", ignoreCase = true) ||
                    countryCode.equals("KZ", ignoreCase = true)
        }
        return true
    }

val isCacheRecentPagesEnable: Boolean
    get() {
        // Low-end devices, as reported by Log.isLowEndDevice, never cache recent pages.
        if (!Log.isLowEndDevice()) {
            Config.isBrowser()
            return true
        }
        return false
    }

fun disableAliceButtonOnAliceTab(): Boolean {
    // All three parts must hold, and the reopening parameter defaults to false when absent, so a
    // missing parameter leaves the button disabled whenever the first two parts are true.
    return Features.CORAL_ALICE.isEnabled &&
            Features.CORAL_ALICE
                .getBooleanParamUnchecked("disable_alice_button_on_tab") &&
            !ConfigCore.getParam(
                Features.ALICE_WEB_CHAT_REOPENING,
                Features.ALICE_WEB_CHAT_REOPENING.newChatFromAliceTabBottombarParam,
                false
            )
}

val isTabGroupsCloudinessSwitchUiEnabled: Boolean
    get() = isTabGroupsCloudinessSwitchUiEnabledLazy.value

val isFlexBottomBarEnabled: Boolean
    get() {
        // True only when FLEX_BB is enabled and ISLAND_BOTTOM_BAR is disabled at the same time.
        if (Features.FLEX_BB.isEnabled) {
            Features.FLEX_NTP.isEnabled
            if (Features.ISLAND_BOTTOM_BAR.isDisabled) {
                return true
            }
        }
        return false
    }

val isIncognitoSecureRecentsControllerEnabled: Boolean
    get() {
        // The preference defaults to true, so hiding is on unless the switch is passed or the user
        // stored false.
        return !CommandLine.getInstance().hasSwitch("dont-hide-incognito-content") &&
                CommonPreferences.getBoolean("hide_content_in_incognito", true)
    }

val isTabGroupSyncUiEnabled: Boolean
    get() = `isTabGroupSyncUiEnabled$delegate`.value

private val isTabGroupsCloudinessSwitchUiEnabledLazy = lazy(LazyThreadSafetyMode.NONE) {
    atLeastV() && Features.TAB_GROUPS_CLOUDINESS_SWITCH.isEnabled
}

fun isScrollFabEnabled() {
    Config.isBrowser()
}

internal val isProSubscriptionEnabled: Boolean
    get() {
        val browserProcessType = BrowserProcessType.getBrowserProcessType()

        // Because && binds tighter than ||, a PLUSPAYSDK process qualifies without the flag, MAIN
        // needs PRO_SUBSCRIPTION, and any other process type gives false.
        return browserProcessType == "PLUSPAYSDK" ||
                browserProcessType == "MAIN" && Features.PRO_SUBSCRIPTION.isEnabled
    }

fun searchAppBottomControlsEnabled(): Boolean {
    return Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled ||
            Features.SEARCHAPP_CONTROLS.isEnabled
}

internal val isCustomNavBarEnabled: Boolean
    get() {
        return Features.CUSTOM_NAV_BAR.isEnabled
    }

val isWelcomeAdScreenEnabled: Boolean
    get() = Features.WELCOME_AD_SCREEN.isEnabled &&
            (ConfigCore.getParam(Features.WELCOME_AD_SCREEN, "enabled_with_talk_back", false) ||
                    !isAccessibilityEnabled)

val isProfileLoginEnabled: Boolean
    get() {
        Config.isBrowser()
        Config.isSearchApp()
        // The result comes only from SEARCHAPP_PROFILE_LOGIN.
        val enabled = Features.SEARCHAPP_PROFILE_LOGIN.isEnabled
        Config.isStartApp()
        return enabled
    }

val isInfoBarsDarkThemeEnabled: Boolean
    get() {
        // True exactly when DARK_THEME is enabled, the same rule isDarkThemeSettingsEnabled uses.
        if (Features.DARK_THEME.isEnabled) {
            return true
        }
        Config.isBrowser()
        return false
    }

val isDarkThemeSettingsEnabled: Boolean
    get() {
        if (Features.DARK_THEME.isEnabled) {
            return true
        }
        Config.isBrowser()
        return false
    }

val isDivMenuEnabled: Boolean
    get() {
        Config.isBrowser()
        val enabled = Features.DIV_MENU.isEnabled
        Config.isBrowser()
        return enabled
    }

fun atLeastV(): Boolean {
    // API 35 is Android 15.
    return Build.VERSION.SDK_INT >= 35
}

private val isAccessibilityEnabledLazy = lazy(LazyThreadSafetyMode.NONE) {
    // The build constant forces accessibility on whatever the flags say; the value is kept after
    // the first read.
    BuildConfig.ALWAYS_ACCESSIBILITY_ON ||
            Features.ACCESSIBILITY_BUILD.isEnabled ||
            Features.ACCESSIBILITY_MODE.isEnabled
}

val isAccessibilityEnabled: Boolean
    get() = isAccessibilityEnabledLazy.value

private val isAccessibilitySecondStageEnabledLazy = lazy(LazyThreadSafetyMode.NONE) {
    // The second stage does not require ACCESSIBILITY_MODE or ACCESSIBILITY_BUILD, only its own
    // flag or the build constant.
    BuildConfig.ALWAYS_ACCESSIBILITY_ON ||
            Features.ACCESSIBILITY_SECOND_STAGE.isEnabled
}

val isAccessibilitySecondStageEnabled: Boolean
    get() = isAccessibilitySecondStageEnabledLazy.value

private val aggregatedBucketLazy = lazy(LazyThreadSafetyMode.NONE) {
    // True when any one of the two build constants or the ACCESSIBILITY_BUILD flag holds.
    return@lazy BuildConfig.FEATURE_TOGGLE_AGGREGATED_BUCKET ||
            BuildConfig.ALWAYS_ACCESSIBILITY_ON ||
            Features.ACCESSIBILITY_BUILD.isEnabled
}
