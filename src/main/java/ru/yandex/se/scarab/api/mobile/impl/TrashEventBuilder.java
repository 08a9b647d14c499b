/*
 * Serializes one reusable event object into one of fourteen flat event layouts, chosen once by the
 * classId given to the constructor. Callers fill the five public fields and then call serialize,
 * which dispatches on $classId$. Cases 0 and 1 and the default are written inline, and cases 2
 * through 12 each go to one private method. Every layout checks its required fields, then writes a
 * common header, the timestamp, the provider, the sender and application keys, and finally the two
 * payload strings under its own key names. When any step throws, a non-silent call writes a
 * failure event to the same serializer instead, while a silent call rethrows.
 */
package ru.yandex.se.scarab.api.mobile.impl;

import com.yandex.android.log.ScarabSerializerImpl;

import ru.yandex.se.scarab.api.common.ScarabAssert;

import ru.yandex.se.scarab.api.common.ApplicationVersion;
import ru.yandex.se.scarab.api.common.Application;
import ru.yandex.se.scarab.api.common.Event;
import ru.yandex.se.scarab.api.common.UserId;
import ru.yandex.se.scarab.api.common.impl.FailureEventBuilder;
import ru.yandex.searchplugin.YandexApplicationLib;

import ru.yandex.se.scarab.api.common.ScarabException;

/**
 * Extends Event and overrides its serialize. The same two payload fields, trashAction and
 * trashParams, carry a different meaning in each layout, so the keys they are written under depend
 * only on $classId$. The field names are used as output keys only in layout 0.
 */
public final class TrashEventBuilder extends Event {
    /**
     * Set once in the constructor and never changed. 0 and 1 select the inline layouts, 2 to 12
     * select one private method each, and any other int, negatives included, falls into the
     * default URL-intercepted layout. For example, 3 gives MOBILE_CARD_PREFERENCES_CHANGED_EVENT,
     * while 13 or -1 give MOBILE_URL_INTERCEPTED_EVENT.
     */
    public final int $classId$;
    /**
     * Makes no range check on classId. An unexpected value only shows when serialize runs, as the
     * default URL-intercepted layout.
     */
    public TrashEventBuilder (int classId) {
        super();
        this.$classId$ = classId;
    }

    /**
     * Optional in every layout, and the whole application key group is skipped when it is null.
     * When it is set, its version part must also be set and hold four Long values, or
     * serialization takes the failure path.
     */
    public Application application;
    /**
     * Optional in every layout. A non-null sender must have valid set, or the event is rejected
     * before anything of its own is written.
     */
    public UserId sender;
    /**
     * Required by every layout. A null value is the first thing rejected; otherwise the value goes
     * through ScarabAssert.assertUnsignedLong and is then written as a JSON number, not a string.
     */
    public java.math.BigInteger timestamp;
    /**
     * First payload string, written under the key of the chosen layout: trashAction, name, url,
     * pushTopic, configTestBuckets, uiType, message, action, query, cardName, id, screen or
     * referer. Whether null is allowed depends on that layout.
     */
    public String trashAction;
    /**
     * Second payload string, written under the layout's second key: trashParams, actionType,
     * source, status, appliedTestIds, screen, cause, uri, historyType, notificationStatus or
     * orientation. Whether null is allowed depends on the layout.
     */
    public String trashParams;

