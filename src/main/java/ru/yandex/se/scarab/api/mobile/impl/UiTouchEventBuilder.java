/*
 * Serializes one of four flat analytics event types, chosen by the integer passed to the
 * constructor, through a ScarabSerializerImpl. Callers fill the public fields and then call
 * serialize, which switches on $r8$classId. Each branch validates the timestamp and sender, then
 * writes a fixed header, the shared timestamp, provider, sender and application fields, and
 * finally maps method, uiUsed and additionalInfo onto keys that differ per event type. If any step
 * throws and the caller passed false, the branch instead writes a COMMON_FAILURE_EVENT that
 * carries the error message and a text snapshot of the fields. The return value names what was
 * written, or is null.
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
 * One mutable holder shared by four event types; the same three string fields feed different
 * output keys depending on $r8$classId, so a field's meaning depends on which branch serialize
 * takes.
 */
public final class UiTouchEventBuilder extends Event {
    /**
     * Third free-form string; written as "additionalInfo" (0), "details" (1), "eventType" (2) or
     * "scope" (any other value), and only when non-null.
     */
    public String additionalInfo;

    /**
     * Optional; when present, its a value and every component of its b value become the
     * application.* keys, and a null b or null version component makes serialization throw.
     */
    public Application application;
    /**
     * Selects the event type in serialize: 0 touch, 1 push ignored, 2 widget lifecycle, and any
     * other value (for example 3 or -1) widget view click. It is final and set only by the
     * constructor, so one instance always serializes as the same type.
     */
    public final int $r8$classId;
    /**
     * First free-form string; written as "method" (0, where it is required), "id" (1), "scope" (2)
     * or "element" (other values).
     */
    public String method;
    /**
     * Optional; a non-null sender whose valid flag is false aborts serialization before anything
     * is written.
     */
    public UserId sender;
    /**
     * Required for every type; null or a value rejected by ScarabAssert.assertUnsignedLong sends
     * serialization to the failure path.
     */
    public BigInteger timestamp;
    /**
     * Second free-form string; written as "uiUsed" (0), "category" (1) or "size" (2 and other
     * values), and only when non-null.
     */
    public String uiUsed;

    /**
     * The integer fixes the event type for the life of the object; all data fields start null and
     * must be assigned before serialize.
     */
    public UiTouchEventBuilder(int i) {
        super();
        this.$r8$classId = i;
    }

