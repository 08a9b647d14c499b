package com.yandex.iot.cherry.js.dto.connect

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Процесс установки соединения
 *
 */
@Keep
@Serializable
enum class ConnectStatusEnum {
    /** В процессе подключения */
    PENDING,
    /** Подключение прошло успешно */
    SUCCESS,
    /** Произошла ошибка подключение */
    ERROR,
}
