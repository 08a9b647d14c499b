/*
 * Writes one analytics event as a flat object on a ScarabSerializerImpl and returns the event type
 * name it wrote; the constructor's classId picks which of twelve event types that is. The caller
 * fills the public fields timestamp, sender, application and scope, then calls serialize, which
 * switches on classId. Cases 0 and 1 and the default branch are written inline, and classIds 2 to
 * 10 each go to their own private method. Every path checks timestamp and sender, writes the same
 * header and common fields under dotted keys, and writes scope under a key that depends on the
 * event type. When a step throws, serialize either rethrows or, with throwOnError false, writes a
 * COMMON_FAILURE_EVENT describing the failed event to the same serializer and returns that name,
 * or returns null if that also fails.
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
 * One class serves twelve event types: classId picks the type and the output key for scope, and
 * the same four data fields feed every type. No serialize path assigns to these fields, so
 * serializing leaves the builder as the caller set it. Only the failure event's timestamp changes
 * between calls, because it is read from the clock each time.
 */
public final class MordaPtrEventBuilder extends Event
{
    // Holds the event-specific string field (scope, action, id, token, source, app, ...).
    public String scope;

    // Selects which event type this builder serializes.
    public final int classId;

    /**
     * Every event type requires this. A null value fails validation before any output, and a
     * non-null one is passed to ScarabAssert.assertUnsignedLong first.
     */
    public BigInteger timestamp;

    /**
     * Optional. When null, every application.* key is left out. When set, its version object and
     * all four Long components it holds are read and unboxed unconditionally. A null at any of
     * those points throws inside the try block and is handled like any other failure of the event.
     */
    public Application application;

    /**
     * Optional. When set, its valid flag must be true or serialization fails with "sender is not
     * valid.". Only its yandexUid reaches the output, and only when that value is non-null.
     */
    public UserId sender;

