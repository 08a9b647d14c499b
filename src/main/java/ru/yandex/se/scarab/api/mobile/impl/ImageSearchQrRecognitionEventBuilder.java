/*
 * Serializes a MOBILE_IMAGE_SEARCH_QR_RECOGNITION_EVENT as one flat object through a
 * ScarabSerializerImpl. Callers set the public fields and call serialize, which validates them,
 * writes the header and then the fields in a fixed order, and returns the type name. On an
 * exception in non-strict mode, it writes a COMMON_FAILURE_EVENT holding the error message and a
 * text snapshot of the fields, and returns that name instead. If that also throws it returns null,
 * and in strict mode the exception propagates.
 */
package ru.yandex.se.scarab.api.mobile.impl;

import com.yandex.android.log.ScarabSerializerImpl;

import java.io.IOException;
import java.math.BigInteger;

import ru.yandex.se.scarab.api.common.ScarabAssert;

import ru.yandex.se.scarab.api.common.ApplicationVersion;
import ru.yandex.se.scarab.api.common.Application;
import ru.yandex.se.scarab.api.common.Event;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.UserId;
import ru.yandex.se.scarab.api.common.impl.FailureEventBuilder;
import ru.yandex.searchplugin.YandexApplicationLib;

import ru.yandex.se.scarab.api.common.ScarabException;

public final class ImageSearchQrRecognitionEventBuilder extends Event {

    /**
     * timestamp, mobileSessionId and the four qr strings are required. sender, application and
     * process are optional and are omitted from the output when null.
     */
    public BigInteger timestamp;
    public UserId sender;
    public Application application;
    public RequestId mobileSessionId;
    public String process;
    public String qrType;
    public String qrPrimaryText;
    public String qrSecondaryText;
    public String qrActions;


