/*
 * Runs one of two state machines picked by classId, and also maps errors. With classId 0 it drives
 * a QR scan. ScanQr or ScanQrV3 enters a scanning state that holds a promise. The matching result
 * or error action completes that promise and returns to Idle. A scan action must come before its
 * result, or the result is only logged and dropped. Any other classId keeps a set of permission
 * lock types.
 */
package com.yandex.iot.qr.domain

import com.galraro.cookies.concept.Either
import com.galraro.logging.KLog
import com.yandex.iot.permissions.domain.state.PermissionLockAction
import com.yandex.iot.permissions.domain.state.PermissionLockState
import com.yandex.iot.qr.core.QrValue
import com.yandex.iot.qr.core.QrValueType
import com.yandex.iot.qr.domain.js.dto.QrErrorType
import com.yandex.iot.qr.domain.js.dto.QrResponse
import com.yandex.iot.qr.domain.js.dto.QrV3Error
import com.yandex.iot.qr.domain.js.dto.QrV3Response
import com.yandex.iot.qr.domain.js.dto.QrV3Value
import com.yandex.iot.qr.domain.js.dto.QrV3ValueType
import com.yandex.iot.qr.state.QrAction
import com.yandex.iot.qr.state.QrState
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error` as ContactSubmitError
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper
import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State
import com.yandex.iot.qr.state.`QrState$Scanning`
import com.yandex.iot.qr.state.`QrState$ScanningV3`
import com.yandex.iot.qr.state.`QrState$Idle`
import com.yandex.iot.qr.state.`QrAction$ScanQr`
import com.yandex.iot.qr.state.`QrAction$ScanQrV3`
import com.yandex.iot.qr.state.`QrAction$ProcessScanV3Result`
import com.yandex.iot.qr.state.`QrAction$ProcessScanResult`
import com.yandex.iot.qr.state.`QrAction$ProcessScanError`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$RemoveLock`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$Clear`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$AddLock`
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

// classId selects which of the combined behaviours an instance provides
class QrReducer(val classId: Int) :
    Reducer<State, Action>,
    UseCaseErrorMapper {

    /**
     * The Throwable is ignored, so every error maps to the same ContactSubmitError built with 3.
     */
    override fun map(e: Throwable): ContactSubmitError {
        return ContactSubmitError(3)
    }

    override fun reduce(
        state: State,
        action: Action
    ): State {
        // Only 0 selects the QR machine; every other value, including negatives, selects the lock
        // machine.
        when (classId) {
            0 -> {
                // These are hard casts, so passing a state or action of the other machine throws
                // ClassCastException instead of being ignored.
                state as QrState
                action as QrAction
                // The scan actions ignore the current state and always start a new scanning state
                // that carries the action's qrData and promise.
                return when (action) {
                    is `QrAction$ScanQr` -> `QrState$Scanning`(
                        action.qrData,
                        action.promise
                    )
                    is `QrAction$ScanQrV3` -> `QrState$ScanningV3`(
                        action.qrData,
                        action.promise
                    )
                    is `QrAction$ProcessScanResult` -> {
                        // A v1 result is only accepted in Scanning, because only that state's
                        // promise expects a QrResponse.
                        when (state) {
                            is `QrState$Idle`, is `QrState$ScanningV3` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                // An unmatched result leaves no pending promise to complete, so
                                // the machine just resets to Idle.
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$Scanning` -> {
                                // Left carries the success value and Right the error, as the error
                                // branches below show.
                                state.promise.complete(
                                    `Either$Left`<Any?, Any?>(
                                        QrResponse(
                                            content = action.data
                                        )
                                    )
                                )
                                `QrState$Idle`.INSTANCE
                            }
                        }
                    }
                    is `QrAction$ProcessScanV3Result` -> {
                        // The v3 result mirrors the v1 check: only ScanningV3 owns a promise that
                        // expects a QrV3Response.
                        when (state) {
                            is `QrState$Idle`, is `QrState$Scanning` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$ScanningV3` -> {
                                // The cast to List<QrValue> is unchecked because of type erasure,
                                // so a wrong element type fails only inside map. Order is kept: a
                                // list holding one QR value and then one MANUAL value gives two
                                // QrV3Values typed QR and MANUAL in that order.
                                state.promise.complete(
                                    `Either$Left`<Any?, Any?>(
                                        QrV3Response(
                                            (action.data as List<QrValue>).map { qrValue ->
                                                QrV3Value(
                                                    value = qrValue.value,
                                                    source = qrValue.source,
                                                    type = when (qrValue.type) {
                                                        // This when is exhaustive over the enum with no
                                                        // else, so adding a QrValueType constant stops this
                                                        // from compiling until it is mapped.
                                                        QrValueType.QR -> QrV3ValueType.QR
                                                        QrValueType.MANUAL -> QrV3ValueType.MANUAL
                                                    }
                                                )
                                            }
                                        )
                                    )
                                )
                                `QrState$Idle`.INSTANCE
                            }
                        }
                    }
                    is `QrAction$ProcessScanError` -> {
                        // Errors are accepted in both scanning states; only Idle has no promise to
                        // complete.
                        when (state) {
                            is `QrState$Idle` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$Scanning` -> {
                                // In the v1 flow, the action's qrError reaches the caller
                                // unchanged.
                                state.promise.complete(
                                    `Either$Right`<Any?, Any?>(action.qrError)
                                )
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$ScanningV3` -> {
                                // In the v3 flow, action.qrError is not used; the caller always
                                // gets CANCELED.
                                state.promise.complete(
                                    `Either$Right`<Any?, Any?>(
                                        QrV3Error(
                                            QrErrorType.CANCELED
                                        )
                                    )
                                )
                                `QrState$Idle`.INSTANCE
                            }
                        }
                    }
                }
            }
            else -> {
                state as PermissionLockState
                action as PermissionLockAction
                // locks is a Set, so each branch builds a new state from a new set and leaves the
                // old one as it was. Adding a type already present, or removing one that is
                // absent, gives an equal set.
                val locks = state.locks
                return when (action) {
                    is `PermissionLockAction$AddLock` -> PermissionLockState(locks + action.type)
                    is `PermissionLockAction$RemoveLock` -> PermissionLockState(locks - action.type)
                    is `PermissionLockAction$Clear` -> PermissionLockState(emptySet())
                }
            }
        }
    }

    // Kinds 8 to 12 (the passport requests' response and result transformers) moved to
    // com.yandex.passport.data.network.core.PassportBackendTransformer.

    // The companion's config mappers (GetConfigRequest DTOs to AccountFilterConfig) and the NFC
    // TLV parser (getNextTLV, getValue, getlistTLV, readTagIdBytes, readTagLength, searchTagById)
    // were cut: no file calls them.
}
