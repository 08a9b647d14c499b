/*
 * Serializes one of three flat analytics events into a ScarabSerializerImpl, chosen by eventType:
 * a cards order event, a city settings change event or a viewport card shown event. Every variant
 * first validates timestamp and sender and then writes the same header and the same timestamp,
 * provider, sender and application keys. The two generic fields list and listLoaded are cast to a
 * different type in each variant. Each variant returns its event type name on success. On any
 * exception it either rethrows, when throwOnError is set, or writes a FailureEventBuilder record
 * and returns "COMMON_FAILURE_EVENT", falling back to null if that record also fails.
 */
package ru.yandex.se.scarab.api.mobile.impl;

import com.yandex.android.log.ScarabSerializerImpl;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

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
 * Callers fill the public fields and then call serialize once; nothing here resets or copies them,
 * so the values present at call time are the ones written.
 */
public final class MordaCardsOrderEvent2Builder extends Event {
    public Application application;
    /**
     * Holds a List<String> for type 0, an Integer city id for type 1 and a String element id for
     * any other type; a value of the wrong type surfaces as a ClassCastException inside serialize.
     */
    public Object list;
    /**
     * Holds a List<String> for type 0, a Boolean auto-region flag for type 1 and a RequestId for
     * any other type.
     */
    public Object listLoaded;
    public UserId sender;
    /**
     * Required in every variant; a null timestamp is rejected before anything is written.
     */
    public BigInteger timestamp;
    // 0: cards order event, 1: city settings change event, otherwise: viewport card shown event
    public final int eventType;

