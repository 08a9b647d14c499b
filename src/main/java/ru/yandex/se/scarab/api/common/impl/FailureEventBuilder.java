/*
 * Turns one mutable object into a flat Scarab JSON event through a caller-supplied serializer,
 * choosing the event shape by classId: a common failure event, an experiment event or a font-scale
 * event. The caller sets the public fields, whose types depend on the chosen shape, and then calls
 * serialize once. Each shape checks its required fields before writing. It then writes the header
 * keys and the flattened fields, and returns the event type name. When a non-failure event cannot
 * be written and strict is false, the error is captured in a new instance set to the failure
 * shape, which is serialized in its place.
 */
package ru.yandex.se.scarab.api.common.impl;

import com.yandex.android.log.ScarabSerializerImpl;

import java.io.IOException;
import java.math.BigInteger;

import ru.yandex.se.scarab.api.common.ScarabAssert;

import ru.yandex.se.scarab.api.common.ApplicationVersion;
import ru.yandex.se.scarab.api.common.Application;
import ru.yandex.se.scarab.api.common.Event;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.UserId;
import ru.yandex.searchplugin.YandexApplicationLib;

import ru.yandex.se.scarab.api.common.ScarabException;

/**
 * One class serves three event shapes; the Object fields are cast to different types in each
 * switch branch, so a value set for one classId is read as another type if classId differs.
 */
public final class FailureEventBuilder extends Event {
    // Selects which event type this instance serializes
    public final int classId;

    /**
     * Required by every branch and passed to ScarabAssert.assertUnsignedLong before any output is
     * written.
     */
    public BigInteger timestamp;
    /**
     * In the failure shape this is a YandexApplicationLib describing the event that failed; in the
     * other two shapes it is an optional UserId sender.
     */
    public Object failedEventInfo;

    /**
     * A String provider name for failures, the Boolean enabled flag for experiments, and the
     * required Double font scale otherwise.
     */
    public Object provider;

    /**
     * An optional String message for failures; an optional Application otherwise.
     */
    public Object diagnosis;

    public FailureEventBuilder(final int classId) {
        this.classId = classId;
    }

    @Override
    public String serialize(final ScarabSerializerImpl serializer, final boolean strict) throws IOException {
        // Holds the name returned on success; the failure paths return null or
        // "COMMON_FAILURE_EVENT" instead.
        String type = null;

        switch (classId) {
            case FAILURE:
                type = "COMMON_FAILURE_EVENT";

                try {
                    // Required-field checks run before writeStartObject, so a missing value throws
                    // before any output is produced.
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }

                    final BigInteger ts = timestamp;

                    ScarabAssert.assertUnsignedLong(ts);

                    // Casting null succeeds, so this is only a null test; an object of another
                    // type throws ClassCastException, which the catch below also handles.
                    if (((YandexApplicationLib)failedEventInfo) == null) {
                        throw new ScarabException("failedEventInfo is null.", 0);
                    }

                    if (((String)provider) == null) {
                        throw new ScarabException("provider is null.", 0);
                    }

                    // Actual serialization
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "COMMON_FAILURE_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");

                    // Required fields
                    serializer.writeFieldName("timestamp");
                    serializer.writeNumber(ts);

                    // The three pieces of the failed event's description are read through casts to
                    // String, Integer and String, so a wrong component type fails here, after the
                    // header has been written.
                    final String failedEventInfoScarabType = ((String)((YandexApplicationLib)failedEventInfo).mApplication);
                    serializer.writeFieldName("failedEventInfo.scarabType");
                    serializer.writeString(failedEventInfoScarabType);

                    final Integer failedEventInfoScarabVersion = ((Integer)((YandexApplicationLib)failedEventInfo).mApplicationComponent);
                    serializer.writeFieldName("failedEventInfo.scarabVersion");
                    // The version is written straight to the serializer's mJsonWriter as an int,
                    // with ensureReadyToWrite called first.
                    serializer.ensureReadyToWrite();
                    serializer.mJsonWriter.value(failedEventInfoScarabVersion.intValue());

                    final String failedEventInfoProperties = ((String)((YandexApplicationLib)failedEventInfo).mStartComponent);
                    serializer.writeFieldName("failedEventInfo.properties");
                    serializer.writeString(failedEventInfoProperties);

                    serializer.writeFieldName("failedEventInfo.propertiesFormat");
                    // The format label is the constant "JSON" whatever the properties string
                    // contains.
                    serializer.writeString("JSON");

                    // Optional fields
                    if (((String)diagnosis) != null) {
                        serializer.writeFieldName("diagnosis");
                        serializer.writeString((String)diagnosis);
                    }

                    serializer.writeFieldName("provider");
                    serializer.writeString((String)provider);

                    serializer.writeEndObject();
                } catch (final Exception e) {
                    // With strict false a failure event returns null and does not fall back to
                    // another failure event, so the fallback used by the other branches cannot
                    // recurse past one level.
                    if (strict) {
                        throw e;
                    } else {
                        return null;
                    }
                }

