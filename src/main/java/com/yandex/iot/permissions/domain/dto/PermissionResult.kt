/*
 * Holds per-request outcomes in insertion order, each with type, optional callback and a status
 * that is Busy or Done.
 */
package com.yandex.iot.permissions.domain.dto

data class PermissionResult(
    val results: LinkedHashMap<Result, Boolean>) {
    data class Result(
        val type: PermissionType,
        val callback: ((Boolean) -> Unit)?,
        val status: Status) {
        sealed interface Status {
            object Busy : Status
            data class Done(val success: Boolean) : Status
        }
    }
}
