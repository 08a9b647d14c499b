/*
 * Declares flags for which onboarding screens and promos were shown, and when the backup prompt
 * last appeared.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

interface OnboardingSettings {
    var onboardingShown: Boolean
    var passportAccountPromoShown: Boolean
    var picturesPromoShown: Boolean
    var lastTimeBackupPromptShown: Time?
}
