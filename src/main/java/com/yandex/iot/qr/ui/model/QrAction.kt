/*
 * Defines a closed set of action values, so a `when` over them can cover every case; singleton
 * objects and data classes compare by content, so equal actions are interchangeable.
 */
package com.yandex.iot.qr.ui.model

import com.yandex.iot.qr.core.QrData

sealed interface QrAction {
    object CheckPermissions : QrAction
    class SomethingNastyHappened : QrAction {
        /**
         * Every instance equals every other, and the constant hash code keeps that consistent, so
         * this class acts like a value with no fields.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is SomethingNastyHappened

        override fun hashCode(): Int = 1539131110

        override fun toString(): String =
            "SomethingNastyHappened(what=qrData is not initialized)"
    }
    data class NewScanData(@JvmField val data: ArrayList<*>) : QrAction
    data class AcceptText(val text: String) : QrAction
    data class ActivityOpen(val qrData: QrData) : QrAction
    data class ShowPermissionRequest(val permissions: List<*>, val ts: Long) :
        QrAction

    object Back : QrAction
    data class OpenManual(val title: String, val imageUrl: String) :
        QrAction
}
