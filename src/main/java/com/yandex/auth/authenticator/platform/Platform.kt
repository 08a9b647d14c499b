/*
 * Reports fixed app build values and reads the OS version, manufacturer and model from
 * android.os.Build when the object initializes.
 */
package com.yandex.auth.authenticator.platform

import android.os.Build

object Platform : IPlatform {

    override val isDebug: Boolean = false

    override val platform: PlatformType = PlatformType.android

    override val version: String = "4.6.4"

    override val buildNumber: Int = 40604

    override val osVersion: String = Build.VERSION.RELEASE

    override val manufacturer: String = Build.MANUFACTURER

    override val model: String = Build.MODEL

}
