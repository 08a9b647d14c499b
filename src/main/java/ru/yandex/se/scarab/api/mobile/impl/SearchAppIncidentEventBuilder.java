/*
 * Writes one of two mobile search app log records as a flat object through a ScarabSerializerImpl,
 * and the kind given at construction picks which one. The caller fills the public fields and then
 * calls serialize, which checks the required fields, writes header keys followed by dotted field
 * names, and returns the type name it wrote. When checking or writing throws and isDebug is false,
 * it writes a FailureEventBuilder record instead and returns COMMON_FAILURE_EVENT. That record
 * carries the exception message and a text dump of the fields, and if it also fails serialize
 * returns null. Both kinds share the same fields: the QR action kind reads incidentType as process
 * and message as qrAction.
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

public final class SearchAppIncidentEventBuilder extends Event {
    /**
     * Required in both kinds and must pass ScarabAssert.assertUnsignedLong before anything is
     * written; it is written as a number.
     */
    public BigInteger timestamp;
    /**
     * Optional; when set it must have valid true, and only its yandexUid is written, and only when
     * that is non-null.
     */
    public UserId sender;
    /**
     * Optional; when set, its name is written if non-null and all four version parts are written
     * without checks.
     */
    public Application application;
    /**
     * Required in both kinds and must have valid true; only its value string is written.
     */
    public RequestId mobileSessionId;
    /**
     * Required incidentType in kind 0; in every other kind it becomes the optional process field.
     */
    public String incidentType;
    /**
     * Optional in kind 0; in every other kind it becomes the required qrAction field, and its null
     * check reports "qrAction is null."
     */
    public String message;
    // 0 builds a search app incident event, any other value an image search QR action event
    public final int kind;

    /**
     * The kind is final, so one instance always emits the same record type.
     */
    public SearchAppIncidentEventBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Runs every field check before the first write, then writes in a fixed order: header keys,
     * timestamp, provider, sender, application, then the kind's own fields. Returns the record
     * type written, COMMON_FAILURE_EVENT after a fallback, or null when the fallback throws too.
     */
    @Override
    public final String serialize(ScarabSerializerImpl serializer, boolean isDebug) throws IOException {
        switch (kind) {
            case 0:
                try {
                    // The checks come before writeStartObject, so a missing or invalid required
                    // field throws before this record opens an object; the exception message later
                    // becomes the failure diagnosis.
                    if (timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(timestamp);
                    if (sender != null && !sender.valid) throw new ScarabException("sender is not valid.", 0);
                    if (mobileSessionId == null) throw new ScarabException("mobileSessionId is null.", 0);
                    if (!mobileSessionId.valid) throw new ScarabException("mobileSessionId is not valid.", 0);
                    if (incidentType == null) throw new ScarabException("incidentType is null.", 0);

                    // Header keys give the type name, record version 1 and format version 3; the
                    // flat format means nested values appear below as dotted keys such as
                    // application.version.build.
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "SEARCH_APP_INCIDENT_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");

                    {
                        BigInteger timestamp2 = this.timestamp;
                        serializer.writeFieldName("timestamp");
                        serializer.writeNumber(timestamp2);
                    }
                    // The provider is a constant and is not taken from any field.
                    serializer.writeFieldName("provider");
                    serializer.writeString("MOBILE_SEARCH_APP");
                    UserId sender2 = this.sender;
                    if (sender2 != null) {
                        // The yandexUid is cast to RequestId; a sender without one adds no keys at
                        // all.
                        RequestId yandexUid = (RequestId) sender2.yandexUid;
                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }
                    Application application2 = this.application;
                    if (application2 != null) {
                        String name = (String) application2.a;
                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }
                        // The four version parts are unboxed and written without null checks; any
                        // exception raised here goes to the catch below, the same as a failed
                        // field check.
                        ApplicationVersion version2 = (ApplicationVersion) application2.b;
                        Long majorVersion = (Long) version2.a;
                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long) version2.b_2;
                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion.longValue());
                        Long revision = (Long) version2.c;
                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision.longValue());
                        Long build = (Long) version2.d;
                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build.longValue());
                        // application.type is the constant APPLICATION whenever an application is
                        // present.
                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }
                    RequestId mobileSessionId2 = this.mobileSessionId;
                    serializer.writeFieldName("mobileSessionId");
                    serializer.writeString(mobileSessionId2.value);
                    String incidentType2 = this.incidentType;
                    serializer.writeFieldName("incidentType");
                    serializer.writeString(incidentType2);
                    // The message is the only optional field of this kind, and it is left out
                    // instead of being written as null.
                    String message2 = this.message;
                    if (message2 != null) {
                        serializer.writeFieldName("message");
                        serializer.writeString(message2);
                    }
                    serializer.writeEndObject();
                    return "SEARCH_APP_INCIDENT_EVENT";

                } catch (Exception e) {
                    // In debug mode the original exception reaches the caller unchanged; otherwise
                    // a failure record replaces it.
                    if (isDebug) throw e;
                    try {
                        FailureEventBuilder eventBuilder = new FailureEventBuilder(false);
                        if (timestamp == null) BigInteger.valueOf(System.currentTimeMillis());
                        // The failure record is stamped with the current time in milliseconds, not
                        // with this builder's timestamp, which may be null or may be what failed.
                        eventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        eventBuilder.provider = "MOBILE_SEARCH_APP";
                        eventBuilder.diagnosis = e.getMessage();
                        // Builds the failed record's fields as text. Each value goes through Java
                        // string conversion inside quotes, so a null field becomes the text null.
                        // For example, timestamp 1500 with no message yields
                        // {"timestamp":"1500",...,"message":"null","stackTrace":"null"}.
                        // sequenceNumber, tags and stackTrace are fixed placeholders.
                        StringBuilder stringBuilder = new StringBuilder("{");
                        try {
                            stringBuilder.append("\"timestamp\":\"" + timestamp + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"sequenceNumber\":\"null\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"tags\":\"null\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"sender\":\"" + sender + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"application\":\"" + application + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"mobileSessionId\":\"" + mobileSessionId + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"incidentType\":\"" + incidentType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"message\":\"" + message + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"stackTrace\":\"null\"");
                        } catch (Exception ignored1) {
                        }
                        // The closing brace is appended outside the inner try, so the text keeps
                        // its outer braces even if appending a field throws.
                        stringBuilder.append("}");
                        // Records the failed type name and its version 1 together with the dumped
                        // text.
                        eventBuilder.failedEventInfo = new YandexApplicationLib("SEARCH_APP_INCIDENT_EVENT", 1, stringBuilder.toString(), 1);
                        // The failure record goes to the same serializer with the same isDebug
                        // flag.
                        eventBuilder.serialize(serializer, isDebug);
                        return "COMMON_FAILURE_EVENT";

                    } catch (Exception e2) {
                        // An exception while writing the failure record is swallowed, and null
                        // tells the caller that neither record completed.
                        return null;
                    }
                }
            // Every kind other than 0 lands here and writes the image search QR action record,
            // which reuses incidentType as process and message as qrAction.
            default:
                try {
                    if (timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(timestamp);
                    if (sender != null && !sender.valid) throw new ScarabException("sender is not valid.", 0);
                    if (mobileSessionId == null) throw new ScarabException("mobileSessionId is null.", 0);
                    if (!mobileSessionId.valid) throw new ScarabException("mobileSessionId is not valid.", 0);
                    // In this kind the message field is required, and its check names it qrAction.
                    if (message == null) throw new ScarabException("qrAction is null.", 0);

                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "MOBILE_IMAGE_SEARCH_QR_ACTION_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");

                    BigInteger timestamp2 = this.timestamp;
                    serializer.writeFieldName("timestamp");
                    serializer.writeNumber(timestamp2);
                    serializer.writeFieldName("provider");
                    serializer.writeString("MOBILE_SEARCH_APP");
                    UserId sender2 = this.sender;
                    if (sender2 != null) {
                        RequestId yandexUid = (RequestId) sender2.yandexUid;
                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }
                    Application application2 = this.application;
                    if (application2 != null) {
                        String name = (String) application2.a;
                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }
                        ApplicationVersion version2 = (ApplicationVersion) application2.b;
                        Long majorVersion = (Long) version2.a;
                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long) version2.b_2;
                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion.longValue());
                        Long revision = (Long) version2.c;
                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision.longValue());
                        Long build = (Long) version2.d;
                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build.longValue());
                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }
                    RequestId mobileSessionId2 = this.mobileSessionId;
                    serializer.writeFieldName("mobileSessionId");
                    serializer.writeString(mobileSessionId2.value);
                    // process is optional and is skipped when incidentType is null.
                    String process = this.incidentType;
                    if (process != null) {
                        serializer.writeFieldName("process");
                        serializer.writeString(process);
                    }
                    // qrAction has already passed its null check, so it is written
                    // unconditionally.
                    String qrAction = this.message;
                    serializer.writeFieldName("qrAction");
                    serializer.writeString(qrAction);
                    serializer.writeEndObject();
                    return "MOBILE_IMAGE_SEARCH_QR_ACTION_EVENT";

                } catch (Exception e) {
                    // The fallback follows kind 0, but the dump uses this kind's key names process
                    // and qrAction and has no stackTrace entry.
                    if (isDebug) throw e;
                    try {
                        FailureEventBuilder eventBuilder = new FailureEventBuilder(false);
                        if (timestamp == null) BigInteger.valueOf(System.currentTimeMillis());
                        eventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        eventBuilder.provider = "MOBILE_SEARCH_APP";
                        eventBuilder.diagnosis = e.getMessage();
                        StringBuilder stringBuilder = new StringBuilder("{");
                        try {
                            stringBuilder.append("\"timestamp\":\"" + timestamp + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"sequenceNumber\":\"null\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"tags\":\"null\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"sender\":\"" + sender + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"application\":\"" + application + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"mobileSessionId\":\"" + mobileSessionId + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"process\":\"" + incidentType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"qrAction\":\"" + message + "\"");
                        } catch (Exception ignored1) {
                        }
                        stringBuilder.append("}");
                        // Names MOBILE_IMAGE_SEARCH_QR_ACTION_EVENT version 1 as the failed type.
                        eventBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_IMAGE_SEARCH_QR_ACTION_EVENT", 1, stringBuilder.toString(), 1);
                        eventBuilder.serialize(serializer, isDebug);
                        return "COMMON_FAILURE_EVENT";

                    } catch (Exception e2) {
                        // As in kind 0, a second failure returns null.
                        return null;
                    }
                }
        }
    }
}