                return type;
            case EXPERIMENT:
                type = "EXPERIMENT_EVENT";

                try {
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }

                    final BigInteger ts = timestamp;

                    ScarabAssert.assertUnsignedLong(ts);

                    // The sender is optional, but when present it must be valid; a null sender
                    // passes and writes no sender key.
                    if (((UserId)failedEventInfo) != null && !((UserId)failedEventInfo).valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }

                    // Actual serialization
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "EXPERIMENT_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");

                    // Required fields
                    serializer.writeFieldName("timestamp");
                    serializer.writeNumber(ts);

                    serializer.writeFieldName("provider");
                    // The provider written here is a fixed constant, because the provider field
                    // holds the enabled flag in this shape.
                    serializer.writeString("MOBILE_SEARCH_APP");

                    // Optional fields
                    if (((UserId)failedEventInfo) != null) {
                        final RequestId yandexUid = (RequestId)((UserId)failedEventInfo).yandexUid;

                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }

                    // Only the name is null-checked. Once an Application is present, all four
                    // version parts and the type constant are written.
                    if (((Application)diagnosis) != null) {
                        final String name = (String)((Application)diagnosis).a;

                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }

                        final Long majorVersion = (Long)((ApplicationVersion)((Application)diagnosis).b).a;

                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion);

                        final Long minorVersion = (Long)((ApplicationVersion)((Application)diagnosis).b).b_2;

                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion);

                        final Long revision = (Long)((ApplicationVersion)((Application)diagnosis).b).c;

                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision);

                        final Long build = (Long)((ApplicationVersion)((Application)diagnosis).b).d;

                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build);

                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }

                    // Every experiment event carries this same experiment name.
                    String experimentName = "voice_icon";
                    serializer.writeFieldName("experimentName");
                    serializer.writeString(experimentName);

                    serializer.writeFieldName("enabled");
                    // The enabled value comes from provider cast to Boolean; a value of another
                    // type throws and goes to the catch.
                    serializer.writeBoolean(((Boolean)provider));

                    serializer.writeEndObject();
                } catch (final Exception e) {
                    if (strict) {
                        throw e;
                    } else {
                        // Report the failed event as a COMMON_FAILURE_EVENT carrying its properties
                        try {
                            // The fallback reports the error as a failure-shape event written to
                            // the same serializer, carrying this event's fields as text.
                            final FailureEventBuilder failureEventBuilder = new FailureEventBuilder(FailureEventBuilder.FAILURE);

                            if (timestamp == null) {
                                BigInteger.valueOf(System.currentTimeMillis());
                            }

                            // The fallback always takes the current clock time, so it has a
                            // timestamp even when a missing timestamp caused the error.
                            failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                            failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                            // The exception message becomes the failure's diagnosis; a null
                            // message only drops the optional diagnosis key.
                            failureEventBuilder.diagnosis = e.getMessage();

                            // Every value is quoted through string concatenation, and objects
                            // appear by toString. For example, timestamp 1000 with no sender, no
                            // application and enabled true gives
                            // {"timestamp":"1000","sequenceNumber":"null","tags":"null","sender":"null","application":"null","experimentName":"voice_icon","enabled":"true"}.
                            final StringBuilder builder = new StringBuilder("{");
                            try {
                                builder.append("\"timestamp\":\"" + timestamp + "\"");
                                builder.append(",");
                                builder.append("\"sequenceNumber\":\"" + null + "\"");
                                builder.append(",");
                                builder.append("\"tags\":\"" + null + "\"");
                                builder.append(",");
                                builder.append("\"sender\":\"" + failedEventInfo + "\"");
                                builder.append(",");
                                builder.append("\"application\":\"" + diagnosis + "\"");
                                builder.append(",");
                                builder.append("\"experimentName\":\"" + "voice_icon" + "\"");
                                builder.append(",");
                                builder.append("\"enabled\":\"" + provider + "\"");
                            } catch (final Exception x) {}
                            final String properties = builder.append("}").toString();

                            // The description is wrapped in YandexApplicationLib, the type the
                            // failure branch casts failedEventInfo to. It carries the failed type
                            // name, the numbers 1 and 1, and the properties text.
                            failureEventBuilder.failedEventInfo = new YandexApplicationLib("EXPERIMENT_EVENT",
                                    1, properties, 1);
                            // The strict flag passed on is false on this path, so a failure while
                            // writing the fallback is handled inside the nested call rather than
                            // thrown here.
                            failureEventBuilder.serialize(serializer, strict);
                            return "COMMON_FAILURE_EVENT";
                        } catch (final Exception x) {}

                        // Reached only when building or writing the fallback throws; the caller
                        // then gets null.
                        return null;
                    }
                }
                return type;
            default:
                // Reached for any classId other than 0 or 1.
                type = "USER_DEVICE_FONT_SCALE_EVENT";

                try {
                    if (timestamp == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }

                    final BigInteger ts = timestamp;

                    ScarabAssert.assertUnsignedLong(ts);

                    if (((UserId)failedEventInfo) != null && !((UserId)failedEventInfo).valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }

                    // The font scale is the only field checked for presence here besides the
                    // timestamp.
                    if (((Double)provider) == null) {
                        throw new ScarabException("fontScale is null.", 0);
                    }

                    // Actual serialization
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "USER_DEVICE_FONT_SCALE_EVENT");
                    serializer.writeNumberField(1, "scarab:version");
                    serializer.writeNumberField(3, "scarab:format.version");
                    serializer.writeStringField("scarab:format.type", "flat");

                    // Required fields
                    serializer.writeFieldName("timestamp");
                    // The header and required keys follow the same order as the experiment shape:
                    // timestamp, then the fixed provider.
                    serializer.writeNumber(ts);

                    serializer.writeFieldName("provider");
                    serializer.writeString("MOBILE_SEARCH_APP");

                    // Optional fields
                    if (((UserId)failedEventInfo) != null) {
                        final RequestId yandexUid = (RequestId)((UserId)failedEventInfo).yandexUid;

                        if (yandexUid != null) {
                            serializer.writeFieldName("sender.yandexUid");
                            serializer.writeString(yandexUid.value);
                        }
                    }

                    if (((Application)diagnosis) != null) {
                        final String name = (String)((Application)diagnosis).a;

                        if (name != null) {
                            serializer.writeFieldName("application.name");
                            serializer.writeString(name);
                        }

                        final Long majorVersion = (Long)((ApplicationVersion)((Application)diagnosis).b).a;

                        serializer.writeFieldName("application.version.majorVersion");
                        serializer.writeNumber(majorVersion);

                        final Long minorVersion = (Long)((ApplicationVersion)((Application)diagnosis).b).b_2;

                        serializer.writeFieldName("application.version.minorVersion");
                        serializer.writeNumber(minorVersion);

                        final Long revision = (Long)((ApplicationVersion)((Application)diagnosis).b).c;

                        serializer.writeFieldName("application.version.revision");
                        serializer.writeNumber(revision);

                        final Long build = (Long)((ApplicationVersion)((Application)diagnosis).b).d;

                        serializer.writeFieldName("application.version.build");
                        serializer.writeNumber(build);

                        serializer.writeFieldName("application.type");
                        serializer.writeString("APPLICATION");
                    }

                    // The provider field carries the scale as a Double, written straight to
                    // mJsonWriter as a raw double after ensureReadyToWrite.
                    final Double fontScale = (Double)provider;
                    serializer.writeFieldName("fontScale");
                    serializer.ensureReadyToWrite();
                    serializer.mJsonWriter.value(fontScale.doubleValue());

                    serializer.writeEndObject();
                } catch (final Exception e) {
                    if (strict) {
                        throw e;
                    } else {
                        // Report the failed event as a COMMON_FAILURE_EVENT carrying its properties
                        try {
                            // Builds the same fallback as the experiment branch, except that the
                            // properties text ends with a fontScale entry instead of
                            // experimentName and enabled.
                            final FailureEventBuilder failureEventBuilder = new FailureEventBuilder(FailureEventBuilder.FAILURE);

                            if (timestamp == null) {
                                BigInteger.valueOf(System.currentTimeMillis());
                            }

                            failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                            failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                            failureEventBuilder.diagnosis = e.getMessage();

                            final StringBuilder builder = new StringBuilder("{");
                            try {
                                // For example, timestamp 1000, no sender or application and
                                // provider 1.5 give
                                // {"timestamp":"1000","sequenceNumber":"null","tags":"null","sender":"null","application":"null","fontScale":"1.5"}.
                                builder.append("\"timestamp\":\"" + timestamp + "\"");
                                builder.append(",");
                                builder.append("\"sequenceNumber\":\"" + null + "\"");
                                builder.append(",");
                                builder.append("\"tags\":\"" + null + "\"");
                                builder.append(",");
                                builder.append("\"sender\":\"" + failedEventInfo + "\"");
                                builder.append(",");
                                builder.append("\"application\":\"" + diagnosis + "\"");
                                builder.append(",");
                                builder.append("\"fontScale\":\"" + provider + "\"");
                            } catch (final Exception x) {}
                            final String properties = builder.append("}").toString();

                            // The type name given here is the font-scale event's own, so the
                            // failure record names the event that failed.
                            failureEventBuilder.failedEventInfo = new YandexApplicationLib("USER_DEVICE_FONT_SCALE_EVENT",
                                    1, properties, 1);
                            failureEventBuilder.serialize(serializer, strict);
                            return "COMMON_FAILURE_EVENT";
                        } catch (final Exception x) {}

                        return null;
                    }
                }
                return type;
        }
    }

    /**
     * The flag is ignored; classId is fixed at 0, the same value as FAILURE, so instances built
     * this way serialize in the failure shape.
     */
    public FailureEventBuilder(final boolean unused) {
        this.classId = 0;
    }

    /**
     * These compile-time constants act as the switch labels; only these two values have named
     * branches, and every other classId goes to the default.
     */
    private static final int FAILURE = 0;
    private static final int EXPERIMENT = 1;
}
