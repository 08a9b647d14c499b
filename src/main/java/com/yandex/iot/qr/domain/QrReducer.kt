package com.yandex.iot.qr.domain

import androidx.camera.core.LoggerApp
import com.galraro.cookies.concept.Either
import com.galraro.logging.KLog
import com.google.zxing.WriterException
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
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.models.AccountFilterConfig
import com.yandex.passport.data.models.AppSpecification
import com.yandex.passport.data.models.BadgesSpecificationJsonContainer
import com.yandex.passport.data.models.ConfigEntry
import com.yandex.passport.data.models.ParameterRule
import com.yandex.passport.data.models.VersionRule
import com.yandex.passport.data.network.GetBadgesSpecificationRequest
import com.yandex.passport.data.network.GetConfigRequest
import com.yandex.passport.data.network.GetMasterTokenByMemberTokenRequest
import com.yandex.passport.data.network.RevokeMasterTokenRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error` as ContactSubmitError
import com.yandex.pay.core.mvi.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.EmvTags
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.ByteArrayWrapper
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.NfcTagImpl
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.TagAndLengthValue
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils.ArrayUtils
import com.yandex.passport.data.network.core.extractResponseBodyString
import okhttp3.Response
import org.zaldaren.compound.Action
import org.zaldaren.compound.Reducer
import org.zaldaren.compound.State
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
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
    BackendResponseTransformer<Any, ResponseError>,
    BackendResultTransformer<RevokeMasterTokenRequest.Params, Any, ResponseError, Unit>,
    UseCaseErrorMapper {

    /**
     * Every throwable maps to the same error code 3, whatever its type.
     */
    override fun map(e: Throwable): ContactSubmitError {
        return ContactSubmitError(3)
    }

    override fun reduce(
        state: State,
        action: Action
    ): State {
        // classId 0 handles QR actions; every other value handles permission locks. A state or
        // action of the other family fails the casts below with ClassCastException.
        when (classId) {
            0 -> {
                state as QrState
                action as QrAction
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
                        // A plain scan result completes only a pending non-V3 scan. In every
                        // branch the state returns to Idle, so a promise is completed at most
                        // once.
                        when (state) {
                            is `QrState$Idle`, is `QrState$ScanningV3` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$Scanning` -> {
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
                        // A V3 result completes only a pending V3 scan; in any other state it is
                        // logged and dropped.
                        when (state) {
                            is `QrState$Idle`, is `QrState$Scanning` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$ScanningV3` -> {
                                state.promise.complete(
                                    `Either$Left`<Any?, Any?>(
                                        QrV3Response(
                                            (action.data as List<QrValue>).map { qrValue ->
                                                QrV3Value(
                                                    value = qrValue.value,
                                                    source = qrValue.source,
                                                    type = when (qrValue.type) {
                                                        // This `when` is exhaustive with no else branch, so
                                                        // a new QrValue.Type will not compile until it is
                                                        // mapped here.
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
                        // The scan error goes to a non-V3 promise unchanged. A pending V3 promise
                        // always gets CANCELED, whatever action.qrError holds.
                        when (state) {
                            is `QrState$Idle` -> {
                                KLog.w { "Unexpected scan result: $action" }
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$Scanning` -> {
                                state.promise.complete(
                                    `Either$Right`<Any?, Any?>(action.qrError)
                                )
                                `QrState$Idle`.INSTANCE
                            }
                            is `QrState$ScanningV3` -> {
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
                // Locks form a set. Adding a lock that is already held, or removing one that is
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

    override fun transformResponse(response: Response): BackendResult<Any, ResponseError> {
        return when (classId) {
            // `use` closes the response after the body is read. A body that fails to decode throws
            // out of this call instead of becoming a BackendResult.Error.
            8 -> response.use {
                val body = extractResponseBodyString(response)
                // decoding only validates the payload; the raw body is kept
                jsonFormat.decodeFromString(GetBadgesSpecificationRequest.Result.serializer(), body)
                BackendResult.Ok(BadgesSpecificationJsonContainer(body))
            }
            9 -> {
                val body = extractResponseBodyString(response)
                // The serializer chooses Ok or Error by the shape of the body, so a backend error
                // comes back as a value and is not thrown.
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByMemberTokenRequest.Result.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    body
                )
            }
            11 -> {
                val body = extractResponseBodyString(response)
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByCodeRequest.Result.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    body
                )
            }
            else -> {
                // Unlike cases 9 and 11, this branch expects errors in the
                // PhraseTraceErrorResponse shape.
                val body = extractResponseBodyString(response)
                jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByMailishSocialTaskIdRequest.Result.serializer(),
                        ResponseError.PhraseTraceErrorResponse.serializer()
                    ),
                    body
                )
            }
        } as BackendResult<Any, ResponseError>
    }

    /**
     * An Error whose payload is not a SingleErrorResponse fails the cast with ClassCastException.
     */
    override fun transformResult(params: RevokeMasterTokenRequest.Params, result: BackendResult<Any, ResponseError>) {
        return when (result) {
            is BackendResult.Ok -> Unit
            is BackendResult.Error -> LoggerApp.throwAsException(
                (result.errorResponse as ResponseError.SingleErrorResponse).error
            )
        }
    }

    companion object {

        @JvmStatic
        fun map(dto: GetConfigRequest.VersionRuleDTO): VersionRule {
            val versionEqual = dto.versionEqual
            // versionEqual wins when both fields are set. If neither is set, error() throws
            // IllegalStateException.
            if (versionEqual != null) {
                return VersionRule(1, versionEqual)
            }
            val versionGreaterOrEqual = dto.versionGreaterOrEqual
            if (versionGreaterOrEqual != null) {
                return VersionRule(2, versionGreaterOrEqual)
            }
            error("unknown rule for version $dto")
        }

        @JvmStatic
        fun map(entries: List<GetConfigRequest.ConfigEntryDTO>): AccountFilterConfig {
            // Entries with no platform apply to every platform, so they are kept alongside the
            // "android" ones. An empty list gives a config with no entries.
            val androidEntries = entries.filter { it.platform == null || it.platform == "android" }
            return AccountFilterConfig(
                androidEntries.map { dto ->
                    val specification = AppSpecification(
                        dto.amVersion?.let { map(it) },
                        dto.appVersion?.let { map(it) },
                        dto.appId
                    )
                    val filterRules = dto.filterRules.mapValues { (_, value) ->
                        val includeParameters = value.includeParameters
                        // includeParameters takes priority over excludeParameters. A rule with
                        // neither throws IllegalStateException.
                        if (includeParameters != null) {
                            ParameterRule(1, includeParameters)
                        } else {
                            val excludeParameters = value.excludeParameters
                                ?: error("unknown rule for filter parameter $value")
                            ParameterRule(2, excludeParameters)
                        }
                    }
                    ConfigEntry(specification, filterRules)
                }
            )
        }

        @JvmStatic
        @Throws(WriterException::class)
        fun getNextTLV(stream: ByteArrayInputStream): TagAndLengthValue {
            if (stream.available() < 2) {
                throw WriterException("Error parsing data. Available bytes < 2 . Length=${stream.available()}")
            }
            // skip 0x00 / 0xFF padding before the tag
            stream.mark(0)
            var read = stream.read()
            while (true) {
                // As a signed byte, 0xFF is -1. The loop stops at end of stream or at the first
                // byte that is neither 0x00 nor 0xFF.
                val b = read.toByte()
                if (read == -1 || b.toInt() != -1 && b.toInt() != 0) {
                    break
                }
                stream.mark(0)
                read = stream.read()
            }
            // reset() steps back over the non-padding byte just read, so the tag starts there.
            stream.reset()
            // The check is repeated because padding may have used up the bytes counted by the
            // first check.
            if (stream.available() < 2) {
                throw WriterException("Error parsing data. Available bytes < 2 . Length=${stream.available()}")
            }
            val tagIdBytes = readTagIdBytes(stream)
            stream.mark(0)
            val available = stream.available()
            var length = readTagLength(stream)
            val availableAfterLength = stream.available()
            // The stream goes back to the start of the length field so its raw bytes can be copied
            // into lengthBytes.
            stream.reset()
            val lengthByteCount = available - availableAfterLength
            val lengthBytes = ByteArray(lengthByteCount)
            // Starting previous at 1 stops a first value byte of 0x00 from completing a terminator
            // on its own.
            var previous = 1
            if (lengthByteCount < 1 || lengthByteCount > 4) {
                throw WriterException("Number of length bytes must be from 1 to 4. Found $lengthByteCount")
            }
            stream.read(lengthBytes, 0, lengthByteCount)
            val rawLength = ArrayUtils.byteArrayToInt(lengthBytes)
            val tag = searchTagById(tagIdBytes)
            val valueBytes: ByteArray
            // A single length byte 0x80 makes readTagLength return 128, which here marks
            // indefinite length.
            if (rawLength == 128) {
                // indefinite length: the value runs until a 0x00 0x00 terminator
                stream.mark(0)
                var count = 0
                while (true) {
                    val current = stream.read()
                    if (current < 0) {
                        throw WriterException(
                            "Error parsing data. TagAndLengthValue length byte indicated indefinite length, but EOS was reached before 0x0000 was found${stream.available()}"
                        )
                    }
                    if (previous == 0 && current == 0) {
                        // Example: value bytes A B 00 00. count reaches 3 at the first 00, and the
                        // second 00 gives length 3 - 1 = 2, so the value is A B. The terminator
                        // stays in the stream and is skipped below as padding.
                        length = count - 1
                        break
                    }
                    count++
                    previous = current
                }
                valueBytes = ByteArray(length)
                stream.reset()
                stream.read(valueBytes, 0, length)
            } else {
                if (stream.available() < length) {
                    val availableBytes = stream.available()
                    val verb = if (stream.available() > 1) "are" else "is"
                    throw WriterException(
                        "Length byte(s) indicated $length value bytes, but only $availableBytes $verb available"
                    )
                }
                valueBytes = ByteArray(length)
                stream.read(valueBytes, 0, length)
            }
            // skip 0x00 / 0xFF padding after the value
            stream.mark(0)
            var next = stream.read()
            while (true) {
                val b = next.toByte()
                if (next == -1 || b.toInt() != -1 && b.toInt() != 0) {
                    break
                }
                stream.mark(0)
                next = stream.read()
            }
            stream.reset()
            return TagAndLengthValue(tag, length, lengthBytes, valueBytes)
        }

        @JvmStatic
        @Throws(WriterException::class)
        fun getValue(bytes: ByteArray, vararg tags: NfcTagImpl): ByteArray? {
            val stream = ByteArrayInputStream(bytes)
            var result: ByteArray? = null
            // This is a depth-first search that returns the first match in stream order. It
            // returns null for empty input or when nothing matches.
            while (stream.available() > 0) {
                val tlv = getNextTLV(stream)
                val valueBytes = tlv.valueBytes
                val tag = tlv.tag
                // A matching tag is returned whole; its value is not searched for nested matches.
                if (tag in tags) {
                    return valueBytes
                }
                // constructed tag: search inside its value
                if (tag.type == 2) {
                    result = getValue(valueBytes, *tags)
                    if (result != null) {
                        break
                    }
                }
            }
            return result
        }

        @JvmStatic
        @Throws(WriterException::class)
        fun getlistTLV(bytes: ByteArray, vararg tags: NfcTagImpl): ArrayList<TagAndLengthValue> {
            val list = ArrayList<TagAndLengthValue>()
            val stream = ByteArrayInputStream(bytes)
            while (stream.available() > 0) {
                val tlv = getNextTLV(stream)
                val tag = tlv.tag
                // A matched tag is collected without looking inside it. Results keep the order of
                // the stream.
                if (tag in tags) {
                    list.add(tlv)
                    continue
                }
                // constructed tag: collect matches inside its value
                if (tag.type == 2) {
                    list.addAll(getlistTLV(tlv.valueBytes, *tags))
                }
            }
            return list
        }

        @JvmStatic
        fun readTagIdBytes(stream: ByteArrayInputStream): ByteArray {
            val out = ByteArrayOutputStream()
            val first = stream.read().toByte()
            out.write(first.toInt())
            // all low five bits set: the tag number continues in the following bytes
            if ((first.toInt() and 0x1f) == 31) {
                // The loop ends at end of stream. Otherwise it runs while matchBitByBitIndex(next)
                // holds and the low seven bits of next are not zero.
                do {
                    val read = stream.read()
                    if (read < 0) {
                        break
                    }
                    val next = read.toByte()
                    out.write(next.toInt())
                } while (ArrayUtils.matchBitByBitIndex(next) &&
                    (!ArrayUtils.matchBitByBitIndex(next) || (next.toInt() and 0x7f) != 0)
                )
            }
            return out.toByteArray()
        }

        @JvmStatic
        @Throws(WriterException::class)
        fun readTagLength(stream: ByteArrayInputStream): Int {
            val read = stream.read()
            if (read < 0) {
                throw WriterException("Negative length: $read")
            }
            // 0..127 is the short form. 128 is returned unchanged as the indefinite-length marker.
            if (read <= 127 || read == 128) {
                return read
            }
            // In the long form, the low seven bits give the number of big-endian length bytes that
            // follow. Example: 0x82 0x01 0x00 gives 256.
            val count = read and 0x7f
            var length = 0
            for (index in 0 until count) {
                val next = stream.read()
                if (next < 0) {
                    throw WriterException("EOS when reading length bytes")
                }
                length = (length shl 8) or next
            }
            return length
        }

        @JvmStatic
        fun searchTagById(id: ByteArray): NfcTagImpl {
            // An unknown id gets a new tag of type 1. Only type 2 is searched recursively, so
            // unknown tags are never descended into.
            return EmvTags.tags[ByteArrayWrapper(id)] ?: NfcTagImpl(1, "[UNKNOWN TAG]", id)
        }
    }
}
