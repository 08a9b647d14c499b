/*
 * Creates a PassportAccountAttributesSetterBridge for the last-used regular profile and stores the
 * value N.MZxSw9Ud returns for that profile in the bridge's mNativePtr. The class and create are
 * open so they can be overridden.
 */
package com.yandex.auth.browser.impl

import J.N

import com.yandex.browser.passport.PassportAccountAttributesSetterBridge

import org.chromium.chrome.browser.profiles.ProfileManager

open class PassportAccountAttributesSetterBridgeFactory {

    open fun create(): PassportAccountAttributesSetterBridge {
        val profile = ProfileManager.getLastUsedRegularProfile()
        val passportAccountAttributesSetterBridge = PassportAccountAttributesSetterBridge()
        passportAccountAttributesSetterBridge.mNativePtr = N.MZxSw9Ud(profile)
        return passportAccountAttributesSetterBridge
    }
}
