/*
 * Declares where the latest app ratings details are kept; null means none.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.app_ratings.AppRatingsDetails

interface AppRatingsDetailsContainer {
    var lastAppRatingsDetails: AppRatingsDetails?
}
