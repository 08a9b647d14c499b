/*
 * Serializes one of two mobile events as a single flat object through a ScarabSerializerImpl, and
 * classId, fixed at construction, decides which one. Callers fill the public fields and then call
 * serialize, which checks the required fields, writes the header, then writes the fields in a
 * fixed order, and returns the scarab:type it wrote. If an exception occurs and strictMode is
 * false, it writes a COMMON_FAILURE_EVENT instead, carrying the error message and a text snapshot
 * of the fields, and returns that type name. It returns null if writing the failure record also
 * throws, and in strict mode the exception reaches the caller.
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

/**
 * One builder covers both event types, and both share the same six fields, so the meaning of
 * scope, size and automatically depends on classId.
 */
public final class DataRefreshWidgetEventBuilder extends Event {

    // 0 builds a data refresh widget event, any other value a notification settings change event
    public final int classId;

    /**
     * In case 0 only timestamp is required. In the default case scope, size and automatically are
     * also required, and they are written under the keys source, id and enabled.
     */
    public BigInteger timestamp;
    public UserId sender;
    public Application application;
    public String scope;
    public String size;
    public Boolean automatically;

    public DataRefreshWidgetEventBuilder(int classId) {
        this.classId = classId;
    }

    @Override
    public final String serialize(ScarabSerializerImpl serializer, boolean strictMode) throws IOException {
        // Only 0 selects the widget event, and any other value, such as 1 or -7, falls through to
        // the default branch.
        switch(classId) {
            case 0:

                try {
                    // All checks run before writeStartObject, so an event that fails them leads
                    // the catch block to write the failure event without this method having opened
                    // an object first.
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(timestamp);
                    // Compares valid with true by XOR, which is the same as !valid. A null sender
                    // passes and is simply left out of the output.
                    if (sender != null && ((sender.valid) ^ true)) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    // The header is the same in both branches apart from scarab:type. Because the
                    // format is flat, nested values are written under dotted keys such as
                    // sender.yandexUid rather than as sub-objects.
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "DATA_REFRESH_WIDGET_EVENT");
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
                    // The sender key is written only when both sender and its yandexUid are
                    // non-null, and the RequestId's value string is what gets written.
                    if (this.sender != null) {
                        if (this.sender.yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(((RequestId) this.sender.yandexUid).value);
                        }
                    }
                    // Only application.a is checked for null. All four version components are cast
                    // and unboxed unconditionally, so a null component or a null application.b
                    // throws a NullPointerException after the object has been started, and control
                    // goes to the catch below.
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
                    // These three fields are optional here, and a null field is omitted rather
                    // than written as a JSON null.
                    if (null != this.scope) {
                        serializer.writeFieldName("scope");
                        serializer.writeString(this.scope);
                    }
                    if (null != this.size) {
                        serializer.writeFieldName("size");
                        serializer.writeString(this.size);
                    }
                    if (null != this.automatically) {
                        serializer.writeFieldName("automatically");
                        serializer.writeBoolean(this.automatically);
                    }
                    serializer.writeEndObject();
                    // The returned type name tells the caller which event actually went to the
                    // serializer.
                    return "DATA_REFRESH_WIDGET_EVENT";
                } catch (Exception e) {
                    // Rethrowing is allowed under the IOException-only signature because only
                    // IOException or unchecked exceptions can reach this catch.
                    if (strictMode)
                        throw e;
                    try {
                        FailureEventBuilder event = new FailureEventBuilder(false);
                        if (timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // The failure event always gets the current wall-clock time in
                        // milliseconds, whatever this.timestamp holds.
                        event.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        event.provider = "MOBILE_SEARCH_APP";
                        event.diagnosis = e.getMessage();
                        // The snapshot is built by plain string concatenation, so every value is
                        // quoted and null fields show up as the text null. For example, timestamp
                        // 1500 and scope "main" with every other field null give
                        // {"timestamp":"1500","sequenceNumber":"null","tags":"null","sender":"null","application":"null","scope":"main","size":"null","automatically":"null"}.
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
                            buffer.append("\"scope\":\"" + this.scope + "\"");
                            buffer.append(",");
                            buffer.append("\"size\":\"" + this.size + "\"");
                            buffer.append(",");
                            buffer.append("\"automatically\":\"" + this.automatically + "\"");
                        } catch (Exception ignored) {
                        }
                        // Sits outside the inner try, so the brace is appended even if a toString
                        // call above throws part way through.
                        buffer.append("}");
                        event.failedEventInfo = new YandexApplicationLib("DATA_REFRESH_WIDGET_EVENT", 1, buffer.toString(), 1);
                        // Uses the same serializer and strictMode. Any exception here is swallowed
                        // by the outer catch, which returns null.
                        event.serialize(serializer, strictMode);
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception ignored) {
                        // Null tells the caller that neither the event nor its failure record was
                        // serialized without error.
                        return null;
                    }
                }
            default:

                // This branch writes MOBILE_NOTIFICATION_SETTINGS_CHANGED_EVENT. The error
                // messages below name the output keys source, id and enabled, not the field names.
                try {
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(timestamp);
                    if (sender != null && ((sender.valid) ^ true)) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    if (scope == null) {
                        throw new ScarabException("source is null.", 0);
                    }
                    if (size == null) {
                        throw new ScarabException("id is null.", 0);
                    }
                    if (automatically == null) {
                        throw new ScarabException("enabled is null.", 0);
                    }
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "MOBILE_NOTIFICATION_SETTINGS_CHANGED_EVENT");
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
                        // Required fields are written without null checks because the validation
                        // above has already rejected any null.
                        String value = scope;
                        serializer.writeFieldName("source");
                        serializer.writeString(value);
                    }
                    {
                        String value = size;
                        serializer.writeFieldName("id");
                        serializer.writeString(value);
                    }
                    {
                        Boolean value = automatically;
                        serializer.writeFieldName("enabled");
                        serializer.writeBoolean(value);
                    }
                    serializer.writeEndObject();
                    // The failure path below mirrors case 0, but its snapshot uses the keys
                    // source, id and enabled.
                    return "MOBILE_NOTIFICATION_SETTINGS_CHANGED_EVENT";
                } catch (Exception e) {
                    if (strictMode)
                        throw e;
                    try {
                        FailureEventBuilder event = new FailureEventBuilder(false);
                        if (timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        event.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        event.provider = "MOBILE_SEARCH_APP";
                        event.diagnosis = e.getMessage();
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
                            // The snapshot uses the output key names, so it can be compared
                            // directly with the event's own fields.
                            buffer.append("\"source\":\"" + this.scope + "\"");
                            buffer.append(",");
                            buffer.append("\"id\":\"" + this.size + "\"");
                            buffer.append(",");
                            buffer.append("\"enabled\":\"" + this.automatically + "\"");
                        } catch (Exception ignored) {
                        }
                        buffer.append("}");
                        // The failed event's type name is passed together with the snapshot, so
                        // the failure record shows which of the two event types was rejected.
                        event.failedEventInfo = new YandexApplicationLib("MOBILE_NOTIFICATION_SETTINGS_CHANGED_EVENT", 1, buffer.toString(), 1);
                        event.serialize(serializer, strictMode);
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception ignored) {
                        return null;
                    }
                }
        }
    }
}
