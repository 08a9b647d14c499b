package com.yandex.iot.common.settings

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Список возможных страниц для перехода в интентом с [Settings].
 *
 * То есть [BLUETOOTH_SETTINGS] -> 'android.settings.BLUETOOTH_SETTINGS'.
 */
@Serializable
@Keep
internal enum class SettingsPage {
    BLUETOOTH_SETTINGS,
    APP_NOTIFICATION_SETTINGS,
    APPLICATION_DETAILS_SETTINGS,
    REQUEST_SCHEDULE_EXACT_ALARM
    ;

    /**
     * Имя какое на самом деле использовать с соответствующим классом.
     */
    val fullPageName: String
        get() = "android.settings.$this"

}
