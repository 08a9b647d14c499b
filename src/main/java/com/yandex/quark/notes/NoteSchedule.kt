package com.yandex.quark.notes

import com.yandex.quark.chrono.Time
import kotlinx.serialization.Serializable

/**
 * Input may omit isAllDay and rRule; they then decode as false and null.
 */
@Serializable
data class NoteSchedule(
    /**
     * Начальное время события.
     */
    val startDate: Time,
    /**
     * Флаг того, что [startDate] указано без конкретного времени ("весь день").
     */
    val isAllDay: Boolean = false,
    /**
     * Поле с расписанием, аналог RRULE.
     */
    val rRule: String? = null
)