    /**
     * Returns the scarab type name of the event actually written. That is the layout's own name on
     * success, COMMON_FAILURE_EVENT when a failure event replaced it, and null when even the
     * failure event could not be written. When silent is true, the original exception propagates
     * instead and nothing is returned.
     */
    @Override
    public final String serialize (final ScarabSerializerImpl out, final boolean silent)
    throws java.io.IOException {
        // Every case ends in a return, so no case falls through. Adding a layout means adding a
        // case here, and any number not listed still reaches the default layout.
        switch ($classId$) {
            // Generic layout, version 1. Both payload strings are optional and are written under
            // their own field names as keys.
            case 0: {
                // Returned only when the whole try block completes; the catch path returns its own
                // value or throws.
                final String result = "TRASH_EVENT";
                try {
                    // All checks run before writeStartObject, so a rejected event writes nothing
                    // of its own before the failure event is written in its place.
                    if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    // Any exception this assertion throws is handled by the catch below in the
                    // same way as the explicit ScarabException checks.
                    ScarabAssert.assertUnsignedLong(this.timestamp);
                    // A null sender is allowed and just leaves its key out; only a sender that is
                    // present but not valid is rejected.
                    if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
                    // Every layout writes its header keys first: the type name, scarab:version,
                    // format version 3 and format type flat.
                    out.writeStartObject();
                    out.writeStringField("scarab:type", "TRASH_EVENT");
                    // writeNumberField takes the value before the name, the reverse order of
                    // writeStringField. This 1 is also the version passed to the failure info in
                    // the catch below.
                    out.writeNumberField(1, "scarab:version");
                    out.writeNumberField(3, "scarab:format.version");
                    out.writeStringField("scarab:format.type", "flat");
                    // Written as a number after passing both the null check and the assertion
                    // above.
                    final java.math.BigInteger $timestamp = this.timestamp;
                    out.writeFieldName("timestamp");
                    out.writeNumber($timestamp);
                    // The provider value is the same constant that the failure event uses as its
                    // provider.
                    out.writeFieldName("provider");
                    out.writeString("MOBILE_SEARCH_APP");
                    // The key is written only when both the sender and its uid are non-null. The
                    // uid is cast to RequestId and its value string is written, so a uid of any
                    // other type throws ClassCastException into the catch.
                    if (this.sender != null && this.sender.yandexUid != null) {
                        final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                        out.writeFieldName("sender.yandexUid");
                        out.writeString($sender$yandexUid.value);
                    }
                    // Application data is flattened into dotted key names, matching the flat
                    // format type written in the header.
                    if (this.application != null) {
                        // Only this name part is null-checked. It is cast to String, so a value of
                        // another type throws ClassCastException.
                        if (this.application.a != null) {
                            final String $application$name = (String) this.application.a;
                            out.writeFieldName("application.name");
                            out.writeString($application$name);
                        }
                        // Unlike the name, the version part is used without a null check. A null
                        // version, or a null among its four Long parts, throws
                        // NullPointerException on unboxing, and that exception is handled by the
                        // catch.
                        final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                        // The four version parts are each cast to Long, unboxed and written as
                        // long numbers, in the order major, minor, revision, build.
                        out.writeFieldName("application.version.majorVersion");
                        out.writeNumber(((Long)application$version.a).longValue());
                        out.writeFieldName("application.version.minorVersion");
                        out.writeNumber(((Long)application$version.b_2).longValue());
                        out.writeFieldName("application.version.revision");
                        out.writeNumber(((Long)application$version.c).longValue());
                        out.writeFieldName("application.version.build");
                        out.writeNumber(((Long)application$version.d).longValue());
                        // Written as the literal APPLICATION whenever an application is present,
                        // whatever it contains.
                        out.writeFieldName("application.type");
                        out.writeString("APPLICATION");
                    }
                    // In this layout both payload strings are optional: a null one omits its key
                    // instead of writing a null value.
                    final String $trashAction = this.trashAction;
                    if (this.trashAction != null) {
                        out.writeFieldName("trashAction");
                        out.writeString($trashAction);
                    }
                    final String $trashParams = this.trashParams;
                    if (this.trashParams != null) {
                        out.writeFieldName("trashParams");
                        out.writeString($trashParams);
                    }
                    // Closes the object opened by writeStartObject. It is reached only when no
                    // earlier step threw.
                    out.writeEndObject();
                } catch (final Exception failure) {
                    // A non-silent call replaces the event with a failure event; a silent call
                    // rethrows the original exception.
                    if (!silent) {
                        try {
                            // A new failure builder is made for each failure. The false argument
                            // is passed as it stands.
                            final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                            final boolean timestampNull = this.timestamp == null;
                            if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            // The failure event's timestamp is the current wall-clock time in
                            // milliseconds, wrapped in a BigInteger. It is therefore set even when
                            // this event's own timestamp was null.
                            failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                            failureBuilder.provider = provider4DiagnosticEvent;
                            // The diagnosis is the exception's message, for example "timestamp is
                            // null." for the first check. getMessage can return null for
                            // exceptions created without a message.
                            failureBuilder.diagnosis = failure.getMessage();
                            // The preview is built by string concatenation, so null fields appear
                            // as the text null inside quotes. Example: timestamp 5, no sender or
                            // application, trashAction "a" and trashParams null give
                            // {"timestamp":"5","sequenceNumber":"null","tags":"null","sender":"null","application":"null","trashAction":"a","trashParams":"null"}.
                            String eventPreview = "{";
                            // If converting a field to text throws, for example from a toString,
                            // the preview stops early and the exception is ignored. The closing
                            // brace is still appended after this block.
                            try {
                                eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                                eventPreview += ",";
                                // sequenceNumber and tags are written as the fixed text null,
                                // since this class has no fields for them.
                                eventPreview += "\"sequenceNumber\":\"null\"";
                                eventPreview += ",";
                                eventPreview += "\"tags\":\"null\"";
                                eventPreview += ",";
                                // The sender and application appear through their string
                                // conversion, which is the text null when they are null.
                                eventPreview += "\"sender\":\"" + this.sender + "\"";
                                eventPreview += ",";
                                eventPreview += "\"application\":\"" + this.application + "\"";
                                eventPreview += ",";
                                eventPreview += "\"trashAction\":\"" + this.trashAction + "\"";
                                eventPreview += ",";
                                eventPreview += "\"trashParams\":\"" + this.trashParams + "\"";
                            } catch (final Exception ignored) {}
                            // Appended outside the inner try, so the preview always ends with a
                            // closing brace, even when it was cut short.
                            eventPreview += "}";
                            // Records which event failed: its type name, the same version number
                            // its header writes, the preview, and a constant 1.
                            failureBuilder.failedEventInfo = new YandexApplicationLib("TRASH_EVENT", 1, eventPreview, 1);
                            // Written to the same serializer the event was going to. silent is
                            // always false here, because this branch runs only in that case.
                            failureBuilder.serialize(out, silent);
                            // The failure builder's own return value is ignored; the caller is
                            // told that a failure event took the place of this one.
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception silentDiagnosticException) {
                            return null;
                        }
                    } else {
                        // Rethrowing the Exception-typed variable compiles under the method's
                        // throws IOException clause, because the try block can throw no other
                        // checked exception. The caller receives the original exception unchanged.
                        throw failure;
                    }
                }
                return result;
            }
            // Activities-navigation layout, version 1. Both payload strings are required and are
            // written as name and actionType.
            case 1: {
                // The type name returned when the object is written completely.
                final String result = "MOBILE_ACTIVITIES_NAVIGATION_EVENT";
                try {
                    // The same timestamp and sender checks as layout 0 come first, so a missing
                    // timestamp is reported before any missing payload string.
                    if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(this.timestamp);
                    if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
                    // The messages use the output key names, so "name is null." means trashAction
                    // was null and "actionType is null." means trashParams was null. Both checks
                    // run before any output.
                    if (this.trashAction == null) throw new ScarabException("name is null.", 0);
                    if (this.trashParams == null) throw new ScarabException("actionType is null.", 0);
                    // From here on, the header and the common keys follow the same order as in
                    // layout 0.
                    out.writeStartObject();
                    out.writeStringField("scarab:type", "MOBILE_ACTIVITIES_NAVIGATION_EVENT");
                    out.writeNumberField(1, "scarab:version");
                    out.writeNumberField(3, "scarab:format.version");
                    out.writeStringField("scarab:format.type", "flat");
                    final java.math.BigInteger $timestamp = this.timestamp;
                    out.writeFieldName("timestamp");
                    out.writeNumber($timestamp);
                    out.writeFieldName("provider");
                    out.writeString("MOBILE_SEARCH_APP");
                    // The sender uid key follows the same both-non-null rule as in layout 0.
                    if (this.sender != null && this.sender.yandexUid != null) {
                        final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                        out.writeFieldName("sender.yandexUid");
                        out.writeString($sender$yandexUid.value);
                    }
                    // The application group follows the same rules: name only when present, and
                    // version parts unboxed without null checks.
                    if (this.application != null) {
                        if (this.application.a != null) {
                            final String $application$name = (String) this.application.a;
                            out.writeFieldName("application.name");
                            out.writeString($application$name);
                        }
                        final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                        out.writeFieldName("application.version.majorVersion");
                        out.writeNumber(((Long)application$version.a).longValue());
                        out.writeFieldName("application.version.minorVersion");
                        out.writeNumber(((Long)application$version.b_2).longValue());
                        out.writeFieldName("application.version.revision");
                        out.writeNumber(((Long)application$version.c).longValue());
                        out.writeFieldName("application.version.build");
                        out.writeNumber(((Long)application$version.d).longValue());
                        out.writeFieldName("application.type");
                        out.writeString("APPLICATION");
                    }
                    // No null checks are needed here, because the checks above already required
                    // both strings.
                    final String $trashAction = this.trashAction;
                    out.writeFieldName("name");
                    out.writeString($trashAction);
                    final String $trashParams = this.trashParams;
                    out.writeFieldName("actionType");
                    out.writeString($trashParams);
                    out.writeEndObject();
                } catch (final Exception failure) {
                    if (!silent) {
                        try {
                            final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                            final boolean timestampNull = this.timestamp == null;
                            if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                            failureBuilder.provider = provider4DiagnosticEvent;
                            failureBuilder.diagnosis = failure.getMessage();
                            // The preview uses this layout's output keys, name and actionType, in
                            // place of the field names.
                            String eventPreview = "{";
                            try {
                                eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                                eventPreview += ",";
                                eventPreview += "\"sequenceNumber\":\"null\"";
                                eventPreview += ",";
                                eventPreview += "\"tags\":\"null\"";
                                eventPreview += ",";
                                eventPreview += "\"sender\":\"" + this.sender + "\"";
                                eventPreview += ",";
                                eventPreview += "\"application\":\"" + this.application + "\"";
                                eventPreview += ",";
                                eventPreview += "\"name\":\"" + this.trashAction + "\"";
                                eventPreview += ",";
                                eventPreview += "\"actionType\":\"" + this.trashParams + "\"";
                            } catch (final Exception ignored) {}
                            eventPreview += "}";
                            // Version 1 matches the scarab:version written in the header above.
                            failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_ACTIVITIES_NAVIGATION_EVENT", 1, eventPreview, 1);
                            failureBuilder.serialize(out, silent);
                            // Returned even though the original layout was never completed.
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception silentDiagnosticException) {
                            return null;
                        }
                    } else {
                        // In silent mode the caller handles the failure; no failure event is
                        // written.
                        throw failure;
                    }
                }
                // Reached only when the whole object was written.
                return result;
            }
            // Cases 2 to 12 each delegate to one private method with the same out and silent, and
            // return its result unchanged. Case 2 is the browser-opened layout, version 4, with
            // both strings optional.
            case 2: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$BrowserIsOpenedEvent4Builder(out, silent);
            }
            // Card-preferences layout, version 1, with both strings required.
            case 3: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$CardPreferencesChangedEventBuilder(out, silent);
            }
            // Experiment-config layout, version 2. Only trashAction is required.
            case 4: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$ExperimentConfigReceivedEvent2Builder(out, silent);
            }
            // External-intent layout, version 1, with both strings optional.
            case 5: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$ExternalIntentEventBuilder(out, silent);
            }
            // Error-message-shown layout, version 2, with both strings optional.
            case 6: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$MordaErrorMessageShownEvent2Builder(out, silent);
            }
            // Push-preferences layout, version 1, with both strings required.
            case 7: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$PushPreferencesChangedEventBuilder(out, silent);
            }
            // Push-received layout, version 2. trashAction is optional, and trashParams is written
            // with no check.
            case 8: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$PushReceivedEvent2Builder(out, silent);
            }
            // Screen-orientation layout, version 1, with both strings required.
            case 9: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$ScreenOrientationChangedEventBuilder(out, silent);
            }
            // Suggest-closed layout, version 1, with both strings required.
            case 10: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$SuggestClosedEventBuilder(out, silent);
            }
            // Suggest-opened layout, version 1. It uses the same keys as suggest-closed and
            // differs only in its type name.
            case 11: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$SuggestOpenedEventBuilder(out, silent);
            }
            // UI-shown layout, version 1, with both strings required.
            case 12: {
                return serialize$ru$yandex$se$scarab$api$mobile$impl$UiShownEventBuilder(out, silent);
            }
            // Reached for every classId outside 0 to 12, including negative values.
            // URL-intercepted layout, version 1, with url and source both required.
            default: {
                final String result = "MOBILE_URL_INTERCEPTED_EVENT";
                try {
                    if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
                    ScarabAssert.assertUnsignedLong(this.timestamp);
                    if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
                    // trashAction must be present as the url and trashParams as the source; the
                    // messages name those keys.
                    if (this.trashAction == null) throw new ScarabException("url is null.", 0);
                    if (this.trashParams == null) throw new ScarabException("source is null.", 0);
                    // The header, timestamp, provider, sender and application keys repeat the
                    // order of the other layouts.
                    out.writeStartObject();
                    out.writeStringField("scarab:type", "MOBILE_URL_INTERCEPTED_EVENT");
                    out.writeNumberField(1, "scarab:version");
                    out.writeNumberField(3, "scarab:format.version");
                    out.writeStringField("scarab:format.type", "flat");
                    final java.math.BigInteger $timestamp = this.timestamp;
                    out.writeFieldName("timestamp");
                    out.writeNumber($timestamp);
                    out.writeFieldName("provider");
                    out.writeString("MOBILE_SEARCH_APP");
                    if (this.sender != null && this.sender.yandexUid != null) {
                        final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                        out.writeFieldName("sender.yandexUid");
                        out.writeString($sender$yandexUid.value);
                    }
                    if (this.application != null) {
                        if (this.application.a != null) {
                            final String $application$name = (String) this.application.a;
                            out.writeFieldName("application.name");
                            out.writeString($application$name);
                        }
                        final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                        out.writeFieldName("application.version.majorVersion");
                        out.writeNumber(((Long)application$version.a).longValue());
                        out.writeFieldName("application.version.minorVersion");
                        out.writeNumber(((Long)application$version.b_2).longValue());
                        out.writeFieldName("application.version.revision");
                        out.writeNumber(((Long)application$version.c).longValue());
                        out.writeFieldName("application.version.build");
                        out.writeNumber(((Long)application$version.d).longValue());
                        out.writeFieldName("application.type");
                        out.writeString("APPLICATION");
                    }
                    // Both strings are written without checks, which is safe only because of the
                    // checks above.
                    final String $trashAction = this.trashAction;
                    out.writeFieldName("url");
                    out.writeString($trashAction);
                    final String $trashParams = this.trashParams;
                    out.writeFieldName("source");
                    out.writeString($trashParams);
                    out.writeEndObject();
                } catch (final Exception failure) {
                    if (!silent) {
                        try {
                            final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                            final boolean timestampNull = this.timestamp == null;
                            if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                            final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                            failureBuilder.provider = provider4DiagnosticEvent;
                            failureBuilder.diagnosis = failure.getMessage();
                            String eventPreview = "{";
                            try {
                                eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                                eventPreview += ",";
                                eventPreview += "\"sequenceNumber\":\"null\"";
                                eventPreview += ",";
                                eventPreview += "\"tags\":\"null\"";
                                eventPreview += ",";
                                eventPreview += "\"sender\":\"" + this.sender + "\"";
                                eventPreview += ",";
                                eventPreview += "\"application\":\"" + this.application + "\"";
                                eventPreview += ",";
                                // The preview labels the fields url and source, matching the
                                // output keys.
                                eventPreview += "\"url\":\"" + this.trashAction + "\"";
                                eventPreview += ",";
                                eventPreview += "\"source\":\"" + this.trashParams + "\"";
                            } catch (final Exception ignored) {}
                            eventPreview += "}";
                            // The failure info carries this layout's type name and version 1.
                            failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_URL_INTERCEPTED_EVENT", 1, eventPreview, 1);
                            failureBuilder.serialize(out, silent);
                            return "COMMON_FAILURE_EVENT";
                        } catch (Exception silentDiagnosticException) {
                            return null;
                        }
                    } else {
                        throw failure;
                    }
                }
                // Returned only when the object was closed normally.
                return result;
            }
        }
    }
    /**
     * Push-preferences layout, version 1. trashAction is the required pushTopic and trashParams
     * the required status; the flow matches the inline cases.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$PushPreferencesChangedEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MOBILE_PUSH_PREFERENCES_CHANGED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // Both payload strings are checked before any output, and the messages use the output
            // key names.
            if (this.trashAction == null) throw new ScarabException("pushTopic is null.", 0);
            if (this.trashParams == null) throw new ScarabException("status is null.", 0);
            // Header and common keys follow, in the same order as every other layout.
            out.writeStartObject();
            out.writeStringField("scarab:type", "MOBILE_PUSH_PREFERENCES_CHANGED_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // The sender uid key is written only when both the sender and its uid are present.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application keys follow the shared rules, with the version parts unboxed without
            // null checks.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Safe to write without checks, since both strings were required above.
            final String $trashAction = this.trashAction;
            out.writeFieldName("pushTopic");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("status");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // pushTopic and status appear in the preview in place of the field names.
                        eventPreview += "\"pushTopic\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"status\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The version 1 here matches the header.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_PUSH_PREFERENCES_CHANGED_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    // The failure event stands in for the push-preferences event.
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // The push-preferences type name, returned on success.
        return result;
    }
    /**
     * Experiment-config layout. Only trashAction is required, written as configTestBuckets;
     * trashParams is optional, written as appliedTestIds.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$ExperimentConfigReceivedEvent2Builder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "EXPERIMENT_CONFIG_RECEIVED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // trashParams has no matching check, so a null one is allowed in this layout.
            if (this.trashAction == null) throw new ScarabException("configTestBuckets is null.", 0);
            out.writeStartObject();
            out.writeStringField("scarab:type", "EXPERIMENT_CONFIG_RECEIVED_EVENT");
            // This layout writes scarab:version 2, and the same 2 is passed to the failure info
            // below.
            out.writeNumberField(2, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Same sender rule as elsewhere: the uid key needs both the sender and its uid.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Same application group as the other layouts.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Written without a check, because the check above required it.
            final String $trashAction = this.trashAction;
            out.writeFieldName("configTestBuckets");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            // Optional: a null trashParams just leaves out the appliedTestIds key.
            if (this.trashParams != null) {
                out.writeFieldName("appliedTestIds");
                out.writeString($trashParams);
            }
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    // The preview prints appliedTestIds as the text null when trashParams is null.
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        eventPreview += "\"configTestBuckets\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"appliedTestIds\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // Version 2 here matches the header of this layout.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("EXPERIMENT_CONFIG_RECEIVED_EVENT", 2, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned only after a complete write.
        return result;
    }
    /**
     * UI-shown layout, version 1. trashAction is the required uiType and trashParams the required
     * screen.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$UiShownEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "UI_SHOWN_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // Both strings are required, and the messages name the output keys uiType and screen.
            if (this.trashAction == null) throw new ScarabException("uiType is null.", 0);
            if (this.trashParams == null) throw new ScarabException("screen is null.", 0);
            // Common header and keys, as in the other layouts.
            out.writeStartObject();
            out.writeStringField("scarab:type", "UI_SHOWN_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Both strings were checked above, so they are written directly.
            final String $trashAction = this.trashAction;
            out.writeFieldName("uiType");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("screen");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // The preview carries a scope key as the fixed text null between
                        // application and uiType; this class has no field for it.
                        eventPreview += "\"scope\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"uiType\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"screen\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records UI_SHOWN_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("UI_SHOWN_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Error-message-shown layout, version 2. Both strings are optional, as message and cause, so
     * an event with only a valid timestamp still serializes.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$MordaErrorMessageShownEvent2Builder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MORDA_ERROR_MESSAGE_SHOWN_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            // Only the timestamp and sender checks apply in this layout.
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            out.writeStartObject();
            out.writeStringField("scarab:type", "MORDA_ERROR_MESSAGE_SHOWN_EVENT");
            // Version 2, which is repeated in the failure info below.
            out.writeNumberField(2, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as in every layout.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as in every layout.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            final String $trashAction = this.trashAction;
            // A null trashAction leaves out the message key.
            if (this.trashAction != null) {
                out.writeFieldName("message");
                out.writeString($trashAction);
            }
            final String $trashParams = this.trashParams;
            // A null trashParams leaves out the cause key.
            if (this.trashParams != null) {
                out.writeFieldName("cause");
                out.writeString($trashParams);
            }
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    // The preview labels the two strings message and cause.
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        eventPreview += "\"message\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"cause\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records version 2, matching the header.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MORDA_ERROR_MESSAGE_SHOWN_EVENT", 2, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned after a complete write.
        return result;
    }
    /**
     * External-intent layout, version 1. Both strings are optional, written as action and uri.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$ExternalIntentEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MOBILE_EXTERNAL_INTENT_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            // As with error-message-shown, there is no payload check; only timestamp and sender
            // can reject the event.
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            out.writeStartObject();
            out.writeStringField("scarab:type", "MOBILE_EXTERNAL_INTENT_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            final String $trashAction = this.trashAction;
            // Each payload key is omitted when its string is null.
            if (this.trashAction != null) {
                out.writeFieldName("action");
                out.writeString($trashAction);
            }
            final String $trashParams = this.trashParams;
            if (this.trashParams != null) {
                out.writeFieldName("uri");
                out.writeString($trashParams);
            }
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        eventPreview += "\"action\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"uri\":\"" + this.trashParams + "\"";
                        eventPreview += ",";
                        // additionalInfo appears in the preview only as the fixed text null; this
                        // class has no field for it.
                        eventPreview += "\"additionalInfo\":\"null\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records MOBILE_EXTERNAL_INTENT_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_EXTERNAL_INTENT_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Suggest-closed layout, version 1. trashAction is the required query and trashParams the
     * required historyType, the same keys as suggest-opened, so only scarab:type tells the two
     * apart.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$SuggestClosedEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MOBILE_SUGGEST_CLOSED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // Both strings are required before anything is written.
            if (this.trashAction == null) throw new ScarabException("query is null.", 0);
            if (this.trashParams == null) throw new ScarabException("historyType is null.", 0);
            // Common header and keys.
            out.writeStartObject();
            out.writeStringField("scarab:type", "MOBILE_SUGGEST_CLOSED_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Written directly, since the checks above required both strings.
            final String $trashAction = this.trashAction;
            out.writeFieldName("query");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("historyType");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // The preview uses query and historyType as labels.
                        eventPreview += "\"query\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"historyType\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records MOBILE_SUGGEST_CLOSED_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_SUGGEST_CLOSED_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Card-preferences layout, version 1. trashAction is the required cardName and trashParams the
     * required status.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$CardPreferencesChangedEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MOBILE_CARD_PREFERENCES_CHANGED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // The messages name the output keys cardName and status.
            if (this.trashAction == null) throw new ScarabException("cardName is null.", 0);
            if (this.trashParams == null) throw new ScarabException("status is null.", 0);
            // Common header and keys.
            out.writeStartObject();
            out.writeStringField("scarab:type", "MOBILE_CARD_PREFERENCES_CHANGED_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Both strings were required above.
            final String $trashAction = this.trashAction;
            out.writeFieldName("cardName");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("status");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // cardName and status label the preview fields.
                        eventPreview += "\"cardName\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"status\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records MOBILE_CARD_PREFERENCES_CHANGED_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_CARD_PREFERENCES_CHANGED_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Suggest-opened layout, version 1, with the same checks and keys as suggest-closed, query and
     * historyType, and a different scarab:type.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$SuggestOpenedEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "MOBILE_SUGGEST_OPENED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // Both strings are required, as in suggest-closed.
            if (this.trashAction == null) throw new ScarabException("query is null.", 0);
            if (this.trashParams == null) throw new ScarabException("historyType is null.", 0);
            // Common header and keys.
            out.writeStartObject();
            out.writeStringField("scarab:type", "MOBILE_SUGGEST_OPENED_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Written directly after the checks above.
            final String $trashAction = this.trashAction;
            out.writeFieldName("query");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("historyType");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // Preview labels match suggest-closed.
                        eventPreview += "\"query\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"historyType\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records MOBILE_SUGGEST_OPENED_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("MOBILE_SUGGEST_OPENED_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Push-received layout, version 2. trashAction is the optional id, and trashParams is written
     * as notificationStatus.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$PushReceivedEvent2Builder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "PUSH_RECEIVED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            // Only the timestamp and sender checks apply; neither payload string is checked here.
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            out.writeStartObject();
            out.writeStringField("scarab:type", "PUSH_RECEIVED_EVENT");
            // Version 2, repeated in the failure info below.
            out.writeNumberField(2, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            final String $trashAction = this.trashAction;
            // A null trashAction leaves out the id key.
            if (this.trashAction != null) {
                out.writeFieldName("id");
                out.writeString($trashAction);
            }
            // The notificationStatus key is written whether or not trashParams is null; what
            // writeString does with a null value is decided by ScarabSerializerImpl.
            final String $trashParams = this.trashParams;
            out.writeFieldName("notificationStatus");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // The preview labels the strings id and notificationStatus.
                        eventPreview += "\"id\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"notificationStatus\":\"" + this.trashParams + "\"";
                        eventPreview += ",";
                        // lastLocation and location appear only as the fixed text null in the
                        // preview; this class has no fields for them.
                        eventPreview += "\"lastLocation\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"location\":\"null\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records PUSH_RECEIVED_EVENT at version 2.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("PUSH_RECEIVED_EVENT", 2, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Screen-orientation layout, version 1. Here trashAction is the required screen and
     * trashParams the required orientation, while in the UI-shown layout screen comes from
     * trashParams.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$ScreenOrientationChangedEventBuilder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "SCREEN_ORIENTATION_CHANGED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            // Both strings are required, and the messages name screen and orientation.
            if (this.trashAction == null) throw new ScarabException("screen is null.", 0);
            if (this.trashParams == null) throw new ScarabException("orientation is null.", 0);
            // Common header and keys.
            out.writeStartObject();
            out.writeStringField("scarab:type", "SCREEN_ORIENTATION_CHANGED_EVENT");
            out.writeNumberField(1, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            // Both strings were required above.
            final String $trashAction = this.trashAction;
            out.writeFieldName("screen");
            out.writeString($trashAction);
            final String $trashParams = this.trashParams;
            out.writeFieldName("orientation");
            out.writeString($trashParams);
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // The preview adds scope as the fixed text null, as the UI-shown layout
                        // does.
                        eventPreview += "\"scope\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"screen\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"orientation\":\"" + this.trashParams + "\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records SCREEN_ORIENTATION_CHANGED_EVENT at version 1.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("SCREEN_ORIENTATION_CHANGED_EVENT", 1, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned on success.
        return result;
    }
    /**
     * Browser-opened layout, the only one at version 4. Both strings are optional, written as
     * referer and source.
     */
    private final String serialize$ru$yandex$se$scarab$api$mobile$impl$BrowserIsOpenedEvent4Builder (final ScarabSerializerImpl out, final boolean silent) throws java.io.IOException {
        final String result = "BROWSER_IS_OPENED_EVENT";
        try {
            if (this.timestamp == null) throw new ScarabException("timestamp is null.", 0);
            ScarabAssert.assertUnsignedLong(this.timestamp);
            // No payload checks: only timestamp and sender can reject this event.
            if (this.sender != null && !this.sender.valid) throw new ScarabException("sender is not valid.", 0);
            out.writeStartObject();
            out.writeStringField("scarab:type", "BROWSER_IS_OPENED_EVENT");
            // Version 4, the same number passed to the failure info below.
            out.writeNumberField(4, "scarab:version");
            out.writeNumberField(3, "scarab:format.version");
            out.writeStringField("scarab:format.type", "flat");
            final java.math.BigInteger $timestamp = this.timestamp;
            out.writeFieldName("timestamp");
            out.writeNumber($timestamp);
            out.writeFieldName("provider");
            out.writeString("MOBILE_SEARCH_APP");
            // Uid key rule as before.
            if (this.sender != null && this.sender.yandexUid != null) {
                final ru.yandex.se.scarab.api.common.RequestId $sender$yandexUid = (ru.yandex.se.scarab.api.common.RequestId) this.sender.yandexUid;
                out.writeFieldName("sender.yandexUid");
                out.writeString($sender$yandexUid.value);
            }
            // Application group as before.
            if (this.application != null) {
                if (this.application.a != null) {
                    final String $application$name = (String) this.application.a;
                    out.writeFieldName("application.name");
                    out.writeString($application$name);
                }
                final ApplicationVersion application$version = (ApplicationVersion) this.application.b;

                out.writeFieldName("application.version.majorVersion");
                out.writeNumber(((Long)application$version.a).longValue());
                out.writeFieldName("application.version.minorVersion");
                out.writeNumber(((Long)application$version.b_2).longValue());
                out.writeFieldName("application.version.revision");
                out.writeNumber(((Long)application$version.c).longValue());
                out.writeFieldName("application.version.build");
                out.writeNumber(((Long)application$version.d).longValue());
                out.writeFieldName("application.type");
                out.writeString("APPLICATION");
            }
            final String $trashAction = this.trashAction;
            // A null trashAction omits referer.
            if (this.trashAction != null) {
                out.writeFieldName("referer");
                out.writeString($trashAction);
            }
            final String $trashParams = this.trashParams;
            // A null trashParams omits source.
            if (this.trashParams != null) {
                out.writeFieldName("source");
                out.writeString($trashParams);
            }
            out.writeEndObject();
        } catch (final Exception failure) {
            if (!silent) {
                try {
                    final FailureEventBuilder failureBuilder = new FailureEventBuilder(false);
                    final boolean timestampNull = this.timestamp == null;
                    if (timestampNull) java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    failureBuilder.timestamp = java.math.BigInteger.valueOf(java.lang.System.currentTimeMillis());
                    final String provider4DiagnosticEvent = "MOBILE_SEARCH_APP";
                    failureBuilder.provider = provider4DiagnosticEvent;
                    failureBuilder.diagnosis = failure.getMessage();
                    String eventPreview = "{";
                    try {
                        eventPreview += "\"timestamp\":\"" + this.timestamp + "\"";
                        eventPreview += ",";
                        eventPreview += "\"sequenceNumber\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"tags\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"sender\":\"" + this.sender + "\"";
                        eventPreview += ",";
                        eventPreview += "\"application\":\"" + this.application + "\"";
                        eventPreview += ",";
                        // scope and overlay appear only as the fixed text null in the preview;
                        // this class has no fields for them.
                        eventPreview += "\"scope\":\"null\"";
                        eventPreview += ",";
                        eventPreview += "\"referer\":\"" + this.trashAction + "\"";
                        eventPreview += ",";
                        eventPreview += "\"source\":\"" + this.trashParams + "\"";
                        eventPreview += ",";
                        eventPreview += "\"overlay\":\"null\"";
                    } catch (final Exception ignored) {}
                    eventPreview += "}";
                    // The failure info records BROWSER_IS_OPENED_EVENT at version 4, matching the
                    // header.
                    failureBuilder.failedEventInfo = new YandexApplicationLib("BROWSER_IS_OPENED_EVENT", 4, eventPreview, 1);
                    failureBuilder.serialize(out, silent);
                    return "COMMON_FAILURE_EVENT";
                } catch (Exception silentDiagnosticException) {
                    return null;
                }
            } else {
                throw failure;
            }
        }
        // Returned only after the object was fully written and closed.
        return result;
    }
}
