/*
 * The two push service kinds, named fcm and hms.
 */
package com.yandex.auth.authenticator.library.push

enum class PushServiceType {
    fcm, hms;
}
