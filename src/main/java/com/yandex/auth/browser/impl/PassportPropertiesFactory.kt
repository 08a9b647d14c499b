/*
 * Declares one conversion per passport screen from the browser's properties to passport's. The
 * registrars and the login launcher call it at launch time, so each launch builds fresh passport
 * properties from the input it is given.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.result.BindPhoneProperties
import com.yandex.auth.browser.api.result.BindSocialAppProperties
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.LogoutProperties
import com.yandex.auth.browser.api.result.SetCurrentAccountProperties
import com.yandex.auth.browser.api.result.TurboAppAuthProperties
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportLogoutProperties
import com.yandex.passport.api.PassportResetCurrentAccountProperties
import com.yandex.passport.api.PassportSetCurrentAccountProperties
import com.yandex.passport.api.PassportSocialApplicationBindProperties
import com.yandex.passport.api.PassportTurboAppAuthProperties

/** Turns the browser's screen properties into passport's. */
internal interface PassportPropertiesFactory {
    fun createPassportBindPhoneProperties(properties: BindPhoneProperties): PassportBindPhoneProperties

    /**
     * Unlike the others, this may return null, and BindSocialAppRegistrar hands that result to
     * launch as it is.
     */
    fun createPassportBindSocialAppProperties(properties: BindSocialAppProperties): PassportSocialApplicationBindProperties?

    fun createPassportLoginProperties(properties: LoginProperties): PassportLoginProperties

    fun createPassportLogoutProperties(properties: LogoutProperties): PassportLogoutProperties

    /**
     * Takes no input: resetting the current account needs no browser properties.
     */
    fun createPassportResetCurrentAccountProperties(): PassportResetCurrentAccountProperties

    fun createPassportSetCurrentAccountProperties(properties: SetCurrentAccountProperties): PassportSetCurrentAccountProperties

    fun createPassportTurboAppAuthProperties(properties: TurboAppAuthProperties): PassportTurboAppAuthProperties
}
