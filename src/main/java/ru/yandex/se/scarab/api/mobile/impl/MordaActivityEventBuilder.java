/*
 * Serializes one mobile event as a single flat JSON-style object through the serializer, picking
 * one of three event kinds from the classId fixed at construction. Each kind checks the timestamp
 * and sender first, then writes the shared header fields and its own body fields in a fixed order.
 * If anything in that sequence throws and throwMode is false, the method writes a common failure
 * event in its place. That failure event carries the exception message and a hand-built text copy
 * of the original fields. The returned string names whatever was written: the event type,
 * "COMMON_FAILURE_EVENT", or null when even the failure event could not be written.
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
 * Callers fill the public fields timestamp, sender and application after construction and before
 * calling serialize, since serialize only reads them.
 */
public final class MordaActivityEventBuilder extends Event {
    /**
     * Selects the branch in serialize: 0 is the activity event, 1 is the content-showed diagnostic
     * event, and every other value, negatives included, falls to the activity-opened event.
     */
    public final int classId;

    /**
     * The three branches differ only in their type name, their trailing body fields and the text
     * kept for the failure event. A change to the shared header or to the sender and application
     * handling has to be made in each branch separately.
     */
    @SuppressWarnings("unused")
    @Override
    public String serialize(final ScarabSerializerImpl ssg, final boolean throwMode) 
        throws IOException {

        if (classId == 0) {
            // The same constant is written as scarab:type, handed to the failure info and returned
            // on success, so the three uses always agree.
            final String $CLS_ID = "MOBILE_MORDA_ACTIVITY_EVENT";
        // Every exception from validation or from writing lands in the single catch below,
        // including casts and unboxing further down.
        try {
            // Validation runs before writeStartObject, so an event rejected here has written
            // nothing when the catch takes over.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            // Besides being non-null, the timestamp must pass the unsigned-long check; a negative
            // value or one too large for 64 bits fails here.
            ScarabAssert.assertUnsignedLong(timestamp);
            // A missing sender is allowed and simply omitted from the output; only a present
            // sender whose valid flag is false is rejected.
            if (sender != null && !sender.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }

            // Field names are flat dotted paths such as sender.yandexUid, not nested objects,
            // matching the format type "flat" written below.
            ssg.writeStartObject();

            //1 scarab event type
            ssg.writeStringField("scarab:type", $CLS_ID);

            //2 scarab payload protocol version
            ssg.writeNumberField(1, "scarab:version");

            //3 payload serialization version
            ssg.writeNumberField(3, "scarab:format.version");

            //4 payload type
            ssg.writeStringField("scarab:format.type", "flat");

            //5
            {
                ssg.writeFieldName("timestamp");
                // Written as a number, not a string, so the BigInteger value that passed the
                // unsigned check appears in the output as is.
                ssg.writeNumber(timestamp);
            }

            //6
            {
                ssg.writeFieldName("provider");
                ssg.writeString("MOBILE_SEARCH_APP");
            }
            if (sender != null) {
                // The cast assumes yandexUid holds a RequestId; any other type raises
                // ClassCastException, which goes to the failure path.
                final RequestId yandexUid = (RequestId) sender.yandexUid;
                if (yandexUid != null) {
                    ssg.writeFieldName("sender.yandexUid");
                    ssg.writeString(yandexUid.value);
                }

            }
            // For this kind, application must hold an Application or be null; any other type
            // raises ClassCastException here, and null skips every application field.
            final Application app = (Application) application;
            if (app != null) {
                // Whatever a holds is cast to String and written as application.name only when it
                // is non-null, so a null there just omits the field.
                final String name = (String) app.a;
                if (name != null) {
                    ssg.writeFieldName("application.name");
                    ssg.writeString(name);
                }
                {
                    // Unlike the name, the version and each of its four parts are used without
                    // null checks. A null at any level throws NullPointerException, which reaches
                    // the catch after part of the object has been written.
                    final ApplicationVersion version = (ApplicationVersion) app.b;
                    {
                        final Long majorVersion = (Long) version.a;
                        ssg.writeFieldName("application.version.majorVersion");
                        ssg.writeNumber(majorVersion.longValue());
                    }
                    {
                        final Long minorVersion = (Long) version.b_2;
                        ssg.writeFieldName("application.version.minorVersion");
                        ssg.writeNumber(minorVersion.longValue());
                    }
                    {
                        final Long revision = (Long) version.c;
                        ssg.writeFieldName("application.version.revision");
                        ssg.writeNumber(revision.longValue());
                    }
                    {
                        final Long build = (Long) version.d;
                        ssg.writeFieldName("application.version.build");
                        ssg.writeNumber(build.longValue());
                    }
                    // application.type is written with the constant "APPLICATION" and only inside
                    // the non-null application block, after the four version numbers.
                    ssg.writeFieldName("application.type");
                    ssg.writeString("APPLICATION");
                }
            }

            // Closes the object opened above; on success the method returns before reaching the
            // fallback or the final null.
            ssg.writeEndObject();
            return $CLS_ID;
        } catch (final Exception e) {
            if (throwMode) {
                // In throw mode the caller sees the original exception unchanged and no failure
                // event is written.
                throw e;
            } else {
                try {
                    // The failure event's own timestamp is always the current wall-clock time in
                    // milliseconds, never the event's timestamp, which may be null or invalid.
                    final FailureEventBuilder feb = new FailureEventBuilder(false);
                    if (timestamp == null) {
                        BigInteger.valueOf(System.currentTimeMillis());
                    }
                    feb.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                    feb.provider = "MOBILE_SEARCH_APP";
                    // The diagnosis is the exception message, which is null for exceptions built
                    // without one, such as many NullPointerExceptions.
                    feb.diagnosis = e.getMessage();
                    // The payload is plain concatenation of each field's string form in quotes.
                    // For example, timestamp 1500 with no sender gives
                    // {"timestamp":"1500","sequenceNumber":"null","tags":"null","sender":"null",...}.
                    // Values are not escaped.
                    StringBuilder payloadSB = new StringBuilder();
                    payloadSB.append("{");
                    // If a field's toString throws, this inner catch keeps whatever was appended
                    // so far, and the closing brace below is still added.
                    try {
                        payloadSB.append("\"timestamp\":\"" + timestamp + "\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sequenceNumber\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"tags\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sender\":\"" + sender + "\"");
                        payloadSB.append(",");
                        payloadSB.append("\"application\":\"" + application + "\"");
                    } catch (Exception expPayload) {}
                    payloadSB.append("}");

                    // The info records the original type name together with the text payload, so
                    // the failed event can be identified in the failure record.
                    feb.failedEventInfo = new YandexApplicationLib($CLS_ID, 1, payloadSB.toString(), 1);
                    // throwMode is always false on this path, so the nested serialize is asked to
                    // fall back as well rather than throw.
                    feb.serialize(ssg, throwMode);
                    // Reported in place of the original type, so the caller can tell that a
                    // failure record was written instead.
                    return "COMMON_FAILURE_EVENT";
                } catch (final Exception failfailfail) {
                    //nothing to do
                }
            }
        }
        } else if (classId == 1) {
            // The diagnostic kind has the same checks, header, sender and application handling as
            // kind 0, and adds only the scope field.
            final String $CLS_ID = "MOBILE_MORDA_CONTENT_SHOWED_DIAGNOSTIC_EVENT";
        try {
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(timestamp);
            if (sender != null && !sender.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }

            ssg.writeStartObject();

            //1 scarab event type
            ssg.writeStringField("scarab:type", $CLS_ID);

            //2 scarab payload protocol version
            ssg.writeNumberField(1, "scarab:version");

            //3 payload serialization version
            ssg.writeNumberField(3, "scarab:format.version");

            //4 payload type
            ssg.writeStringField("scarab:format.type", "flat");

            //5
            {
                ssg.writeFieldName("timestamp");
                ssg.writeNumber(timestamp);
            }

            //6
            {
                ssg.writeFieldName("provider");
                ssg.writeString("MOBILE_SEARCH_APP");
            }
            if (sender != null) {
                final RequestId yandexUid = (RequestId) sender.yandexUid;
                if (yandexUid != null) {
                    ssg.writeFieldName("sender.yandexUid");
                    ssg.writeString(yandexUid.value);
                }

            }
            final Application app = (Application) application;
            if (app != null) {
                final String name = (String) app.a;
                if (name != null) {
                    ssg.writeFieldName("application.name");
                    ssg.writeString(name);
                }
                {
                    final ApplicationVersion version = (ApplicationVersion) app.b;
                    {
                        final Long majorVersion = (Long) version.a;
                        ssg.writeFieldName("application.version.majorVersion");
                        ssg.writeNumber(majorVersion.longValue());
                    }
                    {
                        final Long minorVersion = (Long) version.b_2;
                        ssg.writeFieldName("application.version.minorVersion");
                        ssg.writeNumber(minorVersion.longValue());
                    }
                    {
                        final Long revision = (Long) version.c;
                        ssg.writeFieldName("application.version.revision");
                        ssg.writeNumber(revision.longValue());
                    }
                    {
                        final Long build = (Long) version.d;
                        ssg.writeFieldName("application.version.build");
                        ssg.writeNumber(build.longValue());
                    }
                    ssg.writeFieldName("application.type");
                    ssg.writeString("APPLICATION");
                }
            }
            {
                // scope is the last field, always "MORDA", written after the application block
                // whether or not application is null.
                ssg.writeFieldName("scope");
                ssg.writeString("MORDA");
            }

            ssg.writeEndObject();
            return $CLS_ID;
        } catch (final Exception e) {
            if (throwMode) {
                throw e;
            } else {
                try {
                    final FailureEventBuilder feb = new FailureEventBuilder(false);
                    if (timestamp == null) {
                        BigInteger.valueOf(System.currentTimeMillis());
                    }
                    feb.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                    feb.provider = "MOBILE_SEARCH_APP";
                    feb.diagnosis = e.getMessage();
                    StringBuilder payloadSB = new StringBuilder();
                    payloadSB.append("{");
                    try {
                        payloadSB.append("\"timestamp\":\"" + timestamp + "\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sequenceNumber\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"tags\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sender\":\"" + sender + "\"");
                        payloadSB.append(",");
                        payloadSB.append("\"application\":\"" + application + "\"");
                        payloadSB.append(",");
                        // The failure text mirrors the extra field, so this payload ends with the
                        // fixed scope value.
                        payloadSB.append("\"scope\":\"MORDA\"");
                    } catch (Exception expPayload) {}
                    payloadSB.append("}");

                    feb.failedEventInfo = new YandexApplicationLib($CLS_ID, 1, payloadSB.toString(), 1);
                    feb.serialize(ssg, throwMode);
                    return "COMMON_FAILURE_EVENT";
                } catch (final Exception failfailfail) {
                    //nothing to do
                }
            }
        }
        } else {
            // The catch-all kind writes no application block. It treats application as the launch
            // source and adds fixed activity fields.
            final String $CLS_ID = "MOBILE_ACTIVITY_OPENED_EVENT";
        try {
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(timestamp);
            if (sender != null && !sender.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }

            ssg.writeStartObject();

            //1 scarab event type
            ssg.writeStringField("scarab:type", $CLS_ID);

            //2 scarab payload protocol version
            ssg.writeNumberField(1, "scarab:version");

            //3 payload serialization version
            ssg.writeNumberField(3, "scarab:format.version");

            //4 payload type
            ssg.writeStringField("scarab:format.type", "flat");

            //5
            {
                ssg.writeFieldName("timestamp");
                ssg.writeNumber(timestamp);
            }

            //6
            {
                ssg.writeFieldName("provider");
                ssg.writeString("MOBILE_SEARCH_APP");
            }
            // The sender is handled exactly as in the other kinds and omitted when null; the
            // activity fields follow it directly.
            if (sender != null) {
                final RequestId yandexUid = (RequestId) sender.yandexUid;
                if (yandexUid != null) {
                    ssg.writeFieldName("sender.yandexUid");
                    ssg.writeString(yandexUid.value);
                }

            }
            {
                // All four activity fields are constants: type mini-app, name translate, and empty
                // strings for id and meta, regardless of the field values.
                ssg.writeFieldName("activityType");
                ssg.writeString("mini-app");
                ssg.writeFieldName("activityName");
                ssg.writeString("translate");
                ssg.writeFieldName("activityId");
                ssg.writeString("");
                ssg.writeFieldName("activityMeta");
                ssg.writeString("");
            }
            {
                // in this event kind the application field holds the launch source
                final String launchSource = (String) application;
                // If application holds an Application or any other non-String object, the cast
                // throws ClassCastException and the failure path runs.
                ssg.writeFieldName("launchSource");
                ssg.writeString(launchSource);
            }

            ssg.writeEndObject();
            return $CLS_ID;
        } catch (final Exception e) {
            if (throwMode) {
                throw e;
            } else {
                try {
                    final FailureEventBuilder feb = new FailureEventBuilder(false);
                    if (timestamp == null) {
                        BigInteger.valueOf(System.currentTimeMillis());
                    }
                    feb.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                    feb.provider = "MOBILE_SEARCH_APP";
                    feb.diagnosis = e.getMessage();
                    StringBuilder payloadSB = new StringBuilder();
                    payloadSB.append("{");
                    try {
                        payloadSB.append("\"timestamp\":\"" + timestamp + "\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sequenceNumber\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"tags\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"sender\":\"" + sender + "\"");
                        payloadSB.append(",");
                        // In this kind's failure text, application is always the literal "null",
                        // and the real value appears under launchSource instead.
                        payloadSB.append("\"application\":\"null\"");
                        payloadSB.append(",");
                        payloadSB.append("\"activityType\":\"mini-app\"");
                        payloadSB.append(",");
                        payloadSB.append("\"activityName\":\"translate\"");
                        payloadSB.append(",");
                        payloadSB.append("\"activityId\":\"\"");
                        payloadSB.append(",");
                        payloadSB.append("\"activityMeta\":\"\"");
                        payloadSB.append(",");
                        payloadSB.append("\"launchSource\":\"" + application + "\"");
                    } catch (Exception expPayload) {}
                    payloadSB.append("}");

                    feb.failedEventInfo = new YandexApplicationLib($CLS_ID, 1, payloadSB.toString(), 1);
                    // As in the other branches, the nested serialize runs with throwMode false;
                    // any exception it still raises is swallowed and control falls through to the
                    // final return.
                    feb.serialize(ssg, throwMode);
                    return "COMMON_FAILURE_EVENT";
                } catch (final Exception failfailfail) {
                    //nothing to do
                }
            }
        }
        }

        // Reached only when throwMode is false and writing the failure event also threw, so null
        // tells the caller that nothing usable was written.
        return null;
    }

    
    /**
     * The kind is fixed for the builder's lifetime, because classId is final and has no setter.
     */
    public MordaActivityEventBuilder(final int classId) {
        this.classId = classId;
    }

    

    /**
     * Required by every kind; it is read as a number and must fit in an unsigned 64-bit range.
     */
    public BigInteger timestamp;


    /**
     * Optional for every kind; when present its valid flag must be true or serialization fails.
     */
    public UserId sender;


    /**
     * Holds an Application for kinds 0 and 1 and a String launch source for the other kind; the
     * field type is Object so that it can hold either.
     */
    public Object application;

}
