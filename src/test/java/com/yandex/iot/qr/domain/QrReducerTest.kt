package com.yandex.iot.qr.domain

import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.Promise
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$AddLock`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$Clear`
import com.yandex.iot.permissions.domain.state.`PermissionLockAction$RemoveLock`
import com.yandex.iot.permissions.domain.state.PermissionLockState
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrValue
import com.yandex.iot.qr.core.QrValueType
import com.yandex.iot.qr.domain.js.QrJsConverter
import com.yandex.iot.qr.domain.js.dto.QrError
import com.yandex.iot.qr.state.`QrAction$ProcessScanError`
import com.yandex.iot.qr.state.`QrAction$ProcessScanResult`
import com.yandex.iot.qr.state.`QrAction$ProcessScanV3Result`
import com.yandex.iot.qr.state.`QrAction$ScanQr`
import com.yandex.iot.qr.state.`QrAction$ScanQrV3`
import com.yandex.iot.qr.state.`QrState$Idle`
import com.yandex.iot.qr.state.`QrState$Scanning`
import com.yandex.iot.qr.state.`QrState$ScanningV3`
import com.yandex.iot.web.domain.JsApiLambda1
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class QrReducerTest {

    private val reducer = QrReducer(0)
    private val data = QrData(title = "Scan")
    private val settled = mutableListOf<Pair<String, JsonElement>>()

    // A page's promise settled with the serializers the scan handlers of that version use.
    private fun promise(resolve: JsSerializer, reject: JsSerializer) = Promise(
        object : AbstractPromiseJsHandler(QrJsConverter.stringParser, resolve, reject) {
            override fun handle(parsed: Any?, resolve: Promise) = Unit
            override fun mapParseError(reason: Throwable): Any? = null
        },
        JsApiLambda1 { settled.add("resolve" to it) },
        JsApiLambda1 { settled.add("reject" to it) },
    )

    private fun v1() = promise(QrJsConverter.qrResponseSerializer, QrJsConverter.qrErrorRawSerializer)
    private fun v3() = promise(QrJsConverter.qrV3ResponseSerializer, QrJsConverter.qrV3ErrorSerializer)

    @Test
    fun aV3ScanWaitsForItsResultAndResolvesThePageWithTheValues() {
        val scanning = reducer.reduce(`QrState$Idle`.INSTANCE, `QrAction$ScanQrV3`(data, v3()))
        assertSame(data, (scanning as `QrState$ScanningV3`).qrData)

        val values = listOf(QrValue("MT:Y3", "camera", QrValueType.QR), QrValue("1234", "keyboard", QrValueType.MANUAL))
        assertSame(`QrState$Idle`.INSTANCE, reducer.reduce(scanning, `QrAction$ProcessScanV3Result`(values)))
        assertEquals(listOf("resolve" to JsonPrimitive(
            """{"content":[{"value":"MT:Y3","source":"camera","type":"qr"},{"value":"1234","source":"keyboard","type":"manual"}]}""",
        )), settled)
    }

    @Test
    fun aResultSettlesOnlyAScanOfItsOwnVersionAndAnErrorRejectsEither() {
        val scanning = reducer.reduce(`QrState$Idle`.INSTANCE, `QrAction$ScanQr`(data, v1())) as `QrState$Scanning`
        assertSame(`QrState$Idle`.INSTANCE, reducer.reduce(scanning, `QrAction$ProcessScanV3Result`(emptyList<QrValue>())))
        assertSame(`QrState$Idle`.INSTANCE, reducer.reduce(`QrState$Idle`.INSTANCE, `QrAction$ProcessScanResult`("x")))
        assertEquals(emptyList<Any>(), settled)

        reducer.reduce(scanning, `QrAction$ProcessScanResult`("https://ya.ru/q"))
        reducer.reduce(scanning, `QrAction$ProcessScanError`(QrError.NO_PERMISSION))
        val scanningV3 = reducer.reduce(`QrState$Idle`.INSTANCE, `QrAction$ScanQrV3`(data, v3()))
        reducer.reduce(scanningV3, `QrAction$ProcessScanError`(QrError.NO_PERMISSION))
        assertEquals(listOf(
            "resolve" to JsonPrimitive("""{"content":"https://ya.ru/q"}"""),
            "reject" to JsonPrimitive("noPermission"),
            "reject" to JsonPrimitive("""{"error":"canceled"}"""),
        ), settled)
    }

    @Test
    fun theOtherKindKeepsPermissionLocksAsASetAndAnyErrorMapsToUnknown() {
        val locks = QrReducer(1)
        val camera = locks.reduce(PermissionLockState(emptySet()), `PermissionLockAction$AddLock`(PermissionType.CAMERA))
        val both = locks.reduce(camera, `PermissionLockAction$AddLock`(PermissionType.BLE))

        assertEquals(PermissionLockState(setOf(PermissionType.CAMERA, PermissionType.BLE)), locks.reduce(both, `PermissionLockAction$AddLock`(PermissionType.BLE)))
        assertEquals(PermissionLockState(setOf(PermissionType.BLE)), locks.reduce(both, `PermissionLockAction$RemoveLock`(PermissionType.CAMERA)))
        assertEquals(PermissionLockState(emptySet()), locks.reduce(both, `PermissionLockAction$Clear`.INSTANCE))
        assertEquals(`ContactSubmitChangesState$Error`(3), reducer.map(IllegalStateException()))
    }
}
