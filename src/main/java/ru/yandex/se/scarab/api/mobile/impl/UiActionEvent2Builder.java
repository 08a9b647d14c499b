/*
 * Serializes one of three flat event records through a ScarabSerializerImpl, choosing the schema
 * from eventKind: 0 writes a UI action event, 1 writes a history-query-removed event, and every
 * other value writes a card horizontal-scroll event. The kinds share the same public fields, each
 * read under a different schema name. Callers fill the public fields and then call serialize. It
 * checks the required fields, writes the header and payload keys, and returns the schema's type
 * name. On any exception it either rethrows, or writes a COMMON_FAILURE_EVENT that describes the
 * broken event, falling back to null if that also fails.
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
 * Holds the payload for all three event schemas in one set of public fields; eventKind decides
 * both which fields are required and the key each field is written under.
 */
public final class UiActionEvent2Builder extends Event {
    /**
     * Fixed at construction; 0 and 1 select their own schemas, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int eventKind;
    /**
     * Required by every kind; a null value is rejected and a non-null one must pass
     * ScarabAssert.assertUnsignedLong before any output is written.
     */
    public BigInteger timestamp;
    /**
     * Optional in every kind; when present it must have valid set, and only the uid value it
     * carries is written.
     */
    public UserId sender;
    public Application application;
    /**
     * Written as uiUsed for kind 0 (required), historyType for kind 1 (required) and cardType
     * otherwise (optional).
     */
    public String uiUsed;
    /**
     * Written as screen for kind 0, query for kind 1 (both required) and id otherwise (optional).
     */
    public String screen;
    /**
     * Written as method for kind 0, deleteMethod for kind 1 (both required) and cardName otherwise
     * (optional).
     */
    public String method;
    /**
     * Written as info for kind 0 (optional), suggestType for kind 1 (required) and scope otherwise
     * (optional).
     */
    public String info;
    /**
     * Typed Object because kinds 0 and 1 cast it to String (feedId, suggestServerSrc) while the
     * default kind casts it to Boolean (scrollable); a value of the other type throws
     * ClassCastException inside serialize and lands in its failure handling.
     */
    public Object feedId;

    /**
     * The kind cannot change later, so the same instance always serializes to one schema.
     */
    public UiActionEvent2Builder(int eventKind) {
        super();
        this.eventKind = eventKind;
    }