    /**
     * Writes a WIDGET_LIFECYCLE_EVENT (scarab:version 1) and returns that type name. If writing
     * throws, it rethrows when z is true; when z is false it writes a failure event and returns
     * "COMMON_FAILURE_EVENT", or returns null if that also throws. Only serialize calls it, for
     * $r8$classId 2.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$WidgetLifecycleEventBuilder(ScarabSerializerImpl scarabSerializerImpl, boolean z) throws IOException {
        FailureEventBuilder failureEventBuilder;
        // Validation runs before writeStartObject, so a null timestamp or invalid sender throws
        // before any output for this event is written.
        try {
            BigInteger bigInteger = this.timestamp;
            if (bigInteger == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            // Any exception thrown here for an out-of-range timestamp is caught by the catch below
            // like the explicit ScarabException checks.
            ScarabAssert.assertUnsignedLong(bigInteger);
            UserId userId = this.sender;
            // A null sender is allowed and simply omitted; only a present sender with valid set to
            // false is rejected.
            if (userId != null && !userId.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }
            // The four header fields come first in every branch: type name, schema version, format
            // version 3 and format type "flat".
            scarabSerializerImpl.writeStartObject();
            scarabSerializerImpl.writeStringField("scarab:type", "WIDGET_LIFECYCLE_EVENT");
            // writeNumberField takes the value first and the field name second, unlike
            // writeStringField.
            scarabSerializerImpl.writeNumberField(1, "scarab:version");
            scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
            scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
            // The timestamp is written as a BigInteger number, not a string, so values beyond the
            // long range keep their digits.
            BigInteger bigInteger2 = this.timestamp;
            scarabSerializerImpl.writeFieldName("timestamp");
            scarabSerializerImpl.writeNumber(bigInteger2);
            // The provider is a constant for every event type; no field of this class controls it.
            scarabSerializerImpl.writeFieldName("provider");
            scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
            // Both sender and its yandexUid may be null; the key is written only when both are
            // present, using the value of that request id.
            UserId userId2 = this.sender;
            if (userId2 != null) {
                RequestId requestId = (RequestId) userId2.yandexUid;
                if (requestId != null) {
                    scarabSerializerImpl.writeFieldName("sender.yandexUid");
                    scarabSerializerImpl.writeString(requestId.value);
                }
            }
            // The application block is skipped entirely when application is null, but once entered
            // it writes every version key plus application.type.
            Application sharedHelper = this.application;
            if (sharedHelper != null) {
                String str2 = (String) sharedHelper.a;
                if (str2 != null) {
                    scarabSerializerImpl.writeFieldName("application.name");
                    scarabSerializerImpl.writeString(str2);
                }
                // The four version components are unboxed with longValue; a null b or any null
                // component throws NullPointerException, which the catch below handles like a
                // validation failure.
                ApplicationVersion sdkComponentHolder2 = (ApplicationVersion) sharedHelper.b;
                Long l = (Long) sdkComponentHolder2.a;
                scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                scarabSerializerImpl.writeNumber(l.longValue());
                Long l2 = (Long) sdkComponentHolder2.b_2;
                scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                scarabSerializerImpl.writeNumber(l2.longValue());
                Long l3 = (Long) sdkComponentHolder2.c;
                scarabSerializerImpl.writeFieldName("application.version.revision");
                scarabSerializerImpl.writeNumber(l3.longValue());
                Long l4 = (Long) sdkComponentHolder2.d;
                scarabSerializerImpl.writeFieldName("application.version.build");
                scarabSerializerImpl.writeNumber(l4.longValue());
                // application.type is always the constant "APPLICATION" whenever the application
                // block is written.
                scarabSerializerImpl.writeFieldName("application.type");
                scarabSerializerImpl.writeString("APPLICATION");
            }
            // In this event type method is written under "scope" and is optional.
            String str3 = this.method;
            if (str3 != null) {
                scarabSerializerImpl.writeFieldName("scope");
                scarabSerializerImpl.writeString(str3);
            }
            // uiUsed goes out under "size" here.
            String str4 = this.uiUsed;
            if (str4 != null) {
                scarabSerializerImpl.writeFieldName("size");
                scarabSerializerImpl.writeString(str4);
            }
            // additionalInfo goes out under "eventType" here.
            String str5 = this.additionalInfo;
            if (str5 != null) {
                scarabSerializerImpl.writeFieldName("eventType");
                scarabSerializerImpl.writeString(str5);
            }
            scarabSerializerImpl.writeEndObject();
            // On success the returned string is the scarab:type that was written.
            return "WIDGET_LIFECYCLE_EVENT";
        } catch (Exception th) {
            // With z true the original exception reaches the caller and no failure event is
            // written; z false selects the fallback below.
            if (z) {
                throw th;
            }
            try {
                // The fallback reports the failure as a separate event through the same serializer
                // instead of throwing.
                failureEventBuilder = new FailureEventBuilder(false);
                BigInteger bigInteger3 = this.timestamp;
                if (bigInteger3 == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // The failure event is stamped with the current wall-clock time in milliseconds,
                // whatever this.timestamp holds.
                failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                // diagnosis takes the exception message, which can be null, for example for a
                // NullPointerException from a missing version component.
                failureEventBuilder.diagnosis = th.getMessage();
                // Builds a text snapshot of all fields with the same keys the event would have
                // used, each value converted with string concatenation, so null fields appear as
                // "null". For timestamp 42 and only method "x" set, it begins
                // {"timestamp":"42","sequenceNumber":"null" and ends
                // "scope":"x","size":"null","eventType":"null"}.
                StringBuilder sb = new StringBuilder("{");
                try {
                    sb.append("\"timestamp\":\"" + this.timestamp + "\"");
                    sb.append(",");
                    // sequenceNumber and tags are fixed text entries in every snapshot; this class
                    // has no fields for them.
                    sb.append("\"sequenceNumber\":\"null\"");
                    sb.append(",");
                    sb.append("\"tags\":\"null\"");
                    sb.append(",");
                    sb.append("\"sender\":\"" + this.sender + "\"");
                    sb.append(",");
                    sb.append("\"application\":\"" + this.application + "\"");
                    sb.append(",");
                    sb.append("\"scope\":\"" + this.method + "\"");
                    sb.append(",");
                    sb.append("\"size\":\"" + this.uiUsed + "\"");
                    sb.append(",");
                    sb.append("\"eventType\":\"" + this.additionalInfo + "\"");
                } catch (Exception unused) {
                }
                // The closing brace is appended outside the inner try, so a snapshot cut short by
                // a throwing conversion is still closed.
                sb.append("}");
                String sb2 = sb.toString();
                Integer num2 = 1;
                // The failed-event info records the type name, the schema version 1 matching the
                // scarab:version written above, the snapshot text and a constant 1.
                failureEventBuilder.failedEventInfo = new YandexApplicationLib("WIDGET_LIFECYCLE_EVENT", num2, sb2, 1);
                // z is false on this path, so the failure builder is also asked to fall back
                // rather than throw.
                failureEventBuilder.serialize(scarabSerializerImpl, z);
                // Tells the caller a failure event was written in place of the requested one.
                return "COMMON_FAILURE_EVENT";
            } catch (Exception unused2) {
                // Any exception while building or writing the failure event is swallowed and
                // reported only by the null return.
                return null;
            }
        }
    }

    /**
     * Dispatches on $r8$classId and returns the scarab:type written, "COMMON_FAILURE_EVENT" after
     * a fallback, or null when even the fallback failed; with z true, exceptions from the main
     * write propagate instead.
     */
    @Override
    public final String serialize(ScarabSerializerImpl scarabSerializerImpl, boolean z) throws IOException {
        String str;
        // Every branch ends in a return, so case order does not matter and there is no
        // fall-through even though default sits before cases 1 and 0.
        switch (this.$r8$classId) {
            case 2:
                // Type 2 is handled in the separate private method, which follows the same
                // validate, write, fall back pattern.
                return serialize$ru$yandex$se$scarab$api$mobile$impl$WidgetLifecycleEventBuilder(scarabSerializerImpl, z);
            default:
                // str holds the success result and is overwritten with null or
                // "COMMON_FAILURE_EVENT" only when the catch runs.
                str = "WIDGET_VIEW_CLICK_EVENT";
                try {
                    BigInteger bigInteger = this.timestamp;
                    if (bigInteger == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    // Out-of-range timestamps are handled here the same way as in the other
                    // branches.
                    ScarabAssert.assertUnsignedLong(bigInteger);
                    UserId userId = this.sender;
                    if (userId != null && !userId.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    scarabSerializerImpl.writeStartObject();
                    scarabSerializerImpl.writeStringField("scarab:type", "WIDGET_VIEW_CLICK_EVENT");
                    scarabSerializerImpl.writeNumberField(1, "scarab:version");
                    scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                    scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                    scarabSerializerImpl.writeFieldName("timestamp");
                    // Widget view click uses scarab:version 1, matching the version 1 recorded in
                    // its failure info below.
                    scarabSerializerImpl.writeNumber(this.timestamp);
                    scarabSerializerImpl.writeFieldName("provider");
                    scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                    UserId userId2 = this.sender;
                    if (userId2 != null) {
                        RequestId requestId = (RequestId) userId2.yandexUid;
                        if (requestId != null) {
                            scarabSerializerImpl.writeFieldName("sender.yandexUid");
                            scarabSerializerImpl.writeString(requestId.value);
                        }
                    }
                    Application sharedHelper = this.application;
                    if (sharedHelper != null) {
                        String str3 = (String) sharedHelper.a;
                        if (str3 != null) {
                            scarabSerializerImpl.writeFieldName("application.name");
                            scarabSerializerImpl.writeString(str3);
                        }
                        ApplicationVersion sdkComponentHolder2 = (ApplicationVersion) sharedHelper.b;
                        Long l = (Long) sdkComponentHolder2.a;
                        scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                        scarabSerializerImpl.writeNumber(l.longValue());
                        Long l2 = (Long) sdkComponentHolder2.b_2;
                        scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                        scarabSerializerImpl.writeNumber(l2.longValue());
                        Long l3 = (Long) sdkComponentHolder2.c;
                        scarabSerializerImpl.writeFieldName("application.version.revision");
                        scarabSerializerImpl.writeNumber(l3.longValue());
                        Long l4 = (Long) sdkComponentHolder2.d;
                        scarabSerializerImpl.writeFieldName("application.version.build");
                        scarabSerializerImpl.writeNumber(l4.longValue());
                        scarabSerializerImpl.writeFieldName("application.type");
                        scarabSerializerImpl.writeString("APPLICATION");
                    }
                    // method becomes "element" for this type.
                    String str4 = this.method;
                    if (str4 != null) {
                        scarabSerializerImpl.writeFieldName("element");
                        scarabSerializerImpl.writeString(str4);
                    }
                    // uiUsed becomes "size", the same key the lifecycle event uses for it.
                    String str5 = this.uiUsed;
                    if (str5 != null) {
                        scarabSerializerImpl.writeFieldName("size");
                        scarabSerializerImpl.writeString(str5);
                    }
                    // additionalInfo becomes "scope" here, whereas the lifecycle event writes
                    // method under "scope".
                    String str6 = this.additionalInfo;
                    if (str6 != null) {
                        scarabSerializerImpl.writeFieldName("scope");
                        scarabSerializerImpl.writeString(str6);
                    }
                    scarabSerializerImpl.writeEndObject();
                } catch (Exception th) {
                    // Rethrow keeps the caller's exception when z requests strict behaviour.
                    if (z) {
                        throw th;
                    }
                    // Cleared first so that a failure inside the fallback leaves null as the
                    // return value.
                    str = null;
                    try {
                        FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                        BigInteger bigInteger2 = this.timestamp;
                        if (bigInteger2 == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // As in every branch, the failure event carries the current time rather
                        // than the event's own timestamp.
                        failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                        failureEventBuilder.diagnosis = th.getMessage();
                        StringBuilder sb = new StringBuilder("{");
                        try {
                            sb.append("\"timestamp\":\"" + this.timestamp + "\"");
                            sb.append(",");
                            sb.append("\"sequenceNumber\":\"null\"");
                            sb.append(",");
                            sb.append("\"tags\":\"null\"");
                            sb.append(",");
                            sb.append("\"sender\":\"" + this.sender + "\"");
                            sb.append(",");
                            sb.append("\"application\":\"" + this.application + "\"");
                            sb.append(",");
                            // Snapshot keys mirror this branch's output keys: element, size and
                            // scope.
                            sb.append("\"element\":\"" + this.method + "\"");
                            sb.append(",");
                            sb.append("\"size\":\"" + this.uiUsed + "\"");
                            sb.append(",");
                            sb.append("\"scope\":\"" + this.additionalInfo + "\"");
                        } catch (Exception unused) {
                        }
                        sb.append("}");
                        String sb2 = sb.toString();
                        Integer num = 1;
                        // Version 1 here matches the scarab:version this branch writes.
                        failureEventBuilder.failedEventInfo = new YandexApplicationLib("WIDGET_VIEW_CLICK_EVENT", num, sb2, 1);
                        failureEventBuilder.serialize(scarabSerializerImpl, z);
                        // Set only after the failure event is fully serialized; an exception
                        // before this keeps str null.
                        str = "COMMON_FAILURE_EVENT";
                    } catch (Exception unused2) {
                    }
                }
                // Returns the type name on success, the failure marker after a fallback, or null.
                return str;
            // Push ignored events use schema version 2 and map the three strings to id, category
            // and details.
            case 1:
                str = "MOBILE_PUSH_IGNORED_EVENT";
                try {
                    BigInteger bigInteger3 = this.timestamp;
                    if (bigInteger3 == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(bigInteger3);
                    UserId userId3 = this.sender;
                    if (userId3 != null && !userId3.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    scarabSerializerImpl.writeStartObject();
                    scarabSerializerImpl.writeStringField("scarab:type", "MOBILE_PUSH_IGNORED_EVENT");
                    // This is the only branch with scarab:version 2; its failure info below
                    // records 2 to match.
                    scarabSerializerImpl.writeNumberField(2, "scarab:version");
                    scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                    scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                    scarabSerializerImpl.writeFieldName("timestamp");
                    scarabSerializerImpl.writeNumber(this.timestamp);
                    scarabSerializerImpl.writeFieldName("provider");
                    scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                    UserId userId4 = this.sender;
                    if (userId4 != null) {
                        RequestId requestId2 = (RequestId) userId4.yandexUid;
                        if (requestId2 != null) {
                            scarabSerializerImpl.writeFieldName("sender.yandexUid");
                            scarabSerializerImpl.writeString(requestId2.value);
                        }
                    }
                    Application sharedHelper2 = this.application;
                    if (sharedHelper2 != null) {
                        String str8 = (String) sharedHelper2.a;
                        if (str8 != null) {
                            scarabSerializerImpl.writeFieldName("application.name");
                            scarabSerializerImpl.writeString(str8);
                        }
                        ApplicationVersion sdkComponentHolder22 = (ApplicationVersion) sharedHelper2.b;
                        Long l5 = (Long) sdkComponentHolder22.a;
                        scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                        scarabSerializerImpl.writeNumber(l5.longValue());
                        Long l6 = (Long) sdkComponentHolder22.b_2;
                        scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                        scarabSerializerImpl.writeNumber(l6.longValue());
                        Long l7 = (Long) sdkComponentHolder22.c;
                        scarabSerializerImpl.writeFieldName("application.version.revision");
                        scarabSerializerImpl.writeNumber(l7.longValue());
                        Long l8 = (Long) sdkComponentHolder22.d;
                        scarabSerializerImpl.writeFieldName("application.version.build");
                        scarabSerializerImpl.writeNumber(l8.longValue());
                        scarabSerializerImpl.writeFieldName("application.type");
                        scarabSerializerImpl.writeString("APPLICATION");
                    }
                    // method is optional here and is written as "id".
                    String str9 = this.method;
                    if (str9 != null) {
                        scarabSerializerImpl.writeFieldName("id");
                        scarabSerializerImpl.writeString(str9);
                    }
                    // uiUsed is written as "category".
                    String str10 = this.uiUsed;
                    if (str10 != null) {
                        scarabSerializerImpl.writeFieldName("category");
                        scarabSerializerImpl.writeString(str10);
                    }
                    // additionalInfo is written as "details".
                    String str11 = this.additionalInfo;
                    if (str11 != null) {
                        scarabSerializerImpl.writeFieldName("details");
                        scarabSerializerImpl.writeString(str11);
                    }
                    scarabSerializerImpl.writeEndObject();
                } catch (Exception th2) {
                    if (z) {
                        throw th2;
                    }
                    // Nulling str before the fallback makes a swallowed fallback error visible to
                    // the caller as a null return.
                    str = null;
                    try {
                        FailureEventBuilder failureEventBuilder2 = new FailureEventBuilder(false);
                        BigInteger bigInteger4 = this.timestamp;
                        if (bigInteger4 == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        failureEventBuilder2.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder2.provider = "MOBILE_SEARCH_APP";
                        failureEventBuilder2.diagnosis = th2.getMessage();
                        StringBuilder sb3 = new StringBuilder("{");
                        try {
                            sb3.append("\"timestamp\":\"" + this.timestamp + "\"");
                            sb3.append(",");
                            sb3.append("\"sequenceNumber\":\"null\"");
                            sb3.append(",");
                            sb3.append("\"tags\":\"null\"");
                            sb3.append(",");
                            sb3.append("\"sender\":\"" + this.sender + "\"");
                            sb3.append(",");
                            sb3.append("\"application\":\"" + this.application + "\"");
                            sb3.append(",");
                            // The snapshot uses id, category and details, matching the keys this
                            // branch writes.
                            sb3.append("\"id\":\"" + this.method + "\"");
                            sb3.append(",");
                            sb3.append("\"category\":\"" + this.uiUsed + "\"");
                            sb3.append(",");
                            sb3.append("\"details\":\"" + this.additionalInfo + "\"");
                        } catch (Exception unused3) {
                        }
                        sb3.append("}");
                        String sb4 = sb3.toString();
                        // Must stay equal to the scarab:version written above so the failure
                        // record names the right schema.
                        Integer num2 = 2;
                        failureEventBuilder2.failedEventInfo = new YandexApplicationLib("MOBILE_PUSH_IGNORED_EVENT", num2, sb4, 1);
                        failureEventBuilder2.serialize(scarabSerializerImpl, z);
                        str = "COMMON_FAILURE_EVENT";
                    } catch (Exception unused4) {
                    }
                }
                // Same three possible results as the other branches.
                return str;
            // Touch events are the only type that requires method; a null method is rejected
            // before any output is written.
            case 0:
                str = "MOBILE_UI_TOUCH_EVENT";
                try {
                    BigInteger bigInteger5 = this.timestamp;
                    if (bigInteger5 == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(bigInteger5);
                    UserId userId5 = this.sender;
                    if (userId5 != null && !userId5.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    // This check joins the timestamp and sender checks, so all three run before
                    // writeStartObject.
                    if (this.method == null) {
                        throw new ScarabException("method is null.", 0);
                    }
                    scarabSerializerImpl.writeStartObject();
                    scarabSerializerImpl.writeStringField("scarab:type", "MOBILE_UI_TOUCH_EVENT");
                    scarabSerializerImpl.writeNumberField(1, "scarab:version");
                    scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                    scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                    scarabSerializerImpl.writeFieldName("timestamp");
                    scarabSerializerImpl.writeNumber(this.timestamp);
                    scarabSerializerImpl.writeFieldName("provider");
                    scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                    UserId userId6 = this.sender;
                    if (userId6 != null) {
                        RequestId requestId3 = (RequestId) userId6.yandexUid;
                        if (requestId3 != null) {
                            scarabSerializerImpl.writeFieldName("sender.yandexUid");
                            scarabSerializerImpl.writeString(requestId3.value);
                        }
                    }
                    Application sharedHelper3 = this.application;
                    if (sharedHelper3 != null) {
                        String str13 = (String) sharedHelper3.a;
                        if (str13 != null) {
                            scarabSerializerImpl.writeFieldName("application.name");
                            scarabSerializerImpl.writeString(str13);
                        }
                        ApplicationVersion sdkComponentHolder23 = (ApplicationVersion) sharedHelper3.b;
                        Long l9 = (Long) sdkComponentHolder23.a;
                        scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                        scarabSerializerImpl.writeNumber(l9.longValue());
                        Long l10 = (Long) sdkComponentHolder23.b_2;
                        scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                        scarabSerializerImpl.writeNumber(l10.longValue());
                        Long l11 = (Long) sdkComponentHolder23.c;
                        scarabSerializerImpl.writeFieldName("application.version.revision");
                        scarabSerializerImpl.writeNumber(l11.longValue());
                        Long l12 = (Long) sdkComponentHolder23.d;
                        scarabSerializerImpl.writeFieldName("application.version.build");
                        scarabSerializerImpl.writeNumber(l12.longValue());
                        scarabSerializerImpl.writeFieldName("application.type");
                        scarabSerializerImpl.writeString("APPLICATION");
                    }
                    // Written without a null check because the validation above guarantees method
                    // is non-null in this branch.
                    String str14 = this.method;
                    scarabSerializerImpl.writeFieldName("method");
                    scarabSerializerImpl.writeString(str14);
                    // uiUsed and additionalInfo are optional and keep their own names as keys in
                    // this event type.
                    String str15 = this.uiUsed;
                    if (str15 != null) {
                        scarabSerializerImpl.writeFieldName("uiUsed");
                        scarabSerializerImpl.writeString(str15);
                    }
                    String str16 = this.additionalInfo;
                    if (str16 != null) {
                        scarabSerializerImpl.writeFieldName("additionalInfo");
                        scarabSerializerImpl.writeString(str16);
                    }
                    scarabSerializerImpl.writeEndObject();
                } catch (Exception th3) {
                    if (z) {
                        throw th3;
                    }
                    // Cleared so that a fallback that throws makes serialize return null.
                    str = null;
                    try {
                        FailureEventBuilder failureEventBuilder3 = new FailureEventBuilder(false);
                        BigInteger bigInteger6 = this.timestamp;
                        if (bigInteger6 == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        failureEventBuilder3.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder3.provider = "MOBILE_SEARCH_APP";
                        failureEventBuilder3.diagnosis = th3.getMessage();
                        StringBuilder sb5 = new StringBuilder("{");
                        try {
                            sb5.append("\"timestamp\":\"" + this.timestamp + "\"");
                            sb5.append(",");
                            sb5.append("\"sequenceNumber\":\"null\"");
                            sb5.append(",");
                            sb5.append("\"tags\":\"null\"");
                            sb5.append(",");
                            sb5.append("\"sender\":\"" + this.sender + "\"");
                            sb5.append(",");
                            sb5.append("\"application\":\"" + this.application + "\"");
                            sb5.append(",");
                            // A null method, the usual cause of failure in this branch, shows as
                            // "null" in the snapshot.
                            sb5.append("\"method\":\"" + this.method + "\"");
                            sb5.append(",");
                            sb5.append("\"uiUsed\":\"" + this.uiUsed + "\"");
                            sb5.append(",");
                            sb5.append("\"additionalInfo\":\"" + this.additionalInfo + "\"");
                        } catch (Exception unused5) {
                        }
                        sb5.append("}");
                        String sb6 = sb5.toString();
                        // Version 1 matches the scarab:version of the touch event.
                        Integer num3 = 1;
                        failureEventBuilder3.failedEventInfo = new YandexApplicationLib("MOBILE_UI_TOUCH_EVENT", num3, sb6, 1);
                        failureEventBuilder3.serialize(scarabSerializerImpl, z);
                        str = "COMMON_FAILURE_EVENT";
                    } catch (Exception unused6) {
                    }
                }
                // Returns "MOBILE_UI_TOUCH_EVENT", "COMMON_FAILURE_EVENT" or null, depending on
                // how far serialization got.
                return str;
        }
    }
}
