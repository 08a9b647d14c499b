/*
 * Writes one event record to a flat Scarab stream in one of three layouts, chosen by eventKind: a
 * timing event, an app launch status event, or a push button click event. The caller fills the
 * public fields, and each layout reuses them under different keys and types, so serialize casts
 * them to the type that kind expects. Each layout checks its required fields first. It then writes
 * the header keys, then the shared timestamp, provider, sender and application keys, then the keys
 * of its own kind. If a step throws an exception, a true strict flag passes it on; otherwise a
 * failure event that describes the rejected record is written in its place.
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
 * Serialization only reads the fields and never changes them, so one instance can be written more
 * than once with the same result.
 */
public final class TimingEventBuilder extends Event {
    /**
     * Required in every kind, and checked against the unsigned long range before any output is
     * written.
     */
    public BigInteger timestamp;
    /**
     * Optional in every kind. When it is set, its valid flag must be true, and only its uid
     * request id is written, and only when that id is present.
     */
    public UserId sender;
    /**
     * Optional in every kind. When it is set, the values read from it are written under the
     * application.name and application.version keys, and application.type is always the literal
     * APPLICATION.
     */
    public Application application;
    /**
     * Kinds 0 and 1 cast this to RequestId, which is required and must be valid. The push click
     * layout casts it to String and writes it as buttonId.
     */
    public Object mobileSessionId;
    /**
     * Written as the optional "process" in kind 0, as the required "connectionType" in kind 1, and
     * as the optional "pushId" in the push click layout.
     */
    public String process;
    /**
     * Written as the required "stage" in kind 0, as the required "launchPath" in kind 1, and as
     * the optional "pushType" in the push click layout.
     */
    public String stage;
    /**
     * Holds a Long in kind 0 (required, "time"), a String in kind 1 (optional, "launchType") and a
     * Boolean in the push click layout ("netIcon").
     */
    public Object time;
    // 0: timing event, 1: app launch status event, anything else: push button click event
    public final int eventKind;

    /**
     * Only stores the kind. Every data field starts as null, so the caller must assign the
     * required ones before calling serialize.
     */
    public TimingEventBuilder(int i) {
        this.eventKind = i;
    }