    /**
     * Returns the written type name, "COMMON_FAILURE_EVENT" when a replacement failure record was
     * written instead, or null when neither could be written; with throwOnFailure set, the
     * original exception propagates instead.
     */
    @Override
    public final String serialize(ScarabSerializerImpl scarabSerializerImpl, boolean throwOnFailure) throws IOException {
        // Each branch repeats the same pattern: validate, write header, write optional sender and
        // application blocks, write payload keys, close the object.
        switch (this.eventKind) {
            case 0:
                try {
                    BigInteger bigInteger = this.timestamp;
                    // The exception messages become the failure record's diagnosis, so they name
                    // the schema field that was missing.
                    if (bigInteger == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(bigInteger);
                    UserId userId = this.sender;
                    // A null sender passes; only a present sender whose valid flag is false is
                    // rejected.
                    if (userId != null && !userId.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    // These required-field checks all run before writeStartObject, so a missing
                    // field is reported before anything is written.
                    if (this.uiUsed == null) {
                        throw new ScarabException("uiUsed is null.", 0);
                    }
                    if (this.screen == null) {
                        throw new ScarabException("screen is null.", 0);
                    }
                    if (this.method == null) {
                        throw new ScarabException("method is null.", 0);
                    }
                    // Header keys come first: type name, schema version 2, format version 3 and
                    // format type flat, meaning nested values are written as dotted keys such as
                    // application.version.build.
                    scarabSerializerImpl.writeStartObject();
                    scarabSerializerImpl.writeStringField("scarab:type", "UI_ACTION_EVENT");
                    scarabSerializerImpl.writeNumberField(2, "scarab:version");
                    scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                    scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                    BigInteger timestampValue = this.timestamp;
                    scarabSerializerImpl.writeFieldName("timestamp");
                    scarabSerializerImpl.writeNumber(timestampValue);
                    scarabSerializerImpl.writeFieldName("provider");
                    scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                    UserId senderValue = this.sender;
                    if (senderValue != null) {
                        // The uid is cast to RequestId and written as a string only when it is
                        // non-null; a sender without one adds no key at all.
                        RequestId requestId = (RequestId) senderValue.yandexUid;
                        if (requestId != null) {
                            scarabSerializerImpl.writeFieldName("sender.yandexUid");
                            scarabSerializerImpl.writeString(requestId.value);
                        }
                    }
                    // The application block is optional as a whole; inside it the name is
                    // optional, but the four version parts are unboxed with longValue, so a null
                    // part throws NullPointerException and routes to the catch below.
                    Application appInfo = this.application;
                    if (appInfo != null) {
                        String applicationName = (String) appInfo.a;
                        if (applicationName != null) {
                            scarabSerializerImpl.writeFieldName("application.name");
                            scarabSerializerImpl.writeString(applicationName);
                        }
                        ApplicationVersion version = (ApplicationVersion) appInfo.b;
                        Long majorVersion = (Long) version.a;
                        scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                        scarabSerializerImpl.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long) version.b_2;
                        scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                        scarabSerializerImpl.writeNumber(minorVersion.longValue());
                        Long revision = (Long) version.c;
                        scarabSerializerImpl.writeFieldName("application.version.revision");
                        scarabSerializerImpl.writeNumber(revision.longValue());
                        Long build = (Long) version.d;
                        scarabSerializerImpl.writeFieldName("application.version.build");
                        scarabSerializerImpl.writeNumber(build.longValue());
                        // The application type key is always the fixed value APPLICATION whenever
                        // the block is written.
                        scarabSerializerImpl.writeFieldName("application.type");
                        scarabSerializerImpl.writeString("APPLICATION");
                    }
                    String uiUsedValue = this.uiUsed;
                    scarabSerializerImpl.writeFieldName("uiUsed");
                    scarabSerializerImpl.writeString(uiUsedValue);
                    String screenValue = this.screen;
                    scarabSerializerImpl.writeFieldName("screen");
                    scarabSerializerImpl.writeString(screenValue);
                    String methodValue = this.method;
                    scarabSerializerImpl.writeFieldName("method");
                    scarabSerializerImpl.writeString(methodValue);
                    // info is the only optional payload string in this schema besides feedId.
                    String infoValue = this.info;
                    if (infoValue != null) {
                        scarabSerializerImpl.writeFieldName("info");
                        scarabSerializerImpl.writeString(infoValue);
                    }
                    // The cast runs even when feedId is null; a non-String value throws here,
                    // after earlier keys have been written.
                    String feedIdValue = (String) this.feedId;
                    if (feedIdValue != null) {
                        scarabSerializerImpl.writeFieldName("feedId");
                        scarabSerializerImpl.writeString(feedIdValue);
                    }
                    scarabSerializerImpl.writeEndObject();
                    // The returned name matches the scarab:type written in the header.
                    return "UI_ACTION_EVENT";
                } catch (Exception e) {
                    if (throwOnFailure) {
                        // rethrow never returns; the throw keyword only ends this branch for
                        // Java's flow rules, and the original exception propagates unchanged.
                        throw rethrow(e);
                    }
                    // Report the broken event as a failure event instead
                    try {
                        // The replacement record reuses the same serializer and is reached only
                        // when throwOnFailure is false.
                        FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                        if (this.timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // The failure record is stamped with the current wall-clock time in
                        // milliseconds, not with the broken event's timestamp.
                        failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                        // For example, a null screen gives the diagnosis "screen is null.".
                        failureEventBuilder.diagnosis = e.getMessage();
                        // Builds a JSON-like text of the broken event by string concatenation;
                        // every value is quoted and a null field prints as the text null, e.g.
                        // "screen":"null".
                        StringBuilder sb = new StringBuilder("{");
                        // If building the text throws, the part built so far is kept and still
                        // closed with a brace below.
                        try {
                            sb.append("\"timestamp\":\"" + this.timestamp + "\"").append(",");
                            // sequenceNumber, tags and scope are not fields of this class, so they
                            // are always recorded as the literal text null.
                            sb.append("\"sequenceNumber\":\"null\"").append(",");
                            sb.append("\"tags\":\"null\"").append(",");
                            sb.append("\"sender\":\"" + this.sender + "\"").append(",");
                            sb.append("\"application\":\"" + this.application + "\"").append(",");
                            sb.append("\"scope\":\"null\"").append(",");
                            sb.append("\"uiUsed\":\"" + this.uiUsed + "\"").append(",");
                            sb.append("\"screen\":\"" + this.screen + "\"").append(",");
                            sb.append("\"method\":\"" + this.method + "\"").append(",");
                            sb.append("\"info\":\"" + this.info + "\"").append(",");
                            // The last entry has no trailing comma, so the closing brace follows
                            // it directly.
                            sb.append("\"feedId\":\"" + ((String) this.feedId) + "\"");
                        } catch (Exception ignored) {
                        }
                        sb.append("}");
                        // Matches the scarab:version of 2 written in this branch's header, not the
                        // format version of 3.
                        Integer formatVersion = 2;
                        String eventJson = sb.toString();
                        // The failed type name, its version, the reconstructed text and the
                        // constant 1 are attached as the failure record's failedEventInfo.
                        failureEventBuilder.failedEventInfo = new YandexApplicationLib("UI_ACTION_EVENT", formatVersion, eventJson, 1);
                        // throwOnFailure is false on this path, so a failure here is reported by
                        // the outer catch rather than rethrown to the caller.
                        failureEventBuilder.serialize(scarabSerializerImpl, throwOnFailure);
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception ignored) {
                        // null tells the caller that neither the event nor its failure record
                        // could be serialized.
                        return null;
                    }
                }
            // Kind 1 is handled in its own method, which keeps this switch to the two inline
            // schemas.
            case 1:
                return serializeHistoryQueryRemovedEvent(scarabSerializerImpl, throwOnFailure);
            // Any kind other than 0 or 1 ends up here.
            default:
                // Only timestamp and sender are validated; every payload field of this schema is
                // optional and skipped when null.
                try {
                    BigInteger bigInteger = this.timestamp;
                    if (bigInteger == null) {
                        throw new ScarabException("timestamp is null.", 0);
                    }
                    ScarabAssert.assertUnsignedLong(bigInteger);
                    UserId userId = this.sender;
                    if (userId != null && !userId.valid) {
                        throw new ScarabException("sender is not valid.", 0);
                    }
                    scarabSerializerImpl.writeStartObject();
                    scarabSerializerImpl.writeStringField("scarab:type", "MORDA_CARD_CONTENT_HORIZONTAL_SCROLL_EVENT");
                    // This schema writes scarab:version 3, which the failure path also records.
                    scarabSerializerImpl.writeNumberField(3, "scarab:version");
                    scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                    scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                    BigInteger timestampValue = this.timestamp;
                    scarabSerializerImpl.writeFieldName("timestamp");
                    scarabSerializerImpl.writeNumber(timestampValue);
                    scarabSerializerImpl.writeFieldName("provider");
                    scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                    UserId senderValue = this.sender;
                    if (senderValue != null) {
                        RequestId requestId = (RequestId) senderValue.yandexUid;
                        if (requestId != null) {
                            scarabSerializerImpl.writeFieldName("sender.yandexUid");
                            scarabSerializerImpl.writeString(requestId.value);
                        }
                    }
                    Application appInfo = this.application;
                    if (appInfo != null) {
                        String applicationName = (String) appInfo.a;
                        if (applicationName != null) {
                            scarabSerializerImpl.writeFieldName("application.name");
                            scarabSerializerImpl.writeString(applicationName);
                        }
                        ApplicationVersion version = (ApplicationVersion) appInfo.b;
                        Long majorVersion = (Long) version.a;
                        scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                        scarabSerializerImpl.writeNumber(majorVersion.longValue());
                        Long minorVersion = (Long) version.b_2;
                        scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                        scarabSerializerImpl.writeNumber(minorVersion.longValue());
                        Long revision = (Long) version.c;
                        scarabSerializerImpl.writeFieldName("application.version.revision");
                        scarabSerializerImpl.writeNumber(revision.longValue());
                        Long build = (Long) version.d;
                        scarabSerializerImpl.writeFieldName("application.version.build");
                        scarabSerializerImpl.writeNumber(build.longValue());
                        scarabSerializerImpl.writeFieldName("application.type");
                        scarabSerializerImpl.writeString("APPLICATION");
                    }
                    // uiUsed is written under the cardType key in this schema.
                    String cardType = this.uiUsed;
                    if (cardType != null) {
                        scarabSerializerImpl.writeFieldName("cardType");
                        scarabSerializerImpl.writeString(cardType);
                    }
                    // feedId carries a Boolean here; a String left in it from kind 0 or 1 usage
                    // throws ClassCastException and routes to the failure handling.
                    Boolean scrollable = (Boolean) this.feedId;
                    if (scrollable != null) {
                        scarabSerializerImpl.writeFieldName("scrollable");
                        // The Boolean is auto-unboxed, which is safe because the null case was
                        // skipped just above.
                        scarabSerializerImpl.writeBoolean(scrollable);
                    }
                    // screen is written under the id key in this schema.
                    String id = this.screen;
                    if (id != null) {
                        scarabSerializerImpl.writeFieldName("id");
                        scarabSerializerImpl.writeString(id);
                    }
                    // method is written under the cardName key in this schema.
                    String cardName = this.method;
                    if (cardName != null) {
                        scarabSerializerImpl.writeFieldName("cardName");
                        scarabSerializerImpl.writeString(cardName);
                    }
                    // info is written under the scope key in this schema.
                    String scope = this.info;
                    if (scope != null) {
                        scarabSerializerImpl.writeFieldName("scope");
                        scarabSerializerImpl.writeString(scope);
                    }
                    scarabSerializerImpl.writeEndObject();
                    // The returned name matches the scarab:type written in this branch's header.
                    return "MORDA_CARD_CONTENT_HORIZONTAL_SCROLL_EVENT";
                } catch (Exception e) {
                    if (throwOnFailure) {
                        // rethrow never returns, so the original exception propagates unchanged.
                        throw rethrow(e);
                    }
                    // Report the broken event as a failure event instead
                    try {
                        // Same failure handling as kind 0, with the key names of this schema.
                        FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                        if (this.timestamp == null) {
                            BigInteger.valueOf(System.currentTimeMillis());
                        }
                        // The current time in milliseconds is used, not the broken event's
                        // timestamp.
                        failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                        failureEventBuilder.diagnosis = e.getMessage();
                        // Values are concatenated unescaped, and null fields appear as the quoted
                        // text null.
                        StringBuilder sb = new StringBuilder("{");
                        try {
                            sb.append("\"timestamp\":\"" + this.timestamp + "\"").append(",");
                            sb.append("\"sequenceNumber\":\"null\"").append(",");
                            sb.append("\"tags\":\"null\"").append(",");
                            sb.append("\"sender\":\"" + this.sender + "\"").append(",");
                            sb.append("\"application\":\"" + this.application + "\"").append(",");
                            // Keys use this schema's names, so uiUsed is recorded as cardType,
                            // screen as id, method as cardName and info as scope.
                            sb.append("\"cardType\":\"" + this.uiUsed + "\"").append(",");
                            // The Boolean cast can itself throw; the catch below keeps the partial
                            // text.
                            sb.append("\"scrollable\":\"" + ((Boolean) this.feedId) + "\"").append(",");
                            sb.append("\"id\":\"" + this.screen + "\"").append(",");
                            sb.append("\"cardName\":\"" + this.method + "\"").append(",");
                            sb.append("\"scope\":\"" + this.info + "\"");
                        } catch (Exception ignored) {
                        }
                        sb.append("}");
                        // Matches the scarab:version of 3 written in this branch's header.
                        Integer formatVersion = 3;
                        String eventJson = sb.toString();
                        // Attaches the failed type name, version 3, the reconstructed text and the
                        // constant 1.
                        failureEventBuilder.failedEventInfo = new YandexApplicationLib("MORDA_CARD_CONTENT_HORIZONTAL_SCROLL_EVENT",
                                formatVersion, eventJson, 1);
                        failureEventBuilder.serialize(scarabSerializerImpl, throwOnFailure);
                        return "COMMON_FAILURE_EVENT";
                    } catch (Exception ignored) {
                        // null means nothing usable was produced.
                        return null;
                    }
                }
        }
    }

    /**
     * Serializes kind 1, where all five payload fields are required; the checks run in field
     * order, so only the first missing one is reported, e.g. a null uiUsed with a null screen
     * yields "historyType is null.".
     */
    private final String serializeHistoryQueryRemovedEvent(ScarabSerializerImpl scarabSerializerImpl, boolean throwOnFailure)
            throws IOException {
        try {
            BigInteger bigInteger = this.timestamp;
            if (bigInteger == null) {
                throw new ScarabException("timestamp is null.", 0);
            }
            ScarabAssert.assertUnsignedLong(bigInteger);
            UserId userId = this.sender;
            if (userId != null && !userId.valid) {
                throw new ScarabException("sender is not valid.", 0);
            }
            if (this.uiUsed == null) {
                // Messages use the schema names, so a null uiUsed is reported as historyType.
                throw new ScarabException("historyType is null.", 0);
            }
            if (this.screen == null) {
                throw new ScarabException("query is null.", 0);
            }
            if (this.method == null) {
                throw new ScarabException("deleteMethod is null.", 0);
            }
            if (this.info == null) {
                throw new ScarabException("suggestType is null.", 0);
            }
            // The cast runs before the null test, so a non-String value such as a Boolean throws
            // ClassCastException here instead of passing the check.
            if ((String) this.feedId == null) {
                throw new ScarabException("suggestServerSrc is null.", 0);
            }
            // Header keys: type name, schema version 3, format version 3, format type flat.
            scarabSerializerImpl.writeStartObject();
            scarabSerializerImpl.writeStringField("scarab:type", "MOBILE_HISTORY_QUERY_REMOVED_EVENT");
            scarabSerializerImpl.writeNumberField(3, "scarab:version");
            scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
            scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
            BigInteger timestampValue = this.timestamp;
            scarabSerializerImpl.writeFieldName("timestamp");
            scarabSerializerImpl.writeNumber(timestampValue);
            scarabSerializerImpl.writeFieldName("provider");
            scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
            UserId senderValue = this.sender;
            // The sender block is written the same way as in the other kinds: only its uid, and
            // only when present.
            if (senderValue != null) {
                RequestId requestId = (RequestId) senderValue.yandexUid;
                if (requestId != null) {
                    scarabSerializerImpl.writeFieldName("sender.yandexUid");
                    scarabSerializerImpl.writeString(requestId.value);
                }
            }
            Application appInfo = this.application;
            // As in the other kinds, the four version parts are unboxed, so each must be non-null
            // once an application is set.
            if (appInfo != null) {
                String applicationName = (String) appInfo.a;
                if (applicationName != null) {
                    scarabSerializerImpl.writeFieldName("application.name");
                    scarabSerializerImpl.writeString(applicationName);
                }
                ApplicationVersion version = (ApplicationVersion) appInfo.b;
                Long majorVersion = (Long) version.a;
                scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                scarabSerializerImpl.writeNumber(majorVersion.longValue());
                Long minorVersion = (Long) version.b_2;
                scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                scarabSerializerImpl.writeNumber(minorVersion.longValue());
                Long revision = (Long) version.c;
                scarabSerializerImpl.writeFieldName("application.version.revision");
                scarabSerializerImpl.writeNumber(revision.longValue());
                Long build = (Long) version.d;
                scarabSerializerImpl.writeFieldName("application.version.build");
                scarabSerializerImpl.writeNumber(build.longValue());
                scarabSerializerImpl.writeFieldName("application.type");
                scarabSerializerImpl.writeString("APPLICATION");
            }
            // Payload strings are written without null checks; the validation above guarantees
            // every one is non-null.
            String historyType = this.uiUsed;
            scarabSerializerImpl.writeFieldName("historyType");
            scarabSerializerImpl.writeString(historyType);
            String query = this.screen;
            scarabSerializerImpl.writeFieldName("query");
            scarabSerializerImpl.writeString(query);
            String deleteMethod = this.method;
            scarabSerializerImpl.writeFieldName("deleteMethod");
            scarabSerializerImpl.writeString(deleteMethod);
            String suggestType = this.info;
            scarabSerializerImpl.writeFieldName("suggestType");
            scarabSerializerImpl.writeString(suggestType);
            String suggestServerSrc = (String) this.feedId;
            scarabSerializerImpl.writeFieldName("suggestServerSrc");
            scarabSerializerImpl.writeString(suggestServerSrc);
            scarabSerializerImpl.writeEndObject();
            // The returned name matches the scarab:type written in the header.
            return "MOBILE_HISTORY_QUERY_REMOVED_EVENT";
        } catch (Exception e) {
            if (throwOnFailure) {
                // rethrow never returns, so the original exception propagates unchanged.
                throw rethrow(e);
            }
            // Report the broken event as a failure event instead
            try {
                // Builds the replacement failure record, reached only when throwOnFailure is
                // false.
                FailureEventBuilder failureEventBuilder = new FailureEventBuilder(false);
                if (this.timestamp == null) {
                    BigInteger.valueOf(System.currentTimeMillis());
                }
                // Stamped with the current time in milliseconds, not the event's timestamp.
                failureEventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                failureEventBuilder.diagnosis = e.getMessage();
                StringBuilder sb = new StringBuilder("{");
                try {
                    sb.append("\"timestamp\":\"" + this.timestamp + "\"").append(",");
                    sb.append("\"sequenceNumber\":\"null\"").append(",");
                    sb.append("\"tags\":\"null\"").append(",");
                    sb.append("\"sender\":\"" + this.sender + "\"").append(",");
                    sb.append("\"application\":\"" + this.application + "\"").append(",");
                    // Keys use this schema's names: historyType, query, deleteMethod, suggestType
                    // and suggestServerSrc.
                    sb.append("\"historyType\":\"" + this.uiUsed + "\"").append(",");
                    sb.append("\"query\":\"" + this.screen + "\"").append(",");
                    sb.append("\"deleteMethod\":\"" + this.method + "\"").append(",");
                    sb.append("\"suggestType\":\"" + this.info + "\"").append(",");
                    sb.append("\"suggestServerSrc\":\"" + ((String) this.feedId) + "\"");
                } catch (Exception ignored) {
                }
                sb.append("}");
                // Matches the scarab:version of 3 written in this method's header.
                Integer formatVersion = 3;
                String eventJson = sb.toString();
                failureEventBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_HISTORY_QUERY_REMOVED_EVENT", formatVersion, eventJson, 1);
                // Any exception here falls to the catch below, which returns null.
                failureEventBuilder.serialize(scarabSerializerImpl, throwOnFailure);
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    // Rethrows any exception without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the cast is unchecked and any
        // Throwable, including a checked IOException, leaves the method as the same object.
        throw (T) thrown;
    }
}
