/*
 * Writes one of two mobile search app log records as a flat object through a ScarabSerializerImpl,
 * and the kind fixed at construction picks which one. The caller fills the public fields and then
 * calls serialize, which checks the kind's required fields, writes header keys followed by dotted
 * field names, and returns the type name written. When a check or a write throws and isDebug is
 * false, it writes a FailureEventBuilder record instead, carrying the exception message and a text
 * dump of the fields. It then returns COMMON_FAILURE_EVENT, or null if that record also fails.
 * Both kinds share four string fields: the tab navigation kind reads them as tabId, pageId, scope
 * and actionType.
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

public final class SuggestEvent2Builder extends Event {
    /**
     * Required in both kinds and must pass ScarabAssert.assertUnsignedLong before any output; it
     * is written as a number.
     */
    public BigInteger timestamp;
    /**
     * Optional; when set it must have valid true, and only a non-null yandexUid is written from
     * it.
     */
    public UserId sender;
    /**
     * Optional; when set, its name is written if non-null and the four version parts are written
     * without checks.
     */
    public Application application;
    /**
     * In kind 0 it is written without a null check; in every other kind it is the required tabId.
     */
    public String suggestActionType;
    /**
     * Optional in kind 0; in every other kind it is the required pageId.
     */
    public String suggestSourceType;
    /**
     * Optional in kind 0; in every other kind it is the required scope.
     */
    public String suggestProvider;
    /**
     * Optional in kind 0; in every other kind it is the required actionType.
     */
    public String query;
    // 0 builds a suggest event, any other value a tab manager page navigation event
    public final int kind;

    /**
     * The kind is final, so an instance always writes the same record type.
     */
    public SuggestEvent2Builder(int kind) {
        this.kind = kind;
    }

    /**
     * Checks the kind's required fields before the first write, then writes header keys,
     * timestamp, provider, sender, application, and the kind's own fields in that order. Returns
     * the record type written, COMMON_FAILURE_EVENT after a fallback, or null if the fallback
     * throws as well.
     */
    @Override
    public final String serialize(ScarabSerializerImpl serializer, boolean isDebug) throws IOException {
        switch (kind) {
            case 0:
                try {
                    // Kind 0 checks only timestamp and sender, so none of its four string fields
                    // is required at this point.
                    if (timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(timestamp);
                    if (sender != null && !sender.valid) throw new ScarabException("sender is not valid.", 0);

                    // Header keys give the type name, record version 2 and format version 3; the
                    // flat format means nested values such as the application version appear as
                    // dotted keys.
                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "SUGGEST_EVENT");
                    serializer.writeNumberField(2, "scarab:version");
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
                        // The yandexUid is cast to RequestId; without one the sender adds no keys.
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
                        // The version parts are unboxed and written without null checks; an
                        // exception raised here is handled by the catch below like a failed check.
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

                    // suggestType is the constant SUGGEST_SDK in every suggest record and has no
                    // matching field.
                    serializer.writeFieldName("suggestType");
                    serializer.writeString("SUGGEST_SDK");
                    // The local shadows the field of the same name; this value is written whether
                    // or not it is null.
                    String suggestActionType = this.suggestActionType;
                    serializer.writeFieldName("suggestActionType");
                    serializer.writeString(suggestActionType);
                    // The source type, provider and query are optional and are left out when null
                    // instead of being written as null.
                    String suggestSourceType = this.suggestSourceType;
                    if (suggestSourceType != null) {
                        serializer.writeFieldName("suggestSourceType");
                        serializer.writeString(suggestSourceType);
                    }
                    String suggestProvider = this.suggestProvider;
                    if (suggestProvider != null) {
                        serializer.writeFieldName("suggestProvider");
                        serializer.writeString(suggestProvider);
                    }
                    String query = this.query;
                    if (query != null) {
                        serializer.writeFieldName("query");
                        serializer.writeString(query);
                    }
                    serializer.writeEndObject();

                    return "SUGGEST_EVENT";

                } catch (Exception e) {
                    // With isDebug true the original exception propagates; otherwise a failure
                    // record replaces the suggest record.
                    if (isDebug) throw e;
                    try {
                        FailureEventBuilder eventBuilder = new FailureEventBuilder(false);
                        if (timestamp == null) BigInteger.valueOf(System.currentTimeMillis());
                        // The failure record takes the current time in milliseconds, not this
                        // builder's timestamp, which may be null or may be what failed.
                        eventBuilder.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                        eventBuilder.provider = "MOBILE_SEARCH_APP";
                        eventBuilder.diagnosis = e.getMessage();
                        // Dumps the fields as quoted text through Java string conversion, so null
                        // values appear as the text null. For example, timestamp 1500 and query
                        // null yield
                        // {"timestamp":"1500",...,"suggestType":"SUGGEST_SDK",...,"query":"null"}.
                        // sequenceNumber and tags are fixed placeholders.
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
                            stringBuilder.append("\"suggestType\":\"SUGGEST_SDK\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"suggestActionType\":\"" + suggestActionType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"suggestSourceType\":\"" + suggestSourceType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"suggestProvider\":\"" + suggestProvider + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"query\":\"" + query + "\"");
                        } catch (Exception ignored1) {
                        }
                        // The closing brace is outside the inner try, so the text keeps its outer
                        // braces even if appending a field throws.
                        stringBuilder.append("}");
                        // Names SUGGEST_EVENT with version 2, matching the header version used in
                        // this kind.
                        eventBuilder.failedEventInfo = new YandexApplicationLib("SUGGEST_EVENT", 2, stringBuilder.toString(), 1);
                        // The failure record goes to the same serializer with the same isDebug
                        // flag.
                        eventBuilder.serialize(serializer, isDebug);
                        return "COMMON_FAILURE_EVENT";

                    } catch (Exception e2) {
                        // A second failure is swallowed, and null tells the caller that neither
                        // record completed.
                        return null;
                    }
                }
            // Every kind other than 0 writes the tab manager page navigation record, mapping
            // suggestActionType, suggestSourceType, suggestProvider and query to tabId, pageId,
            // scope and actionType.
            default:
                try {
                    if (timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(timestamp);
                    if (sender != null && !sender.valid) throw new ScarabException("sender is not valid.", 0);
                    // Unlike kind 0, all four string fields are required here, and each message
                    // uses the navigation name of the field it checks.
                    if (suggestActionType == null) throw new ScarabException("tabId is null.", 0);
                    if (suggestSourceType == null) throw new ScarabException("pageId is null.", 0);
                    if (suggestProvider == null) throw new ScarabException("scope is null.", 0);
                    if (query == null) throw new ScarabException("actionType is null.", 0);

                    serializer.writeStartObject();
                    serializer.writeStringField("scarab:type", "MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT");
                    // This record type is written at version 1, not 2.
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

                    // These four values passed their null checks above, so they are written
                    // without further checks.
                    String tabId = this.suggestActionType;
                    serializer.writeFieldName("tabId");
                    serializer.writeString(tabId);
                    String pageId = this.suggestSourceType;
                    serializer.writeFieldName("pageId");
                    serializer.writeString(pageId);
                    String scope = this.suggestProvider;
                    serializer.writeFieldName("scope");
                    serializer.writeString(scope);
                    String actionType = this.query;
                    serializer.writeFieldName("actionType");
                    serializer.writeString(actionType);
                    serializer.writeEndObject();

                    return "MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT";

                } catch (Exception e) {
                    // The fallback follows kind 0, but the dump uses the navigation key names and
                    // has no suggestType entry.
                    if (isDebug) throw e;
                    try {
                        FailureEventBuilder eventBuilder = new FailureEventBuilder(false);
                        if (timestamp == null) BigInteger.valueOf(System.currentTimeMillis());
                        // The failure record again takes the current time rather than the
                        // builder's timestamp.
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
                            stringBuilder.append("\"tabId\":\"" + suggestActionType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"pageId\":\"" + suggestSourceType + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"scope\":\"" + suggestProvider + "\"");
                            stringBuilder.append(",");
                            stringBuilder.append("\"actionType\":\"" + query + "\"");
                        } catch (Exception ignored1) {
                        }
                        stringBuilder.append("}");
                        // Names MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT version 1 as the failed
                        // type, together with the dumped text.
                        eventBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT", 1, stringBuilder.toString(), 1);
                        eventBuilder.serialize(serializer, isDebug);
                        return "COMMON_FAILURE_EVENT";

                    } catch (Exception e2) {
                        // As in kind 0, a failure while writing the failure record returns null.
                        return null;
                    }
                }
        }
    }

}