    @Override
    public final String serialize(ScarabSerializerImpl serializer, boolean strictMode) throws IOException {

        try {
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(timestamp);
            // Same as !sender.valid. A null sender is accepted.
            if (sender != null && ((sender.valid) ^ true)) {
                throw new ScarabException("sender is not valid.", 0);
            }
            // The null check has to come before the validity check, or reading valid on a null
            // mobileSessionId would throw a NullPointerException instead of the descriptive
            // ScarabException.
            if (mobileSessionId == null) {
                throw new ScarabException("mobileSessionId is null.", 0);
            }
            if (((mobileSessionId.valid) ^ true)) {
                throw new ScarabException("mobileSessionId is not valid.", 0);
            }
            if (qrType == null) {
                throw new ScarabException("qrType is null.", 0);
            }
            if (qrPrimaryText == null) {
                throw new ScarabException("qrPrimaryText is null.", 0);
            }
            if (qrSecondaryText == null) {
                throw new ScarabException("qrSecondaryText is null.", 0);
            }
            if (qrActions == null) {
                throw new ScarabException("qrActions is null.", 0);
            }
            // Validation is complete at this point, and nothing has been written before it.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "MOBILE_IMAGE_SEARCH_QR_RECOGNITION_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            {
                serializer.writeFieldName("timestamp");
                serializer.writeNumber(timestamp);
            }
            {
                serializer.writeFieldName("provider");
                serializer.writeString("MOBILE_SEARCH_APP");
            }
            if (this.sender != null) {
                if (this.sender.yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(((RequestId) this.sender.yandexUid).value);
                }
            }
            // Only application.a is null-checked. The version components are cast and unboxed
            // directly, so any null among them throws after the object is open and sends control
            // to the catch.
            if (this.application != null) {
                if (this.application.a != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString((String) this.application.a);
                }
                {
                    Long value = (Long) ((ApplicationVersion) this.application.b).a;
                    serializer.writeFieldName("application.version.majorVersion");
                    serializer.writeNumber(value.longValue());
                }
                {
                    Long value = (Long) ((ApplicationVersion) this.application.b).b_2;
                    serializer.writeFieldName("application.version.minorVersion");
                    serializer.writeNumber(value.longValue());
                }
                {
                    Long value = (Long) ((ApplicationVersion) this.application.b).c;
                    serializer.writeFieldName("application.version.revision");
                    serializer.writeNumber(value.longValue());
                }
                {
                    Long value = (Long) ((ApplicationVersion) this.application.b).d;
                    serializer.writeFieldName("application.version.build");
                    serializer.writeNumber(value.longValue());
                }
                {
                    serializer.writeFieldName("application.type");
                    serializer.writeString("APPLICATION");
                }
            }
            {
                // mobileSessionId is written as its value string, not as an object.
                RequestId value = mobileSessionId;
                serializer.writeFieldName("mobileSessionId");
                serializer.writeString(value.value);
            }
            // process is the only optional plain string, and it is skipped when null.
            if (null != this.process) {
                serializer.writeFieldName("process");
                serializer.writeString(this.process);
            }
            {
                String value = qrType;
                serializer.writeFieldName("qrType");
                serializer.writeString(value);
            }
            {
                String value = qrPrimaryText;
                serializer.writeFieldName("qrPrimaryText");
                serializer.writeString(value);
            }
            {
                String value = qrSecondaryText;
                serializer.writeFieldName("qrSecondaryText");
                serializer.writeString(value);
            }
            {
                String value = qrActions;
                serializer.writeFieldName("qrActions");
                serializer.writeString(value);
            }
            serializer.writeEndObject();
            return "MOBILE_IMAGE_SEARCH_QR_RECOGNITION_EVENT";
        } catch (Exception e) {
            // In strict mode the caller gets the original exception and no failure record is
            // written.
            if (strictMode)
                throw e;
            try {
                FailureEventBuilder event = new FailureEventBuilder(false);
                if (this.timestamp == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // The failure record's time is always the current clock in milliseconds, not the
                // event's own timestamp.
                event.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                event.provider = "MOBILE_SEARCH_APP";
                event.diagnosis = e.getMessage();
                // The fields are concatenated into a quoted JSON-like text, with nulls shown as
                // null and objects through their toString. The closing brace is added after the
                // inner try, so a partial snapshot is still closed.
                StringBuilder buffer = new StringBuilder();
                try {
                    buffer.append("{");
                    buffer.append("\"timestamp\":\"" + this.timestamp + "\"");
                    buffer.append(",");
                    buffer.append("\"sequenceNumber\":\"null\"");
                    buffer.append(",");
                    buffer.append("\"tags\":\"null\"");
                    buffer.append(",");
                    buffer.append("\"sender\":\"" + this.sender + "\"");
                    buffer.append(",");
                    buffer.append("\"application\":\"" + this.application + "\"");
                    buffer.append(",");
                    buffer.append("\"mobileSessionId\":\"" + this.mobileSessionId + "\"");
                    buffer.append(",");
                    buffer.append("\"process\":\"" + this.process + "\"");
                    buffer.append(",");
                    buffer.append("\"qrType\":\"" + this.qrType + "\"");
                    buffer.append(",");
                    buffer.append("\"qrPrimaryText\":\"" + this.qrPrimaryText + "\"");
                    buffer.append(",");
                    buffer.append("\"qrSecondaryText\":\"" + this.qrSecondaryText + "\"");
                    buffer.append(",");
                    buffer.append("\"qrActions\":\"" + this.qrActions + "\"");
                } catch (Exception ignored) {
                }
                buffer.append("}");
                event.failedEventInfo = new YandexApplicationLib("MOBILE_IMAGE_SEARCH_QR_RECOGNITION_EVENT", 1, buffer.toString(), 1);
                // Shares the serializer and strictMode with the failed attempt. If this call
                // throws, the outer catch returns null.
                event.serialize(serializer, strictMode);
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                // Null means the failure record could not be serialized either.
                return null;
            }
        }
    }
}
