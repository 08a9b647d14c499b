/*
 * Pairs an application version number with a timestamp for app ratings.
 */
package com.yandex.auth.authenticator.app_ratings

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

data class AppRatingsDetails(val applicationVersion: Int, val timestamp: Time)
