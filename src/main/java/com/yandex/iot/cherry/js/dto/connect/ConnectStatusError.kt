package com.yandex.iot.cherry.js.dto.connect

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming one changes the value sent.
 */
@Keep
@Serializable
enum class ConnectStatusError {
    /** Ошибка авторизации */
    AUTH_ERROR,
    /** Ошибка, если данный аккаунт уже подключен к устройству */
    ALREADY_CONNECTED_ERROR,
    /** Неизвестная ошибка */
    UNKNOWN_ERROR,
}
