/*
 * One stored flag, on whether push notifications were already requested.
 */
package com.yandex.auth.authenticator.settings

interface PushNotificationsRequestSettings {
    var pushNotificationsRequested: Boolean
}
