/*
 * Zero-argument function whose result depends on classId: case 1 writes value as an int preference
 * under the updater-version key and returns Unit; other ids return value.
 */
package com.yandex.smartcamera.stories

import com.yandex.browser.base.utils.preferences.CommonPreferences

class StoriesPagerLambda0(
    val value: Int,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return value
            1 -> {
                CommonPreferences.setInt(value, "config_urgent_updater_version")
                return Unit
            }
            else -> return value
        }
    }
}