    /**
     * The type is final, so one instance always serializes the same kind of event.
     */
    public MordaCardsOrderEvent2Builder(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Dispatches on eventType: 0 delegates to serializeCardsOrderEvent, the default branch writes
     * the viewport event inline, and 1 leaves the switch to reach the city settings code placed
     * after it.
     */
    @Override // ru.yandex.se.scarab.api.common.Event
    public final String serialize(ScarabSerializerImpl scarab, boolean throwOnError) throws IOException {
        switch (this.eventType) {
            // Breaking instead of returning is what routes type 1 to the block after the switch;
            // every other case returns from inside the switch.
            case 1:
                break;
            case 0:
                return serializeCardsOrderEvent(scarab, throwOnError);
            default:
                String result = "VIEWPORT_CARD_SHOWN_EVENT";
                try {
                    // All checks run before writeStartObject, so an event rejected here adds
                    // nothing to the serializer output before the failure path runs.
                    if (this.timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    // Any exception from this assertion is handled by the same catch as the
                    // explicit checks.
                    ScarabAssert.assertUnsignedLong(this.timestamp);
                    UserId clientId = this.sender;
                    // A null sender is allowed and simply omits the sender key; only a non-null
                    // sender whose valid flag is false is rejected.
                    if (clientId != null && !clientId.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    // The cast also checks the type: if listLoaded is not a RequestId, the
                    // ClassCastException takes the failure path.
                    RequestId requestId = (RequestId) this.listLoaded;
                    if (requestId != null && !requestId.valid) {
                        throw new ScarabException("requestId is not valid.", 0);
                    }
                    scarab.writeStartObject();
                    scarab.writeStringField("scarab:type", "VIEWPORT_CARD_SHOWN_EVENT");
                    // The value comes before the field name in this call; version 1 here matches
                    // the Integer.valueOf(1) passed with the failure info below.
                    scarab.writeNumberField(1, "scarab:version");
                    scarab.writeNumberField(3, "scarab:format.version");
                    scarab.writeStringField("scarab:format.type", "flat");
                    BigInteger bigIntegerValue = this.timestamp;
                    scarab.writeFieldName("timestamp");
                    scarab.writeNumber(bigIntegerValue);
                    scarab.writeFieldName("provider");
                    scarab.writeString("MOBILE_SEARCH_APP");
                    UserId clientIdValue = this.sender;
                    if (clientIdValue != null) {
                        // The sender contributes only its uid value; a non-null sender whose uid
                        // is null adds no sender key at all.
                        RequestId requestIdValue = (RequestId) clientIdValue.yandexUid;
                        if (requestIdValue != null) {
                            scarab.writeFieldName("sender.yandexUid");
                            scarab.writeString(requestIdValue.value);
                        }
                    }
                    Application applicationValue = this.application;
                    if (applicationValue != null) {
                        String appName = (String) applicationValue.a;
                        if (appName != null) {
                            scarab.writeFieldName("application.name");
                            scarab.writeString(appName);
                        }
                        // Once application is non-null, its version object and all four version
                        // components must be present; a null one throws on unboxing and goes to
                        // the failure path.
                        ApplicationVersion scarabVersionValue = (ApplicationVersion) applicationValue.b;
                        Long major = (Long) scarabVersionValue.a;
                        scarab.writeFieldName("application.version.majorVersion");
                        scarab.writeNumber(major.longValue());
                        Long minor = (Long) scarabVersionValue.b_2;
                        scarab.writeFieldName("application.version.minorVersion");
                        scarab.writeNumber(minor.longValue());
                        Long revision = (Long) scarabVersionValue.c;
                        scarab.writeFieldName("application.version.revision");
                        scarab.writeNumber(revision.longValue());
                        Long build = (Long) scarabVersionValue.d;
                        scarab.writeFieldName("application.version.build");
                        scarab.writeNumber(build.longValue());
                        // The type key is written only together with the version keys, so it never
                        // appears without them.
                        scarab.writeFieldName("application.type");
                        scarab.writeString("APPLICATION");
                    }
                    // Keys with null values are left out rather than written as JSON null, so
                    // elementId and requestId are optional in the output.
                    String elementId = (String) this.list;
                    if (elementId != null) {
                        scarab.writeFieldName("elementId");
                        scarab.writeString(elementId);
                    }
                    RequestId requestIdValue2 = (RequestId) this.listLoaded;
                    if (requestIdValue2 != null) {
                        scarab.writeFieldName("requestId");
                        scarab.writeString(requestIdValue2.value);
                    }
                    scarab.writeEndObject();
                    return result;
                } catch (Exception e) {
                    if (throwOnError) {
                        throw e;
                    }
                    // Report the broken event as a common failure event instead
                    try {
                        // At this point throwOnError is always false, so the failure builder is
                        // also serialized in non-throwing mode.
                        FailureEventBuilder builder = new FailureEventBuilder(false);
                        if (this.timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // The failure record is stamped with the current clock in milliseconds
                        // whether or not this event had a timestamp; the event's own timestamp
                        // appears only inside the info string.
                        builder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        builder.provider = "MOBILE_SEARCH_APP";
                        // The exception message becomes the diagnosis, so it is null for
                        // exceptions created without a message.
                        builder.diagnosis = e.getMessage();
                        // Each value goes through string concatenation, so nulls become the text
                        // null, e.g. a missing timestamp gives {"timestamp":"null",...};
                        // sequenceNumber and tags are always the literal null.
                        StringBuilder info = new StringBuilder("{");
                        // If building a field throws, the fields appended so far are kept and the
                        // closing brace is still added, so the info string stays bracketed.
                        try {
                            info.append("\"timestamp\":\"" + this.timestamp + "\"");
                            info.append(",");
                            info.append("\"sequenceNumber\":\"null\"");
                            info.append(",");
                            info.append("\"tags\":\"null\"");
                            info.append(",");
                            info.append("\"sender\":\"" + this.sender + "\"");
                            info.append(",");
                            info.append("\"application\":\"" + this.application + "\"");
                            info.append(",");
                            info.append("\"elementId\":\"" + (String) this.list + "\"");
                            info.append(",");
                            info.append("\"requestId\":\"" + (RequestId) this.listLoaded + "\"");
                        } catch (Exception ignored) {
                            // keep whatever fields were collected
                        }
                        info.append("}");
                        // Carries the failed event's type name, its version 1 and the collected
                        // info string to the failure builder.
                        builder.failedEventInfo = new YandexApplicationLib("VIEWPORT_CARD_SHOWN_EVENT",
                                Integer.valueOf(1), info.toString(), 1);
                        builder.serialize(scarab, throwOnError);
                        // Callers can tell a substituted failure record from a real event by this
                        // return value, and that nothing at all was written by a null return.
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception ignored) {
                        // the failure event could not be written either
                    }
                    return null;
                }
        }
        // Reached only for eventType 1, and it follows the same validate, header, shared-fields,
        // failure-fallback shape as the viewport branch.
        String result = "MORDA_CITY_SETTINGS_CHANGE_EVENT";
        try {
            if (this.timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(this.timestamp);
            UserId userId = this.sender;
            // As in the other branches, a null sender is accepted and an invalid one is rejected.
            if (userId != null && !userId.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }
            scarab.writeStartObject();
            scarab.writeStringField("scarab:type", "MORDA_CITY_SETTINGS_CHANGE_EVENT");
            scarab.writeNumberField(1, "scarab:version");
            scarab.writeNumberField(3, "scarab:format.version");
            scarab.writeStringField("scarab:format.type", "flat");
            BigInteger bigIntegerValue2 = this.timestamp;
            scarab.writeFieldName("timestamp");
            scarab.writeNumber(bigIntegerValue2);
            scarab.writeFieldName("provider");
            scarab.writeString("MOBILE_SEARCH_APP");
            UserId clientId2 = this.sender;
            if (clientId2 != null) {
                RequestId requestId2 = (RequestId) clientId2.yandexUid;
                if (requestId2 != null) {
                    scarab.writeFieldName("sender.yandexUid");
                    scarab.writeString(requestId2.value);
                }
            }
            Application applicationInfo = this.application;
            if (applicationInfo != null) {
                String source = (String) applicationInfo.a;
                if (source != null) {
                    scarab.writeFieldName("application.name");
                    scarab.writeString(source);
                }
                // As above, a non-null application requires every version component to be
                // non-null.
                ApplicationVersion version = (ApplicationVersion) applicationInfo.b;
                Long major = (Long) version.a;
                scarab.writeFieldName("application.version.majorVersion");
                scarab.writeNumber(major.longValue());
                Long minor = (Long) version.b_2;
                scarab.writeFieldName("application.version.minorVersion");
                scarab.writeNumber(minor.longValue());
                Long revision = (Long) version.c;
                scarab.writeFieldName("application.version.revision");
                scarab.writeNumber(revision.longValue());
                Long build = (Long) version.d;
                scarab.writeFieldName("application.version.build");
                scarab.writeNumber(build.longValue());
                scarab.writeFieldName("application.type");
                scarab.writeString("APPLICATION");
            }
            // The int value is written straight to mJsonWriter, and ensureReadyToWrite is called
            // first, the same pairing used for every direct mJsonWriter call in this class.
            Integer cityId = (Integer) this.list;
            if (cityId != null) {
                scarab.writeFieldName("cityId");
                scarab.ensureReadyToWrite();
                scarab.mJsonWriter.value(cityId.intValue());
            }
            // Both variant-specific keys are optional; a null city id or flag simply omits its
            // key.
            Boolean isAutoRegion = (Boolean) this.listLoaded;
            if (isAutoRegion != null) {
                scarab.writeFieldName("isAutoRegion");
                scarab.writeBoolean(isAutoRegion.booleanValue());
            }
            scarab.writeEndObject();
            return result;
        } catch (Exception e) {
            // With throwOnError set, the caller sees the original exception and no failure record
            // is written.
            if (throwOnError) {
                throw e;
            }
            // Report the broken event as a common failure event instead
            try {
                FailureEventBuilder builder = new FailureEventBuilder(false);
                if (this.timestamp == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // As in the viewport branch, the failure record uses the current time rather than
                // this event's timestamp.
                builder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                builder.provider = "MOBILE_SEARCH_APP";
                builder.diagnosis = e.getMessage();
                StringBuilder info = new StringBuilder("{");
                try {
                    info.append("\"timestamp\":\"" + this.timestamp + "\"");
                    info.append(",");
                    info.append("\"sequenceNumber\":\"null\"");
                    info.append(",");
                    info.append("\"tags\":\"null\"");
                    info.append(",");
                    info.append("\"sender\":\"" + this.sender + "\"");
                    info.append(",");
                    info.append("\"application\":\"" + this.application + "\"");
                    info.append(",");
                    // The casts here can themselves throw ClassCastException, which the inner
                    // catch absorbs so the partial info string is still sent.
                    info.append("\"cityId\":\"" + (Integer) this.list + "\"");
                    info.append(",");
                    info.append("\"isAutoRegion\":\"" + (Boolean) this.listLoaded + "\"");
                } catch (Exception ignored) {
                    // keep whatever fields were collected
                }
                info.append("}");
                // Records version 1 for the city settings event, matching the header written
                // above.
                builder.failedEventInfo = new YandexApplicationLib("MORDA_CITY_SETTINGS_CHANGE_EVENT",
                        Integer.valueOf(1), info.toString(), 1);
                builder.serialize(scarab, throwOnError);
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                // the failure event could not be written either
            }
            return null;
        }
    }

    /**
     * Writes the cards order event, which differs from the other two in its version (2) and in
     * that both list keys are always written as arrays.
     */
    @SuppressWarnings("unchecked")
    private String serializeCardsOrderEvent(ScarabSerializerImpl scarab, boolean throwOnError) throws IOException {
        String result = "MOBILE_MORDA_CARDS_ORDER_EVENT";
        try {
            if (this.timestamp == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(this.timestamp);
            UserId userId = this.sender;
            // The same preconditions as the other variants apply: timestamp non-null and passing
            // the assertion, sender either null or valid.
            if (userId != null && !userId.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }
            scarab.writeStartObject();
            scarab.writeStringField("scarab:type", "MOBILE_MORDA_CARDS_ORDER_EVENT");
            // Version 2 for this event type, matched by Integer.valueOf(2) in the failure info.
            scarab.writeNumberField(2, "scarab:version");
            scarab.writeNumberField(3, "scarab:format.version");
            scarab.writeStringField("scarab:format.type", "flat");
            BigInteger bigIntegerValue = this.timestamp;
            scarab.writeFieldName("timestamp");
            scarab.writeNumber(bigIntegerValue);
            scarab.writeFieldName("provider");
            scarab.writeString("MOBILE_SEARCH_APP");
            UserId clientId = this.sender;
            if (clientId != null) {
                RequestId requestId = (RequestId) clientId.yandexUid;
                if (requestId != null) {
                    scarab.writeFieldName("sender.yandexUid");
                    scarab.writeString(requestId.value);
                }
            }
            Application applicationValue = this.application;
            if (applicationValue != null) {
                String appName = (String) applicationValue.a;
                if (appName != null) {
                    scarab.writeFieldName("application.name");
                    scarab.writeString(appName);
                }
                ApplicationVersion scarabVersionValue = (ApplicationVersion) applicationValue.b;
                Long major = (Long) scarabVersionValue.a;
                scarab.writeFieldName("application.version.majorVersion");
                scarab.writeNumber(major.longValue());
                Long minor = (Long) scarabVersionValue.b_2;
                scarab.writeFieldName("application.version.minorVersion");
                scarab.writeNumber(minor.longValue());
                Long revision = (Long) scarabVersionValue.c;
                scarab.writeFieldName("application.version.revision");
                scarab.writeNumber(revision.longValue());
                Long build = (Long) scarabVersionValue.d;
                scarab.writeFieldName("application.version.build");
                scarab.writeNumber(build.longValue());
                scarab.writeFieldName("application.type");
                scarab.writeString("APPLICATION");
            }
            // Unlike the optional keys of the other variants, list is mandatory: a null list
            // throws a NullPointerException in the loop and takes the failure path.
            scarab.writeFieldName("list");
            scarab.ensureReadyToWrite();
            // Array start and end go straight to mJsonWriter, each preceded by ensureReadyToWrite;
            // an empty list yields "list":[].
            scarab.mJsonWriter.beginArray();
            // Each element is cast to String as it is read, so a list holding another type fails
            // partway through the array.
            for (String item : (List<String>) this.list) {
                scarab.writeString(item);
            }
            scarab.ensureReadyToWrite();
            scarab.mJsonWriter.endArray();
            // listLoaded follows the same rules as list: required, non-null, all elements strings.
            scarab.writeFieldName("listLoaded");
            scarab.ensureReadyToWrite();
            scarab.mJsonWriter.beginArray();
            for (String item : (List<String>) this.listLoaded) {
                scarab.writeString(item);
            }
            scarab.ensureReadyToWrite();
            scarab.mJsonWriter.endArray();
            scarab.writeEndObject();
            return result;
        } catch (Exception e) {
            if (throwOnError) {
                throw e;
            }
            // Report the broken event as a common failure event instead
            try {
                // As in the other branches, throwOnError is false here, so the failure record is
                // written in non-throwing mode.
                FailureEventBuilder builder = new FailureEventBuilder(false);
                if (this.timestamp == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // The current clock is used even when this event's timestamp was set.
                builder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                builder.provider = "MOBILE_SEARCH_APP";
                builder.diagnosis = e.getMessage();
                StringBuilder info = new StringBuilder("{");
                try {
                    info.append("\"timestamp\":\"" + this.timestamp + "\"");
                    info.append(",");
                    info.append("\"sequenceNumber\":\"null\"");
                    info.append(",");
                    info.append("\"tags\":\"null\"");
                    info.append(",");
                    info.append("\"sender\":\"" + this.sender + "\"");
                    info.append(",");
                    info.append("\"application\":\"" + this.application + "\"");
                    info.append(",");
                    // Lists are rendered by their own toString, e.g. a list of a and b appears as
                    // "[a, b]" inside the quotes, and a null list as "null".
                    info.append("\"list\":\"" + (List<?>) this.list + "\"");
                    info.append(",");
                    info.append("\"listLoaded\":\"" + (List<?>) this.listLoaded + "\"");
                } catch (Exception ignored) {
                    // keep whatever fields were collected
                }
                info.append("}");
                // Records the type name and version 2 of the failed cards order event with the
                // collected info.
                builder.failedEventInfo = new YandexApplicationLib("MOBILE_MORDA_CARDS_ORDER_EVENT",
                        Integer.valueOf(2), info.toString(), 1);
                // If this nested serialize throws, the outer catch swallows it and the method
                // returns null.
                builder.serialize(scarab, throwOnError);
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                // the failure event could not be written either
            }
            // Null means neither the event nor its failure record could be written.
            return null;
        }
    }
}