    /**
     * Returns the scarab:type name that was written, "COMMON_FAILURE_EVENT" when a failure event
     * replaced the record, or null when that replacement also failed. When z is true, exceptions
     * are thrown to the caller instead of being turned into a failure event.
     */
    @Override
    public final String serialize(ScarabSerializerImpl scarabSerializerImpl, boolean z) throws IOException {
        // Stays null. The push click path returns it when it cannot write its failure event
        // either.
        String str = null;
        // Always null here, so sequenceNumber and tags appear as "null" in the failure summary
        // below.
        Long c = null;
        // Case 1 is listed after default but is still chosen for the value 1. Default handles
        // every other value except 0, for example 2 or -1.
        switch (this.eventKind) {
            case 0:
                try {
                    // The checks run in a fixed order, and only the first one that fails decides
                    // the diagnosis. For example, if timestamp and stage are both null, the
                    // diagnosis is "timestamp is null.".
                    if (this.timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(this.timestamp);
                    if (this.sender != null && !this.sender.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    // The cast comes before the null test. A value of another type therefore
                    // throws ClassCastException, which the catch below handles the same way as a
                    // failed check.
                    if (((RequestId) this.mobileSessionId) == null) {
                        throw new ScarabException("mobileSessionId is null.", 0);
                    } else if (!((RequestId) this.mobileSessionId).valid) {
                        throw new ScarabException("mobileSessionId is not valid.", 0);
                    } else if (this.stage == null) {
                        throw new ScarabException("stage is null.", 0);
                    } else if (((Long) this.time) == null) {
                        throw new ScarabException("time is null.", 0);
                    } else {
                        // Every check has passed by this point, so a rejected record reaches the
                        // catch before anything of this object is written.
                        scarabSerializerImpl.writeStartObject();
                        scarabSerializerImpl.writeStringField("scarab:type", "TIMING_EVENT");
                        // This serializer takes the number first and the field name second. The
                        // timing layout declares version 1 and format version 3.
                        scarabSerializerImpl.writeNumberField(1, "scarab:version");
                        scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                        scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                        BigInteger bigInteger = this.timestamp;
                        scarabSerializerImpl.writeFieldName("timestamp");
                        scarabSerializerImpl.writeNumber(bigInteger);
                        scarabSerializerImpl.writeFieldName("provider");
                        scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                        // The sender key is left out entirely when either the sender or its uid is
                        // null.
                        if (this.sender != null) {
                            RequestId requestId = (RequestId) this.sender.yandexUid;
                            if (requestId != null) {
                                scarabSerializerImpl.writeFieldName("sender.yandexUid");
                                scarabSerializerImpl.writeString(requestId.value);
                            }
                        }
                        if (this.application != null) {
                            String str2 = (String) this.application.a;
                            if (str2 != null) {
                                scarabSerializerImpl.writeFieldName("application.name");
                                scarabSerializerImpl.writeString(str2);
                            }
                            // The four version values are unboxed without a null test. A null
                            // version or a null part throws NullPointerException, and the catch
                            // below treats that like a failed check.
                            ApplicationVersion version = (ApplicationVersion) this.application.b;
                            Long l = (Long) version.a;
                            scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                            scarabSerializerImpl.writeNumber(l.longValue());
                            Long l2 = (Long) version.b_2;
                            scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                            scarabSerializerImpl.writeNumber(l2.longValue());
                            Long l3 = (Long) version.c;
                            scarabSerializerImpl.writeFieldName("application.version.revision");
                            scarabSerializerImpl.writeNumber(l3.longValue());
                            Long l4 = (Long) version.d;
                            scarabSerializerImpl.writeFieldName("application.version.build");
                            scarabSerializerImpl.writeNumber(l4.longValue());
                            scarabSerializerImpl.writeFieldName("application.type");
                            scarabSerializerImpl.writeString("APPLICATION");
                        }
                        // This value already passed the null and valid checks above, so the cast
                        // and the value read are expected to succeed here.
                        RequestId requestId2 = (RequestId) this.mobileSessionId;
                        scarabSerializerImpl.writeFieldName("mobileSessionId");
                        scarabSerializerImpl.writeString(requestId2.value);
                        String str3 = this.process;
                        if (str3 != null) {
                            scarabSerializerImpl.writeFieldName("process");
                            scarabSerializerImpl.writeString(str3);
                        }
                        String str4 = this.stage;
                        scarabSerializerImpl.writeFieldName("stage");
                        scarabSerializerImpl.writeString(str4);
                        Long l5 = (Long) this.time;
                        scarabSerializerImpl.writeFieldName("time");
                        scarabSerializerImpl.writeNumber(l5.longValue());
                        scarabSerializerImpl.writeEndObject();
                        return "TIMING_EVENT";
                    }
                } catch (Exception e) {
                    // Strict mode throws the original exception unchanged and writes no failure
                    // event.
                    if (z) {
                        throw e;
                    }
                    try {
                        // The failure record is filled in field by field and then written through
                        // the same serializer in place of the rejected event.
                        FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                        if (this.timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // Uses the current clock time rather than the record's own timestamp,
                        // because that timestamp may be null or the very value that was rejected.
                        failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                        // The diagnosis is the exception's message, for example "mobileSessionId
                        // is not valid." from the checks above.
                        failureEventBuilder.diagnosis = e.getMessage();
                        // Builds a JSON-like summary by string concatenation, without escaping,
                        // and prints each null as null. For example, timestamp 42 with stage
                        // "load" and everything else null gives
                        // {"timestamp":"42","sequenceNumber":"null",...,"stage":"load","time":"null"}.
                        StringBuilder sb = new StringBuilder("{");
                        // A cast here can fail too, for example when mobileSessionId holds a
                        // String. In that case appending stops and the text built so far is kept,
                        // and the closing brace is still added below.
                        try {
                            sb.append("\"timestamp\":\"" + this.timestamp + "\"");
                            sb.append(",");
                            sb.append("\"sequenceNumber\":\"" + c + "\"");
                            sb.append(",");
                            sb.append("\"tags\":\"" + c + "\"");
                            sb.append(",");
                            sb.append("\"sender\":\"" + this.sender + "\"");
                            sb.append(",");
                            sb.append("\"application\":\"" + this.application + "\"");
                            sb.append(",");
                            sb.append("\"mobileSessionId\":\"" + ((RequestId) this.mobileSessionId) + "\"");
                            sb.append(",");
                            sb.append("\"process\":\"" + this.process + "\"");
                            sb.append(",");
                            sb.append("\"stage\":\"" + this.stage + "\"");
                            sb.append(",");
                            sb.append("\"time\":\"" + ((Long) this.time) + "\"");
                        } catch (Exception unused) {
                        }
                        // Records which event type failed and its scarab version (1), together
                        // with the summary text.
                        failureEventBuilder.failedEventInfo = new YandexApplicationLib("TIMING_EVENT", 1, sb.append("}").toString(), 1);
                        // z is always false on this path, and the string this call returns is
                        // ignored.
                        failureEventBuilder.serialize(scarabSerializerImpl, z);
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception unused2) {
                        // If building or writing the failure event throws, the failure is dropped
                        // and null is returned.
                        return null;
                    }
                }
            // Push button click layout. It needs only the timestamp and, when a sender is set, a
            // valid sender. Every other field is optional or written as it stands.
            default:
                try {
                    try {
                        // The checks run in the same order as in the timing layout (timestamp,
                        // then range, then sender validity), written as nested ifs with the throws
                        // placed after them.
                        if (this.timestamp != null) {
                            ScarabAssert.assertUnsignedLong(this.timestamp);
                            if (this.sender == null || ((UserId) this.sender).valid) {
                                scarabSerializerImpl.writeStartObject();
                                scarabSerializerImpl.writeStringField("scarab:type", "MOBILE_PUSH_BUTTON_CLICKED_EVENT");
                                scarabSerializerImpl.writeNumberField(1, "scarab:version");
                                scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                                scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                                BigInteger bigInteger2 = this.timestamp;
                                scarabSerializerImpl.writeFieldName("timestamp");
                                scarabSerializerImpl.writeNumber(bigInteger2);
                                scarabSerializerImpl.writeFieldName("provider");
                                scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                                if (this.sender != null) {
                                    RequestId requestId3 = (RequestId) this.sender.yandexUid;
                                    if (requestId3 != null) {
                                        scarabSerializerImpl.writeFieldName("sender.yandexUid");
                                        scarabSerializerImpl.writeString(requestId3.value);
                                    }
                                }
                                if (this.application != null) {
                                    String str5 = (String) this.application.a;
                                    if (str5 != null) {
                                        scarabSerializerImpl.writeFieldName("application.name");
                                        scarabSerializerImpl.writeString(str5);
                                    }
                                    ApplicationVersion version = (ApplicationVersion) this.application.b;
                                    Long l6 = (Long) version.a;
                                    scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                                    scarabSerializerImpl.writeNumber(l6.longValue());
                                    Long l7 = (Long) version.b_2;
                                    scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                                    scarabSerializerImpl.writeNumber(l7.longValue());
                                    Long l8 = (Long) version.c;
                                    scarabSerializerImpl.writeFieldName("application.version.revision");
                                    scarabSerializerImpl.writeNumber(l8.longValue());
                                    Long l9 = (Long) version.d;
                                    scarabSerializerImpl.writeFieldName("application.version.build");
                                    scarabSerializerImpl.writeNumber(l9.longValue());
                                    scarabSerializerImpl.writeFieldName("application.type");
                                    scarabSerializerImpl.writeString("APPLICATION");
                                }
                                // The push layout writes process as pushId and stage as pushType,
                                // and leaves each key out when its value is null.
                                String str6 = this.process;
                                if (str6 != null) {
                                    scarabSerializerImpl.writeFieldName("pushId");
                                    scarabSerializerImpl.writeString(str6);
                                }
                                String str7 = this.stage;
                                if (str7 != null) {
                                    scarabSerializerImpl.writeFieldName("pushType");
                                    scarabSerializerImpl.writeString(str7);
                                }
                                // Here mobileSessionId is cast to String and written without a
                                // null check. A RequestId stored in it makes the cast throw, and
                                // the catch below handles that.
                                String str8 = (String) this.mobileSessionId;
                                scarabSerializerImpl.writeFieldName("buttonId");
                                scarabSerializerImpl.writeString(str8);
                                // Here time must hold a Boolean, and it is passed to the
                                // serializer as an object, not unboxed.
                                Boolean bool = (Boolean) this.time;
                                scarabSerializerImpl.writeFieldName("netIcon");
                                scarabSerializerImpl.writeBoolean(bool);
                                scarabSerializerImpl.writeEndObject();
                                return "MOBILE_PUSH_BUTTON_CLICKED_EVENT";
                            }
                            throw new ScarabException("sender is not valid.", 0);
                        }
                        throw new ScarabException("timestamp is null.", 0);
                    } catch (Exception e2) {
                        // Outside strict mode, this path builds the same kind of failure event as
                        // the timing branch, with the push field names in the summary.
                        if (!z) {
                            try {
                                FailureEventBuilder failureEventBuilder2 = new FailureEventBuilder(false);
                                if (this.timestamp == null) {
                                    BigInteger.valueOf(System.currentTimeMillis());
                                }
                                failureEventBuilder2.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                                failureEventBuilder2.provider = "MOBILE_SEARCH_APP";
                                failureEventBuilder2.diagnosis = e2.getMessage();
                                StringBuilder sb2 = new StringBuilder("{");
                                try {
                                    sb2.append("\"timestamp\":\"" + this.timestamp + "\"");
                                    sb2.append(",");
                                    // str is still null, so sequenceNumber and tags are printed as
                                    // "null".
                                    sb2.append("\"sequenceNumber\":\"" + str + "\"");
                                    sb2.append(",");
                                    sb2.append("\"tags\":\"" + str + "\"");
                                    sb2.append(",");
                                    sb2.append("\"sender\":\"" + this.sender + "\"");
                                    sb2.append(",");
                                    sb2.append("\"application\":\"" + this.application + "\"");
                                    sb2.append(",");
                                    sb2.append("\"pushId\":\"" + this.process + "\"");
                                    sb2.append(",");
                                    sb2.append("\"pushType\":\"" + this.stage + "\"");
                                    sb2.append(",");
                                    sb2.append("\"buttonId\":\"" + ((String) this.mobileSessionId) + "\"");
                                    sb2.append(",");
                                    sb2.append("\"netIcon\":\"" + ((Boolean) this.time) + "\"");
                                } catch (Exception unused3) {
                                }
                                // Records the push click type with its scarab version (1),
                                // together with the summary text.
                                failureEventBuilder2.failedEventInfo = new YandexApplicationLib("MOBILE_PUSH_BUTTON_CLICKED_EVENT", 1, sb2.append("}").toString(), 1);
                                failureEventBuilder2.serialize(scarabSerializerImpl, z);
                                return "COMMON_FAILURE_EVENT";
                            } catch (Exception unused4) {
                            }
                        } else {
                            // The strict rethrow is caught by the outer catch, which passes it on
                            // unchanged through rethrow.
                            throw e2;
                        }
                    }
                } catch (Throwable th) {
                    // Any throwable, checked IOException included, is passed on as it is, without
                    // wrapping.
                    throw rethrow(th);
                }
                // Reached only when writing the failure event itself threw, so the method returns
                // null.
                return str;
            case 1:
                // Kind 1 is handled in its own method and follows the same pattern of checking,
                // writing and falling back.
                return serializeAppLaunchStatus(scarabSerializerImpl, z);
        }
    }

    /**
     * Writes the app launch status layout, version 4. Its required fields are timestamp, a valid
     * mobileSessionId, process (as connectionType) and stage (as launchPath). On a failure it
     * follows the same strict or failure-event handling as serialize.
     */
    private final String serializeAppLaunchStatus(ScarabSerializerImpl scarabSerializerImpl, boolean z) throws IOException {
        // Always null. It fills the sequenceNumber, tags, process and activatedBy entries of the
        // failure summary.
        Long l = null;
        try {
            if (this.timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) {
                throw new ScarabException("sender is not valid.", 0);
            } else if (((RequestId) this.mobileSessionId) == null) {
                throw new ScarabException("mobileSessionId is null.", 0);
            } else if (!((RequestId) this.mobileSessionId).valid) {
                throw new ScarabException("mobileSessionId is not valid.", 0);
            } else if (this.process == null) {
                // The message uses the output key connectionType, not the field name, so the
                // diagnosis matches what this layout writes.
                throw new ScarabException("connectionType is null.", 0);
            } else if (this.stage == null) {
                throw new ScarabException("launchPath is null.", 0);
            } else {
                scarabSerializerImpl.writeStartObject();
                scarabSerializerImpl.writeStringField("scarab:type", "APP_LAUNCH_STATUS_EVENT");
                // This layout declares version 4, while the other two declare version 1. Format
                // version 3 and the flat type are the same in all three.
                scarabSerializerImpl.writeNumberField(4, "scarab:version");
                scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                BigInteger bigInteger = this.timestamp;
                scarabSerializerImpl.writeFieldName("timestamp");
                scarabSerializerImpl.writeNumber(bigInteger);
                scarabSerializerImpl.writeFieldName("provider");
                scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                if (this.sender != null) {
                    RequestId requestId = (RequestId) this.sender.yandexUid;
                    if (requestId != null) {
                        scarabSerializerImpl.writeFieldName("sender.yandexUid");
                        scarabSerializerImpl.writeString(requestId.value);
                    }
                }
                if (this.application != null) {
                    String str2 = (String) this.application.a;
                    if (str2 != null) {
                        scarabSerializerImpl.writeFieldName("application.name");
                        scarabSerializerImpl.writeString(str2);
                    }
                    ApplicationVersion version = (ApplicationVersion) this.application.b;
                    Long l2 = (Long) version.a;
                    scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                    scarabSerializerImpl.writeNumber(l2.longValue());
                    Long l3 = (Long) version.b_2;
                    scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                    scarabSerializerImpl.writeNumber(l3.longValue());
                    Long l4 = (Long) version.c;
                    scarabSerializerImpl.writeFieldName("application.version.revision");
                    scarabSerializerImpl.writeNumber(l4.longValue());
                    Long l5 = (Long) version.d;
                    scarabSerializerImpl.writeFieldName("application.version.build");
                    scarabSerializerImpl.writeNumber(l5.longValue());
                    scarabSerializerImpl.writeFieldName("application.type");
                    scarabSerializerImpl.writeString("APPLICATION");
                }
                RequestId requestId2 = (RequestId) this.mobileSessionId;
                scarabSerializerImpl.writeFieldName("mobileSessionId");
                scarabSerializerImpl.writeString(requestId2.value);
                String str3 = this.process;
                scarabSerializerImpl.writeFieldName("connectionType");
                scarabSerializerImpl.writeString(str3);
                String str4 = this.stage;
                scarabSerializerImpl.writeFieldName("launchPath");
                scarabSerializerImpl.writeString(str4);
                // time is cast to String here, and launchType is left out when it is null. A Long
                // or Boolean stored in it makes the cast throw, and the catch handles that.
                String str5 = (String) this.time;
                if (str5 != null) {
                    scarabSerializerImpl.writeFieldName("launchType");
                    scarabSerializerImpl.writeString(str5);
                }
                scarabSerializerImpl.writeEndObject();
                return "APP_LAUNCH_STATUS_EVENT";
            }
        } catch (Exception e) {
            if (z) {
                throw e;
            }
            try {
                FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                if (this.timestamp == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // The failure event is stamped with the current time, as in the other branches.
                failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                failureEventBuilder.diagnosis = e.getMessage();
                StringBuilder sb = new StringBuilder("{");
                try {
                    sb.append("\"timestamp\":\"" + this.timestamp + "\"");
                    sb.append(",");
                    sb.append("\"sequenceNumber\":\"" + l + "\"");
                    sb.append(",");
                    sb.append("\"tags\":\"" + l + "\"");
                    sb.append(",");
                    sb.append("\"sender\":\"" + this.sender + "\"");
                    sb.append(",");
                    sb.append("\"application\":\"" + this.application + "\"");
                    sb.append(",");
                    sb.append("\"mobileSessionId\":\"" + ((RequestId) this.mobileSessionId) + "\"");
                    sb.append(",");
                    // The summary prints "process" and "activatedBy" as null placeholders. The
                    // real process value appears under connectionType just below.
                    sb.append("\"process\":\"" + l + "\"");
                    sb.append(",");
                    sb.append("\"connectionType\":\"" + this.process + "\"");
                    sb.append(",");
                    sb.append("\"launchPath\":\"" + this.stage + "\"");
                    sb.append(",");
                    sb.append("\"activatedBy\":\"" + l + "\"");
                    sb.append(",");
                    sb.append("\"launchType\":\"" + ((String) this.time) + "\"");
                } catch (Exception unused) {
                }
                // Passes version 4, which matches the header this layout writes.
                failureEventBuilder.failedEventInfo = new YandexApplicationLib("APP_LAUNCH_STATUS_EVENT", 4, sb.append("}").toString(), 1);
                failureEventBuilder.serialize(scarabSerializerImpl, z);
                return "COMMON_FAILURE_EVENT";
            } catch (Exception unused2) {
                // Returns null when the failure event cannot be written either.
                return null;
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrow(th)", so the compiler
        // sees that the branch ends there.
        throw (T) thrown;
    }
}