    /**
     * Serializes classId 2 as LOCKSCREEN_SETTING_DIALOG_EVENT, with scope written under the key
     * "action". It returns the type name on success, "COMMON_FAILURE_EVENT" when the failure event
     * was written instead, and null only when writing the failure event itself threw. With
     * throwOnError true, the original exception propagates instead.
     */
    private final String serializeLockscreenSettingDialogEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            // The field is read once into a local for the check. The write further down reads the
            // field again, which gives the same value since nothing in between assigns it.
            BigInteger timestamp = this.timestamp;
            // A missing timestamp is the one field error shared by every event type. The
            // ScarabException message becomes the diagnosis of the failure event in the catch
            // below.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                // Any exception thrown by the range check leaves through the same catch as a null
                // timestamp, so an out-of-range value is handled exactly like a missing one.
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            // A null sender is allowed and simply omits the sender key, but a non-null sender with
            // valid false stops the event before anything is written.
            UserId sender = this.sender;
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // All checks run before writeStartObject, so a null timestamp or an invalid sender
            // reaches the catch without having written any part of this event.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "LOCKSCREEN_SETTING_DIALOG_EVENT");
            // This serializer's writeNumberField takes the value first and the key second, the
            // reverse of writeStringField on the line above; keep that order when adding fields.
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            // "flat" matches how nested values are written below: sender, application and version
            // are not nested objects but dotted keys such as "application.version.build".
            serializer.writeStringField("scarab:format.type", "flat");
            // The BigInteger is written through writeNumber as is, so its full value goes out as a
            // JSON number rather than a string.
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            // Every event type in this class writes the same fixed provider value.
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            // The field is read again here rather than reusing the validated local from above.
            // Both reads see the same object in a single-threaded call.
            UserId eventSender = this.sender;
            if (eventSender != null) {
                // The cast to RequestId throws ClassCastException if yandexUid holds another type,
                // and that exception goes to the catch like a validation failure. When yandexUid
                // is null, no sender key is written at all, even though sender itself is present.
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            // The application is flattened into up to six dotted keys. With name "app", version
            // 5/12/0/3412, the output is application.name "app", majorVersion 5, minorVersion 12,
            // revision 0, build 3412, then application.type "APPLICATION".
            Application application = this.application;
            if (application != null) {
                // Only the name is optional within a present application; a null name drops the
                // single "application.name" key and the version keys are still written.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // No null check guards the version or its components. A null version or a null
                // Long makes the unboxing below throw NullPointerException, which goes to the
                // catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                // Each component is unboxed with longValue and written as a plain long, so the
                // order of the four keys is fixed as major, minor, revision, build.
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                // application.type is written only inside this branch, so it appears exactly when
                // an application was supplied.
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            // For this event type scope is optional and goes out under "action"; a null scope
            // omits the key instead of writing a null value.
            String scope = this.scope;
            if (scope != null) {
                serializer.writeFieldName("action");
                serializer.writeString(scope);
            }
            // Closes the object opened above. This return is reached only if every write
            // succeeded.
            serializer.writeEndObject();
            return "LOCKSCREEN_SETTING_DIALOG_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                // The original exception is rethrown unchanged, so the caller sees the real cause
                // and no failure event is written.
                throw e;
            } else {
                try {
                    // The failure event carries its own timestamp, provider, diagnosis text and a
                    // description of this event, and it is written in place of the event that
                    // failed.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    // The failure event's timestamp is always the current clock time, whether or
                    // not this.timestamp is set.
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // BigInteger.valueOf is static, so calling it through this.timestamp never
                    // dereferences the field and works even when the field is null. For example, a
                    // clock of 1700000000000 ms gives a failure timestamp of 1700000000000.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    // For the checks above this is text such as "timestamp is null." or "sender is
                    // not valid."; for other exceptions it is whatever message they carry.
                    failureEvent.diagnosis = e.getMessage();
                    // Builds a JSON-like snapshot of the failed event. With timestamp 1500, no
                    // sender or application and scope "on", it reads
                    // {"timestamp":"1500","sequenceNumber":"null","tags":"null","sender":"null","application":"null","action":"on"}.
                    StringBuilder failedInfo = new StringBuilder("{");
                    // The appends run in their own try so that a throwing toString on sender or
                    // application does not cancel the failure event; the text then just stops at
                    // the last completed append.
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        // sequenceNumber and tags are fixed strings: this builder has no such
                        // fields, but the snapshot lists them as "null".
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        // String concatenation calls toString on the object, and a null sender
                        // prints as the word null, so the quoted value is "null".
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // The key matches the key this event type uses for scope, so the snapshot
                        // mirrors the real output's field names.
                        failedInfo.append("\"action\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    // Appended outside the inner try, so the snapshot always ends with a closing
                    // brace even when an earlier append failed.
                    failedInfo.append("}");
                    // Ties the snapshot to the failed event's type name so the failure record says
                    // which event type could not be written.
                    failureEvent.failedEventInfo = new YandexApplicationLib("LOCKSCREEN_SETTING_DIALOG_EVENT", 1, failedInfo.toString(), 1);
                    // Written to the same serializer the failed event was using. throwOnError is
                    // false on this branch, and any exception that still escapes is swallowed by
                    // the catch below.
                    failureEvent.serialize(serializer, throwOnError);
                    // Tells the caller a failure record was written instead of the requested
                    // event.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only when building or writing the failure event itself threw; null then means
        // nothing usable was reported.
        return null;
    }

    /**
     * Serializes classId 3 as MORDA_CONTENT_SHOWED_EVENT, with an optional scope under the key
     * "scope". Checks, common fields and failure handling run as in the lockscreen method; only
     * the type name and the scope key differ.
     */
    private final String serializeMordaContentShowedEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // A null timestamp throws before any output, as in every event type of this class.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // An invalid sender fails here; a null sender passes and only drops the sender key.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Output begins only after both checks pass, so the common validation failures write
            // nothing for this event.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "MORDA_CONTENT_SHOWED_EVENT");
            // Value then key, the argument order this serializer uses for numeric fields.
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                // No sender key is written when the user id is missing; the cast throws if the
                // stored value is not a RequestId.
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            // The same six application keys as in every event type; the version path has no null
            // checks, so a missing component throws into the catch.
            if (application != null) {
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // Unlike MOBILE_MORDA_VERTICALS_ORDER_EVENT, this type treats scope as optional and
            // simply omits the key when it is null.
            if (scope != null) {
                serializer.writeFieldName("scope");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "MORDA_CONTENT_SHOWED_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                throw e;
            } else {
                try {
                    // Same failure record as the other types, stamped with the current time rather
                    // than the event's own timestamp.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // The static valueOf call does not touch this.timestamp, so this line cannot
                    // throw because the field is null.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Uses the key "scope", matching the key this event type writes on
                        // success.
                        failedInfo.append("\"scope\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    failureEvent.failedEventInfo = new YandexApplicationLib("MORDA_CONTENT_SHOWED_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // The caller gets the failure type name, not MORDA_CONTENT_SHOWED_EVENT, when
                    // the record replaced the event.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Only when the failure record itself could not be written.
        return null;
    }

    /**
     * Serializes classId 4 as MOBILE_MORDA_VERTICALS_ORDER_EVENT. Unlike most types here, scope is
     * required: a null scope fails before output with the message "verticalsOrder is null.", and
     * otherwise scope is written under "verticalsOrder".
     */
    private final String serializeMordaVerticalsOrderEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // Same first check as every type: timestamp must be present before anything else is
            // looked at.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Sender is checked before scope, so an invalid sender and a null scope together
            // report the sender error.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // The required-field check sits with the other validations, before writeStartObject,
            // so a missing order writes no partial object and goes to the failure path.
            if (this.scope == null) {
                throw new ScarabException("verticalsOrder is null.", 0);
            } else {
                // Everything below is inside the else, so it runs only once scope is known to be
                // non-null.
                serializer.writeStartObject();
                serializer.writeStringField("scarab:type", "MOBILE_MORDA_VERTICALS_ORDER_EVENT");
                serializer.writeNumberField(1, "scarab:version");
                serializer.writeNumberField(3, "scarab:format.version");
                serializer.writeStringField("scarab:format.type", "flat");
                BigInteger eventTimestamp = this.timestamp;
                serializer.writeFieldName("timestamp");
                serializer.writeNumber(eventTimestamp);
                serializer.writeFieldName("provider");
                serializer.writeString("MOBILE_SEARCH_APP");
                UserId eventSender = this.sender;
                if (eventSender != null) {
                    // The sender key is written only when both the sender and its user id are
                    // present.
                    RequestId yandexUid = (RequestId)eventSender.yandexUid;
                    if (yandexUid != null) {
                        serializer.writeFieldName("sender.yandexUid");
                        serializer.writeString(yandexUid.value);
                    }
                }
                Application application = this.application;
                // Application keys are optional as a group, but inside the group the version
                // components must all be present or unboxing throws.
                if (application != null) {
                    String name = (String)application.a;
                    if (name != null) {
                        serializer.writeFieldName("application.name");
                        serializer.writeString(name);
                    }
                    ApplicationVersion version = (ApplicationVersion)application.b;
                    Long majorVersion = (Long)version.a;
                    serializer.writeFieldName("application.version.majorVersion");
                    serializer.writeNumber(majorVersion.longValue());
                    Long minorVersion = (Long)version.b_2;
                    serializer.writeFieldName("application.version.minorVersion");
                    serializer.writeNumber(minorVersion.longValue());
                    Long revision = (Long)version.c;
                    serializer.writeFieldName("application.version.revision");
                    serializer.writeNumber(revision.longValue());
                    Long build = (Long)version.d;
                    serializer.writeFieldName("application.version.build");
                    serializer.writeNumber(build.longValue());
                    serializer.writeFieldName("application.type");
                    serializer.writeString("APPLICATION");
                }
                // No null check is needed here because the branch is only entered with a non-null
                // scope, so "verticalsOrder" is always present in a successful event.
                String scope = this.scope;
                serializer.writeFieldName("verticalsOrder");
                serializer.writeString(scope);
                serializer.writeEndObject();
                return "MOBILE_MORDA_VERTICALS_ORDER_EVENT";
            }
        } catch (Exception e) {
            if (throwOnError) {
                // Rethrow keeps the original exception type and message for callers that asked for
                // errors.
                throw e;
            } else {
                try {
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Failure records are stamped with the clock, so their timestamp can differ
                    // from the event's own timestamp.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // With scope null, concatenation prints the word null, so the snapshot
                        // still lists the key as "verticalsOrder":"null".
                        failedInfo.append("\"verticalsOrder\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    // The record names MOBILE_MORDA_VERTICALS_ORDER_EVENT as the type that failed.
                    failureEvent.failedEventInfo = new YandexApplicationLib("MOBILE_MORDA_VERTICALS_ORDER_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only when writing the failure record threw as well.
        return null;
    }

    /**
     * Serializes classId 5 as PUSH_CLICKED_EVENT, with an optional scope under the key "id". The
     * three push events after it use the same key and the same layout; they differ only in their
     * type names.
     */
    private final String serializePushClickedEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // The timestamp check comes first for this type too; nothing is written if it fails.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Null sender allowed; invalid sender rejected before output.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Output starts only after validation; any later exception still goes to the catch.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "PUSH_CLICKED_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                // The user id is optional even when a sender is given.
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                // A null name drops only application.name; the version keys below are written
                // regardless.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // Version and its components are read without checks; a null here ends the event
                // through the catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // An absent id simply leaves out the key, so a push-clicked event can be written
            // without it.
            if (scope != null) {
                serializer.writeFieldName("id");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "PUSH_CLICKED_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                throw e;
            } else {
                try {
                    // From here on the failure record replaces the event.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Current time, read through a static call, so a null this.timestamp does not
                    // stop the record from being written.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Keyed "id" to match the successful output of this type.
                        failedInfo.append("\"id\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    failureEvent.failedEventInfo = new YandexApplicationLib("PUSH_CLICKED_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Returned instead of PUSH_CLICKED_EVENT when the record was written.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null only when the failure record itself failed.
        return null;
    }

    /**
     * Serializes classId 6 as PUSH_DISMISSED_EVENT, with an optional scope under "id". Checks,
     * common keys and failure handling are the same as for the other push events.
     */
    private final String serializePushDismissedEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // Missing timestamp rejected before any write.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // A sender flagged not valid stops the event; a null sender only omits the key.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Nothing is written until the checks above pass.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "PUSH_DISMISSED_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                // Writes the user id only when present.
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                // Application name optional within a present application.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // Unchecked reads of the version; a null component throws into the catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // Same optional id as the other push events.
            if (scope != null) {
                serializer.writeFieldName("id");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "PUSH_DISMISSED_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                // Passes the failure to the caller untouched when throwOnError is true.
                throw e;
            } else {
                try {
                    // Builds the replacement failure record.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Static valueOf gives the current time without reading the field.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Snapshot key "id", the same as in the successful output.
                        failedInfo.append("\"id\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    failureEvent.failedEventInfo = new YandexApplicationLib("PUSH_DISMISSED_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Reports that the failure record was written.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null when even the failure record could not be written.
        return null;
    }

    /**
     * Serializes classId 7 under the type name MOBILE_PUSH_EXPIRED_EVENT, which carries a MOBILE_
     * prefix that the clicked and dismissed push types lack. Scope is optional and written under
     * "id".
     */
    private final String serializePushExpiredEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // Timestamp presence and range are checked first, as for every type.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Invalid sender rejected; null sender accepted.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Output begins after validation.
            serializer.writeStartObject();
            // Consumers match on this exact string, including its MOBILE_ prefix, and the failure
            // record below repeats it.
            serializer.writeStringField("scarab:type", "MOBILE_PUSH_EXPIRED_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                // Sender key only with a present user id.
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                // Optional name inside the application block.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // Version components are unboxed without checks; a null one throws into the catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // Optional id; left out when null.
            if (scope != null) {
                serializer.writeFieldName("id");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "MOBILE_PUSH_EXPIRED_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                throw e;
            } else {
                try {
                    // Failure record replaces the expired-push event.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Clock time via static valueOf; unaffected by a null field.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Key matches the "id" output key.
                        failedInfo.append("\"id\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    // The record names MOBILE_PUSH_EXPIRED_EVENT, the same string as the
                    // successful output.
                    failureEvent.failedEventInfo = new YandexApplicationLib("MOBILE_PUSH_EXPIRED_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Failure type name returned in place of the event type.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null when the failure record could not be written either.
        return null;
    }

    /**
     * Serializes classId 8 as MOBILE_PUSH_SHOWN_EVENT, with an optional scope under "id"; it
     * follows the same layout as the expired-push method.
     */
    private final String serializePushShownEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // First check, as everywhere: a timestamp must be present.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Sender validity is checked only when a sender is supplied.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Validation is complete before this write.
            serializer.writeStartObject();
            // Carries the MOBILE_ prefix, like the expired-push type.
            serializer.writeStringField("scarab:type", "MOBILE_PUSH_SHOWN_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                // The user id key is skipped when absent.
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                // Name optional; the rest of the application block is still written.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // A missing version or component throws here and is handled in the catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // Optional id.
            if (scope != null) {
                serializer.writeFieldName("id");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "MOBILE_PUSH_SHOWN_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                throw e;
            } else {
                try {
                    // Builds the failure record for the shown-push event.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Static call; the current time is used even if this.timestamp is null.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Same key as the successful output.
                        failedInfo.append("\"id\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    // The record names MOBILE_PUSH_SHOWN_EVENT.
                    failureEvent.failedEventInfo = new YandexApplicationLib("MOBILE_PUSH_SHOWN_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Reports that the failure record stood in for the event.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null only after a failure while writing the record.
        return null;
    }

    /**
     * Serializes classId 9 as PUSH_TOKEN_EVENT, with scope written under "token". Unlike the
     * source and verticalsOrder types, no check rejects a null scope before output, and the write
     * below always runs.
     */
    private final String serializePushTokenEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // Missing timestamp rejected before output.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Invalid sender rejected; a null sender is accepted.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Object output starts after validation.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "PUSH_TOKEN_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                // Sender key only with a user id.
                if (yandexUid != null) {
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                // Optional application name.
                String name = (String)application.a;
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                // Version components are read without checks; a null one throws into the catch.
                ApplicationVersion version = (ApplicationVersion)application.b;
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            // No null check precedes this write, so "token" is always emitted and a null scope is
            // passed to writeString as it is.
            String scope = this.scope;
            serializer.writeFieldName("token");
            serializer.writeString(scope);
            serializer.writeEndObject();
            return "PUSH_TOKEN_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                // Original exception rethrown for callers that want it.
                throw e;
            } else {
                try {
                    // Builds the failure record for the token event.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Clock time through the static valueOf; a null field is not read.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Key "token", matching the successful output.
                        failedInfo.append("\"token\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    // The record names PUSH_TOKEN_EVENT.
                    failureEvent.failedEventInfo = new YandexApplicationLib("PUSH_TOKEN_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Reports the failure record in place of the token event.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null when the failure record also could not be written.
        return null;
    }

    /**
     * Serializes classId 10 as WIDGET_APP_SHORTCUT_CLICKED_EVENT, with an optional scope under
     * "clickedApp". Its layout matches the other optional-scope types; it differs from the default
     * branch's WIDGET_APP_SHORTCUT_ITEM_EVENT only in type name and key.
     */
    private final String serializeWidgetAppShortcutClickedEvent(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        try {
            BigInteger timestamp = this.timestamp;
            // Timestamp required, as for every type.
            if (timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            } else {
                ScarabAssert.assertUnsignedLong(timestamp);
            }
            UserId sender = this.sender;
            // Sender checked only when present.
            if (sender != null) {
                if (!(sender.valid)) {
                    throw new ScarabException("sender is not valid.", 0);
                }
            }
            // Output starts only once the checks have passed.
            serializer.writeStartObject();
            serializer.writeStringField("scarab:type", "WIDGET_APP_SHORTCUT_CLICKED_EVENT");
            serializer.writeNumberField(1, "scarab:version");
            serializer.writeNumberField(3, "scarab:format.version");
            serializer.writeStringField("scarab:format.type", "flat");
            BigInteger eventTimestamp = this.timestamp;
            serializer.writeFieldName("timestamp");
            serializer.writeNumber(eventTimestamp);
            serializer.writeFieldName("provider");
            serializer.writeString("MOBILE_SEARCH_APP");
            UserId eventSender = this.sender;
            if (eventSender != null) {
                RequestId yandexUid = (RequestId)eventSender.yandexUid;
                if (yandexUid != null) {
                    // The sender key is written only when the user id exists.
                    serializer.writeFieldName("sender.yandexUid");
                    serializer.writeString(yandexUid.value);
                }
            }
            Application application = this.application;
            if (application != null) {
                String name = (String)application.a;
                // Optional name within the application block.
                if (name != null) {
                    serializer.writeFieldName("application.name");
                    serializer.writeString(name);
                }
                ApplicationVersion version = (ApplicationVersion)application.b;
                // Version read without checks; a null component throws into the catch.
                Long majorVersion = (Long)version.a;
                serializer.writeFieldName("application.version.majorVersion");
                serializer.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long)version.b_2;
                serializer.writeFieldName("application.version.minorVersion");
                serializer.writeNumber(minorVersion.longValue());
                Long revision = (Long)version.c;
                serializer.writeFieldName("application.version.revision");
                serializer.writeNumber(revision.longValue());
                Long build = (Long)version.d;
                serializer.writeFieldName("application.version.build");
                serializer.writeNumber(build.longValue());
                serializer.writeFieldName("application.type");
                serializer.writeString("APPLICATION");
            }
            String scope = this.scope;
            // Optional clickedApp; the key is omitted when scope is null.
            if (scope != null) {
                serializer.writeFieldName("clickedApp");
                serializer.writeString(scope);
            }
            serializer.writeEndObject();
            return "WIDGET_APP_SHORTCUT_CLICKED_EVENT";
        } catch (Exception e) {
            if (throwOnError) {
                // Rethrown unchanged when throwOnError is set.
                throw e;
            } else {
                try {
                    // The failure record replaces the widget-click event.
                    FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                    if (this.timestamp == null) {
                        this.timestamp.valueOf(System.currentTimeMillis());
                    } else {
                    }
                    // Current time, read through a static call that does not touch the field.
                    failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                    failureEvent.provider = "MOBILE_SEARCH_APP";
                    failureEvent.diagnosis = e.getMessage();
                    StringBuilder failedInfo = new StringBuilder("{");
                    try {
                        failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"tags\":\"" + "null" + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"sender\":\"" + this.sender + "\"");
                        failedInfo.append(",");
                        failedInfo.append("\"application\":\"" + this.application + "\"");
                        failedInfo.append(",");
                        // Key "clickedApp", matching the successful output.
                        failedInfo.append("\"clickedApp\":\"" + this.scope + "\"");
                    } catch (Exception ignored) {
                    }
                    failedInfo.append("}");
                    // The record names WIDGET_APP_SHORTCUT_CLICKED_EVENT.
                    failureEvent.failedEventInfo = new YandexApplicationLib("WIDGET_APP_SHORTCUT_CLICKED_EVENT", 1, failedInfo.toString(), 1);
                    failureEvent.serialize(serializer, throwOnError);
                    // Failure type name returned.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception ignored) {
                }
            }
        }
        // Null when writing the record threw.
        return null;
    }

    /**
     * Entry point that dispatches on classId. Cases 0 and 1 and the default branch are written
     * inline; each returns on every path, so control never falls from one case into the next.
     * Cases 2 to 10 return whatever the matching private method returns.
     */
    @Override
    public final String serialize(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
        // Only 0 to 10 are named; any other value, negative ones included, takes the default
        // branch and is written as WIDGET_APP_SHORTCUT_ITEM_EVENT.
        switch(this.classId) {
            // classId 0 writes MORDA_PTR_EVENT, with an optional scope under "scope", the same key
            // that MORDA_CONTENT_SHOWED_EVENT uses.
            case 0: {
                // Set to null in the catch and returned only if writing the failure record fails,
                // which gives the same null that the private methods return in that case.
                String result;
                try {
                    BigInteger timestamp = this.timestamp;
                    // Missing timestamp rejected before output, as in every branch.
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    } else {
                        ScarabAssert.assertUnsignedLong(timestamp);
                    }
                    UserId sender = this.sender;
                    // An invalid sender rejects the event; a null sender only omits the key.
                    if (sender != null) {
                        if (!(sender.valid)) {
                            throw new ScarabException("sender is not valid.", 0);
                        }
                    }
                    // Nothing is written until validation passes.
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "MORDA_PTR_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");
                    BigInteger eventTimestamp = this.timestamp;
                    serializer.writeFieldName("timestamp");
                    serializer.writeNumber(eventTimestamp);
                    serializer.writeFieldName("provider");
                    serializer.writeString("MOBILE_SEARCH_APP");
                    UserId eventSender = this.sender;
                    if (eventSender != null) {
                        RequestId yandexUid = (RequestId)eventSender.yandexUid;
                        // The user id key is optional.
                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }
                    Application application = this.application;
                    if (application != null) {
                        // Optional application name.
                        String name = (String)application.a;
                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }
                        // Unchecked version reads; a null component ends up in the catch.
                        ApplicationVersion version = (ApplicationVersion)application.b;
                        Long majorVersion = (Long)version.a;
                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long)version.b_2;
                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion.longValue());
                        Long revision = (Long)version.c;
                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision.longValue());
                        Long build = (Long)version.d;
                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build.longValue());
                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }
                    String scope = this.scope;
                    // Optional scope; omitted when null.
                    if (scope != null) {
                        serializer.writeFieldName("scope");
                        serializer.writeString(scope);
                    }
                    serializer.writeEndObject();
                    return "MORDA_PTR_EVENT";
                } catch (Exception e) {
                    if (throwOnError) {
                        // Propagates the original exception when throwOnError is true.
                        throw e;
                    } else {
                        // Assigned before the inner try so the inner catch has a defined value to
                        // return.
                        result = null;
                        try {
                            // Builds the failure record for MORDA_PTR_EVENT.
                            FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                            if (this.timestamp == null) {
                                this.timestamp.valueOf(System.currentTimeMillis());
                            } else {
                            }
                            // Static valueOf with the current time; a null field is never
                            // dereferenced.
                            failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                            failureEvent.provider = "MOBILE_SEARCH_APP";
                            failureEvent.diagnosis = e.getMessage();
                            StringBuilder failedInfo = new StringBuilder("{");
                            try {
                                failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"tags\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sender\":\"" + this.sender + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"application\":\"" + this.application + "\"");
                                failedInfo.append(",");
                                // Key "scope", matching the successful output.
                                failedInfo.append("\"scope\":\"" + this.scope + "\"");
                            } catch (Exception ignored) {
                            }
                            failedInfo.append("}");
                            failureEvent.failedEventInfo = new YandexApplicationLib("MORDA_PTR_EVENT", 1, failedInfo.toString(), 1);
                            failureEvent.serialize(serializer, throwOnError);
                            // Failure type name returned in place of MORDA_PTR_EVENT.
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception ignored) {
                            // Returns null: the failure record could not be written either.
                            return result;
                        }
                    }
                }
            }
            // classId 1 writes MOBILE_HOME_SCREEN_SHORTCUT_ADDED_EVENT, where scope is required
            // and written under "source"; a null scope fails before output with "source is null.".
            case 1: {
                String result;
                try {
                    BigInteger timestamp = this.timestamp;
                    if (timestamp == null) {
                        // Timestamp is checked before scope, so a missing timestamp is reported
                        // first.
                        throw new ScarabException("timestamp is null.", 0);
                    } else {
                        ScarabAssert.assertUnsignedLong(timestamp);
                    }
                    UserId sender = this.sender;
                    if (sender != null) {
                        // Sender validity is checked before the required source.
                        if (!(sender.valid)) {
                            throw new ScarabException("sender is not valid.", 0);
                        }
                    }
                    // The required-field check comes before writeStartObject, like the
                    // verticalsOrder check, so a missing source writes no part of the event.
                    if (this.scope == null) {
                        throw new ScarabException("source is null.", 0);
                    } else {
                        // Runs only with a non-null source.
                        serializer.writeStartObject();
                        serializer.writeStringField("scarab:type", "MOBILE_HOME_SCREEN_SHORTCUT_ADDED_EVENT");
                        serializer.writeNumberField(1, "scarab:version");
                        serializer.writeNumberField(3, "scarab:format.version");
                        serializer.writeStringField("scarab:format.type", "flat");
                        BigInteger eventTimestamp = this.timestamp;
                        serializer.writeFieldName("timestamp");
                        serializer.writeNumber(eventTimestamp);
                        serializer.writeFieldName("provider");
                        serializer.writeString("MOBILE_SEARCH_APP");
                        UserId eventSender = this.sender;
                        if (eventSender != null) {
                            RequestId yandexUid = (RequestId)eventSender.yandexUid;
                            // Optional user id.
                            if (yandexUid != null) {
                                serializer.writeFieldName("sender.yandexUid");
                                serializer.writeString(yandexUid.value);
                            }
                        }
                        Application application = this.application;
                        if (application != null) {
                            // Optional application name.
                            String name = (String)application.a;
                            if (name != null) {
                                serializer.writeFieldName("application.name");
                                serializer.writeString(name);
                            }
                            // Version read without checks; a null component throws into the catch.
                            ApplicationVersion version = (ApplicationVersion)application.b;
                            Long majorVersion = (Long)version.a;
                            serializer.writeFieldName("application.version.majorVersion");
                            serializer.writeNumber(majorVersion.longValue());
                            Long minorVersion = (Long)version.b_2;
                            serializer.writeFieldName("application.version.minorVersion");
                            serializer.writeNumber(minorVersion.longValue());
                            Long revision = (Long)version.c;
                            serializer.writeFieldName("application.version.revision");
                            serializer.writeNumber(revision.longValue());
                            Long build = (Long)version.d;
                            serializer.writeFieldName("application.version.build");
                            serializer.writeNumber(build.longValue());
                            serializer.writeFieldName("application.type");
                            serializer.writeString("APPLICATION");
                        }
                        // Guaranteed non-null by the check above, so "source" is always present on
                        // success.
                        String scope = this.scope;
                        serializer.writeFieldName("source");
                        serializer.writeString(scope);
                        serializer.writeEndObject();
                        return "MOBILE_HOME_SCREEN_SHORTCUT_ADDED_EVENT";
                    }
                } catch (Exception e) {
                    if (throwOnError) {
                        // Rethrown unchanged for callers that want errors.
                        throw e;
                    } else {
                        // Null result for the case where the failure record also fails.
                        result = null;
                        try {
                            // Builds the failure record for the shortcut-added event.
                            FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                            if (this.timestamp == null) {
                                this.timestamp.valueOf(System.currentTimeMillis());
                            } else {
                            }
                            // Clock time via a static call that does not depend on the field.
                            failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                            failureEvent.provider = "MOBILE_SEARCH_APP";
                            failureEvent.diagnosis = e.getMessage();
                            StringBuilder failedInfo = new StringBuilder("{");
                            try {
                                failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"tags\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sender\":\"" + this.sender + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"application\":\"" + this.application + "\"");
                                failedInfo.append(",");
                                // A null source shows as "source":"null" in the snapshot.
                                failedInfo.append("\"source\":\"" + this.scope + "\"");
                            } catch (Exception ignored) {
                            }
                            failedInfo.append("}");
                            // The record names MOBILE_HOME_SCREEN_SHORTCUT_ADDED_EVENT.
                            failureEvent.failedEventInfo = new YandexApplicationLib("MOBILE_HOME_SCREEN_SHORTCUT_ADDED_EVENT", 1, failedInfo.toString(), 1);
                            failureEvent.serialize(serializer, throwOnError);
                            // Failure type name returned.
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception ignored) {
                            // Null when the record could not be written.
                            return result;
                        }
                    }
                }
            }
            // classIds 2 to 10 delegate, and the private method's return value, including a null
            // one, is passed straight back.
            case 2:
                return serializeLockscreenSettingDialogEvent(serializer, throwOnError);
            case 3:
                return serializeMordaContentShowedEvent(serializer, throwOnError);
            case 4:
                // The verticals-order type requires scope; a null scope makes it write a failure
                // record or throw.
                return serializeMordaVerticalsOrderEvent(serializer, throwOnError);
            case 5:
                return serializePushClickedEvent(serializer, throwOnError);
            case 6:
                return serializePushDismissedEvent(serializer, throwOnError);
            case 7:
                return serializePushExpiredEvent(serializer, throwOnError);
            case 8:
                return serializePushShownEvent(serializer, throwOnError);
            case 9:
                // The token type writes "token" even when scope is null.
                return serializePushTokenEvent(serializer, throwOnError);
            case 10:
                return serializeWidgetAppShortcutClickedEvent(serializer, throwOnError);
            // Every classId outside 0 to 10 arrives here and is written as
            // WIDGET_APP_SHORTCUT_ITEM_EVENT, with an optional scope under "app".
            default: {
                // Returned only when the failure record itself fails.
                String result;
                try {
                    BigInteger timestamp = this.timestamp;
                    // Timestamp required here too.
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    } else {
                        ScarabAssert.assertUnsignedLong(timestamp);
                    }
                    UserId sender = this.sender;
                    // Sender validity checked when a sender is present.
                    if (sender != null) {
                        if (!(sender.valid)) {
                            throw new ScarabException("sender is not valid.", 0);
                        }
                    }
                    // Output begins after validation.
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "WIDGET_APP_SHORTCUT_ITEM_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");
                    BigInteger eventTimestamp = this.timestamp;
                    serializer.writeFieldName("timestamp");
                    serializer.writeNumber(eventTimestamp);
                    serializer.writeFieldName("provider");
                    serializer.writeString("MOBILE_SEARCH_APP");
                    UserId eventSender = this.sender;
                    if (eventSender != null) {
                        RequestId yandexUid = (RequestId)eventSender.yandexUid;
                        // User id optional.
                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }
                    Application application = this.application;
                    if (application != null) {
                        // Optional application name.
                        String name = (String)application.a;
                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }
                        // Unchecked version reads; a null component throws into the catch.
                        ApplicationVersion version = (ApplicationVersion)application.b;
                        Long majorVersion = (Long)version.a;
                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long)version.b_2;
                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion.longValue());
                        Long revision = (Long)version.c;
                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision.longValue());
                        Long build = (Long)version.d;
                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build.longValue());
                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }
                    String scope = this.scope;
                    // Optional "app" key, omitted when scope is null.
                    if (scope != null) {
                        serializer.writeFieldName("app");
                        serializer.writeString(scope);
                    }
                    serializer.writeEndObject();
                    return "WIDGET_APP_SHORTCUT_ITEM_EVENT";
                } catch (Exception e) {
                    if (throwOnError) {
                        // Original exception propagated.
                        throw e;
                    } else {
                        // Set before the inner try so its catch has a value to return.
                        result = null;
                        try {
                            // Builds the failure record for the shortcut-item event.
                            FailureEventBuilder failureEvent = new FailureEventBuilder(false);
                            if (this.timestamp == null) {
                                this.timestamp.valueOf(System.currentTimeMillis());
                            } else {
                            }
                            // Current time through the static valueOf, regardless of
                            // this.timestamp.
                            failureEvent.timestamp = this.timestamp.valueOf(System.currentTimeMillis());
                            failureEvent.provider = "MOBILE_SEARCH_APP";
                            failureEvent.diagnosis = e.getMessage();
                            StringBuilder failedInfo = new StringBuilder("{");
                            try {
                                failedInfo.append("\"timestamp\":\"" + this.timestamp + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sequenceNumber\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"tags\":\"" + "null" + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"sender\":\"" + this.sender + "\"");
                                failedInfo.append(",");
                                failedInfo.append("\"application\":\"" + this.application + "\"");
                                failedInfo.append(",");
                                // Key "app", matching the successful output.
                                failedInfo.append("\"app\":\"" + this.scope + "\"");
                            } catch (Exception ignored) {
                            }
                            failedInfo.append("}");
                            // The record names WIDGET_APP_SHORTCUT_ITEM_EVENT.
                            failureEvent.failedEventInfo = new YandexApplicationLib("WIDGET_APP_SHORTCUT_ITEM_EVENT", 1, failedInfo.toString(), 1);
                            failureEvent.serialize(serializer, throwOnError);
                            // Failure type name returned in place of the item event.
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception ignored) {
                            // Null when the failure record could not be written.
                            return result;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes the event type for the builder's lifetime. timestamp, sender, application and scope
     * start as null, and the caller must set at least timestamp before serialize, or every path
     * fails its first check.
     */
    public MordaPtrEventBuilder(int classId) {
        super();
        this.classId = classId;
    }
}
