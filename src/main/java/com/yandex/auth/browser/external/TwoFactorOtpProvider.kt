/*
 * Module-local name for the passport library's OTP provider interface, adding no members.
 */
package com.yandex.auth.browser.external

import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider

interface TwoFactorOtpProvider : PassportTwoFactorOtpProvider
