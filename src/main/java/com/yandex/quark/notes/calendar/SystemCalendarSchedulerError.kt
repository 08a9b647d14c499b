/*
 * Lists the failures a system calendar scheduling call can report, each exposing a readable
 * message that is either fixed or built from system text.
 */
package com.yandex.quark.notes.calendar

sealed class SystemCalendarSchedulerError(val message: String) {
    data object NoCalendarFound : SystemCalendarSchedulerError("No editable calendar found")
    data object PermissionNotGranted : SystemCalendarSchedulerError("Permission for calendar (READ_CALENDAR/WRITE_CALENDAR) not granted")
    /**
     * The only case with a payload: the system error text is embedded in its message, and two
     * values are equal only when their texts match.
     */
    data class SystemApiErrorSystem(val systemError: String) : SystemCalendarSchedulerError("System api error: $systemError")
    data object MappingStorageError : SystemCalendarSchedulerError("Mapping storage error")
    data object NoDTStart : SystemCalendarSchedulerError("Event does not contain start time")
}
