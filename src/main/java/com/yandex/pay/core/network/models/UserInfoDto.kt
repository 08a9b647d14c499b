package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Схема данных пользователя
 *
 * @param name      (String) - Отображаемое имя пользователя в сервисе Яндекс ID
 * @param uid       (String) - Идентификатор пользователя
 * @param avatar    (Object) - Данные об аватаре пользователя
 * @param hasPhone  (boolean) - Наличие привязанного телефона в сервисе Яндекс ID
 */
@Serializable
data class UserInfoDto(
    val name: String,
    val uid: String,
    val avatar: AvatarDto? = null,
    @SerialName("has_phone") val hasPhone: Boolean? = false
)
