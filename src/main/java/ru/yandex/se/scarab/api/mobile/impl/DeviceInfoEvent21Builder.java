/*
 * Writes one analytics event in a flat JSON layout through ScarabSerializerImpl, in one of two
 * shapes chosen by classId at construction: a device info event at version 21 or a settings
 * changed event at version 15. Both shapes share the public fields, and each shape casts them its
 * own way: to String, Float, Boolean or List for device info, and to QrWifiData from/to pairs for
 * settings. Callers fill the fields and then call serialize, which hands off to one private
 * writer. Each writer validates first, then writes a fixed header, the common sender and
 * application keys, and the optional keys whose values are non-null. On any exception it either
 * rethrows, when failOnError is set, or writes a common failure event that carries the exception
 * message and a text dump of the fields; the returned string names the event type written, or is
 * null when that fallback fails too.
 */
package ru.yandex.se.scarab.api.mobile.impl;

import com.yandex.android.log.ScarabSerializerImpl;
import com.yandex.qrscanner.google.QrWifiData;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import ru.yandex.se.scarab.api.common.ScarabAssert;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.se.scarab.api.common.ApplicationVersion;
import ru.yandex.se.scarab.api.common.Application;
import ru.yandex.se.scarab.api.common.Event;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.UserId;
import ru.yandex.se.scarab.api.common.impl.FailureEventBuilder;

import ru.yandex.se.scarab.api.common.ScarabException;

/**
 * One instance describes one event. The writers only read the fields and never assign them, so
 * serialize can be called again on the same instance and will produce the same keys for the same
 * field values.
 */
public final class DeviceInfoEvent21Builder extends Event {
    /**
     * Optional. A null sender is accepted without checks, but a non-null sender must have its
     * valid flag set or serialization fails before anything is written. Only the RequestId held by
     * the sender reaches the output.
     */
    public UserId sender;
    /**
     * Optional. When it is present, its version object and all four Long components are unboxed
     * without null checks, so each of them must be non-null.
     */
    public Application application;
    /**
     * From here down to mordaNgEnabled the fields are typed Object because the two modes cast them
     * to different types. A value of the wrong runtime type throws ClassCastException inside the
     * writer, and the writer's catch block handles it like any other failure.
     */
    public Object login;
    public Object screen;
    public Object xdpi;
    public Object changedResolutionFactor;
    public Object density;
    /**
     * Device info mode requires this as a non-null Boolean. In settings mode the same field is
     * read as the optional searchBar pair and is not checked.
     */
    public Object offlineSearchEnabled;
    public Object abi;
    public Object yabroSupported;
    public Object permissionReadExternalStorage;
    public Object permissionWriteExternalStorage;
    public Object permissionRecordAudio;
    public Object permissionAccessCoarseLocation;
    public Object permissionAccessFineLocation;
    public Object permissionCamera;
    public Object permissionVibrate;
    public Object permissionReadPhoneState;
    public Object permissionReadCallLog;
    public Object permissionReadContacts;
    public Object notificationChannelStatus;
    public Object isDefaultAssistant;
    public Object plusEnabled;
    /**
     * Required Boolean for device info. In settings mode it is read as the optional
     * whocallsEnabled pair.
     */
    public Object isDefaultBrowser;
    /**
     * Device info mode iterates this as a List of String with no null check, so it is required
     * there. In settings mode it is read as the single interceptYandexSitesEnabled pair instead.
     */
    public Object enabledKeyboards;
    public Object activeKeyboard;
    public Object mordaNgEnabled;
    /**
     * Required in both modes and checked with ScarabAssert.assertUnsignedLong before anything is
     * written. It stays a BigInteger all the way to the JSON number, so it is never narrowed to
     * long.
     */
    public BigInteger timestamp;
    // 0 serializes a device info event, anything else a settings changed event
    public final int classId;

    /**
     * The mode is fixed for the life of the instance because classId is final; serialize tests
     * only whether it equals 0.
     */
    public DeviceInfoEvent21Builder(int i) {
        this.classId = i;
    }

    /**
     * Returns "DEVICE_INFO_EVENT" when the full object was written. It returns
     * "COMMON_FAILURE_EVENT" when a failure event was written instead, returns null when even that
     * failed, or rethrows the original exception when failOnError is true.
     */
    private String serializeDeviceInfoEvent(ScarabSerializerImpl scarabSerializerImpl, boolean failOnError) throws IOException {
        try {
            // Every check runs before writeStartObject. A missing timestamp, an invalid sender or
            // a missing required flag therefore adds nothing of this event to the serializer
            // before control reaches the catch block.
            if (this.timestamp == null) {
                throw new ScarabException("timestamp is null.");
            }
            ScarabAssert.assertUnsignedLong(this.timestamp);
            // Reads as: fail only when a sender exists and is not valid. A null sender passes and
            // simply produces no sender key.
            if (!(this.sender == null || this.sender.valid)) {
                throw new ScarabException("sender is not valid.");
            }
            // The cast happens inside the test, so a non-Boolean value fails here with
            // ClassCastException rather than passing as non-null. These two flags must be present
            // because the code later writes them without a null check.
            if ((Boolean) this.offlineSearchEnabled == null) {
                throw new ScarabException("offlineSearchEnabled is null.");
            } else if ((Boolean) this.isDefaultBrowser == null) {
                throw new ScarabException("isDefaultBrowser is null.");
            } else {
                Long l;
                // The header is four metadata fields in a fixed order: the type name, schema
                // version 21, format version 3 and format type "flat". Note that writeNumberField
                // takes the number before the field name.
                scarabSerializerImpl.writeStartObject();
                scarabSerializerImpl.writeStringField("scarab:type", "DEVICE_INFO_EVENT");
                scarabSerializerImpl.writeNumberField(21, "scarab:version");
                scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
                scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
                BigInteger timestamp = this.timestamp;
                scarabSerializerImpl.writeFieldName("timestamp");
                scarabSerializerImpl.writeNumber(timestamp);
                // The provider is a constant and does not depend on any field.
                scarabSerializerImpl.writeFieldName("provider");
                scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
                // The sender key is written only when the sender and its RequestId are both
                // non-null. A sender without a request id adds no key at all.
                UserId userId = this.sender;
                if (userId != null) {
                    RequestId requestId = (RequestId) userId.yandexUid;
                    if (requestId != null) {
                        String yandexUid = requestId.value;
                        scarabSerializerImpl.writeFieldName("sender.yandexUid");
                        scarabSerializerImpl.writeString(yandexUid);
                    }
                }
                // Application keys are flattened with dotted names such as
                // "application.version.build", which matches the "flat" format type declared in
                // the header.
                Application application = this.application;
                if (application != null) {
                    // When this value is null only the application.name key is left out. The
                    // version keys and application.type are still written.
                    String name = (String) application.a;
                    if (name != null) {
                        scarabSerializerImpl.writeFieldName("application.name");
                        scarabSerializerImpl.writeString(name);
                    }
                    // Neither the version nor its four components are checked for null, so a
                    // missing one throws NullPointerException here and control passes to the catch
                    // block.
                    ApplicationVersion version = (ApplicationVersion) application.b;
                    l = (Long) version.a;
                    scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                    scarabSerializerImpl.writeNumber(l.longValue());
                    l = (Long) version.b_2;
                    scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                    scarabSerializerImpl.writeNumber(l.longValue());
                    l = (Long) version.c;
                    scarabSerializerImpl.writeFieldName("application.version.revision");
                    scarabSerializerImpl.writeNumber(l.longValue());
                    l = (Long) version.d;
                    scarabSerializerImpl.writeFieldName("application.version.build");
                    scarabSerializerImpl.writeNumber(l.longValue());
                    // Whenever an application is present, application.type is always the constant
                    // "APPLICATION".
                    scarabSerializerImpl.writeFieldName("application.type");
                    scarabSerializerImpl.writeString("APPLICATION");
                }
                // The same local is reused for every optional String field. A key is written only
                // when its value is non-null, so a missing value leaves no key rather than a JSON
                // null.
                String value = (String) this.login;
                if (value != null) {
                    scarabSerializerImpl.writeFieldName("login");
                    scarabSerializerImpl.writeString(value);
                }
                value = (String) this.screen;
                if (value != null) {
                    scarabSerializerImpl.writeFieldName("screen");
                    scarabSerializerImpl.writeString(value);
                }
                // Floats are widened to double before writing. A value such as 2.5f stays exactly
                // 2.5, but 0.1f becomes 0.10000000149011612, because widening keeps the float's
                // binary value.
                Float f = (Float) this.xdpi;
                if (f != null) {
                    scarabSerializerImpl.writeFieldName("xdpi");
                    float floatValue = f.floatValue();
                    // This float write goes straight to mJsonWriter instead of a writeXxx helper,
                    // and ensureReadyToWrite is called first. The array start and end further down
                    // follow the same pattern.
                    scarabSerializerImpl.ensureReadyToWrite();
                    scarabSerializerImpl.mJsonWriter.value((double) floatValue);
                }
                f = (Float) this.changedResolutionFactor;
                if (f != null) {
                    scarabSerializerImpl.writeFieldName("changedResolutionFactor");
                    float floatValue = f.floatValue();
                    scarabSerializerImpl.ensureReadyToWrite();
                    scarabSerializerImpl.mJsonWriter.value((double) floatValue);
                }
                f = (Float) this.density;
                if (f != null) {
                    scarabSerializerImpl.writeFieldName("density");
                    float floatValue = f.floatValue();
                    scarabSerializerImpl.ensureReadyToWrite();
                    scarabSerializerImpl.mJsonWriter.value((double) floatValue);
                }
                // This flag is written without a null check because the validation above already
                // rejected null.
                Boolean bool = (Boolean) this.offlineSearchEnabled;
                scarabSerializerImpl.writeFieldName("offlineSearchEnabled");
                scarabSerializerImpl.writeBoolean(bool);
                value = (String) this.abi;
                if (value != null) {
                    scarabSerializerImpl.writeFieldName("abi");
                    scarabSerializerImpl.writeString(value);
                }
                // Every optional Boolean follows the same rule. False writes the key with false,
                // while null leaves the key out, so readers can tell a false value from an unknown
                // one.
                bool = (Boolean) this.yabroSupported;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("yabroSupported");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionReadExternalStorage;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionReadExternalStorage");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionWriteExternalStorage;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionWriteExternalStorage");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionRecordAudio;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionRecordAudio");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionAccessCoarseLocation;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionAccessCoarseLocation");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionAccessFineLocation;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionAccessFineLocation");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionCamera;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionCamera");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionVibrate;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionVibrate");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionReadPhoneState;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionReadPhoneState");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionReadCallLog;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionReadCallLog");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.permissionReadContacts;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("permissionReadContacts");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                // Written as a plain string when non-null, and cast to String like the other text
                // fields in this mode.
                value = (String) this.notificationChannelStatus;
                if (value != null) {
                    scarabSerializerImpl.writeFieldName("notificationChannelStatus");
                    scarabSerializerImpl.writeString(value);
                }
                bool = (Boolean) this.isDefaultAssistant;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("isDefaultAssistant");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                bool = (Boolean) this.plusEnabled;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("plusEnabled");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                // This flag is required and was validated at the start, so it is written
                // unconditionally like offlineSearchEnabled.
                Boolean defaultBrowser = (Boolean) this.isDefaultBrowser;
                scarabSerializerImpl.writeFieldName("isDefaultBrowser");
                scarabSerializerImpl.writeBoolean(defaultBrowser);
                // The enabledKeyboards key and its array are always written. An empty list gives
                // [], and a list of "a" and "b" gives ["a","b"]. A null field throws
                // NullPointerException when the loop starts, after the key has already been
                // written.
                scarabSerializerImpl.writeFieldName("enabledKeyboards");
                scarabSerializerImpl.ensureReadyToWrite();
                scarabSerializerImpl.mJsonWriter.beginArray();
                // The cast to List of String is unchecked. An element that is not a String throws
                // ClassCastException only when the loop reaches it, after the earlier elements
                // have been written.
                for (String keyboard : (List<String>) this.enabledKeyboards) {
                    scarabSerializerImpl.writeString(keyboard);
                }
                scarabSerializerImpl.ensureReadyToWrite();
                scarabSerializerImpl.mJsonWriter.endArray();
                value = (String) this.activeKeyboard;
                if (value != null) {
                    scarabSerializerImpl.writeFieldName("activeKeyboard");
                    scarabSerializerImpl.writeString(value);
                }
                bool = (Boolean) this.mordaNgEnabled;
                if (bool != null) {
                    scarabSerializerImpl.writeFieldName("mordaNgEnabled");
                    scarabSerializerImpl.writeBoolean(bool);
                }
                // Closing the object marks a complete event, and the returned name tells the
                // caller which event type the serializer now holds.
                scarabSerializerImpl.writeEndObject();
                return "DEVICE_INFO_EVENT";
            }
        } catch (Exception e) {
            // With failOnError the caller gets the original exception, whether a ScarabException
            // from validation, a cast failure or an IOException from the serializer, and no
            // failure event is written.
            if (failOnError) {
                throw e;
            }
            // Report a failure event describing the event that could not be written
            try {
                // The fallback describes the lost event as a common failure event, using the same
                // provider constant and the same serializer.
                FailureEventBuilder failureEventBuilder = new FailureEventBuilder(0);
                BigInteger failureTimestamp = this.timestamp;
                if (failureTimestamp == null) {
                    failureTimestamp = BigInteger.valueOf(System.currentTimeMillis());
                }
                failureTimestamp = BigInteger.valueOf(System.currentTimeMillis());
                // The failure event carries the current time in milliseconds from
                // System.currentTimeMillis, whatever the event's own timestamp holds.
                failureEventBuilder.timestamp = failureTimestamp;
                failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                // The diagnosis is the exception's message, which can be null for exceptions
                // thrown without one, such as some NullPointerExceptions.
                failureEventBuilder.diagnosis = e.getMessage();
                // The summary lists the event's schema keys in order as "key":"value" pairs, with
                // each value in its Java string form; a timestamp of 1234 gives
                // "timestamp":"1234". Keys this class never holds are still listed, so every
                // summary has the same shape.
                StringBuilder sb = new StringBuilder().append("{");
                try {
                    UserId sender = this.sender;
                    BigInteger timestamp = this.timestamp;
                    sb.append("\"timestamp\":\"" + timestamp + "\"");
                    sb.append(",");
                    // Appending a null reference adds the four characters null, so keys without a
                    // backing field, such as sequenceNumber, tags and webViewMode, appear as
                    // "sequenceNumber":"null".
                    Object nullValue = null;
                    sb.append(new StringBuilder().append("\"sequenceNumber\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"tags\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append("\"sender\":\"" + sender + "\"");
                    sb.append(",");
                    sb.append("\"application\":\"" + this.application + "\"");
                    sb.append(",");
                    // These are the same casts the writer used. If the failure came from a wrongly
                    // typed field, the same cast throws here, and the summary stops just before
                    // that key.
                    sb.append("\"login\":\"" + ((String) this.login) + "\"");
                    sb.append(",");
                    String nullString = null;
                    sb.append(new StringBuilder().append("\"offlineDictionaries\":\"").append(nullString).append("\"").toString());
                    sb.append(",");
                    sb.append("\"screen\":\"" + ((String) this.screen) + "\"");
                    sb.append(",");
                    sb.append("\"xdpi\":\"" + ((Float) this.xdpi) + "\"");
                    sb.append(",");
                    sb.append("\"changedResolutionFactor\":\"" + ((Float) this.changedResolutionFactor) + "\"");
                    sb.append(",");
                    sb.append("\"density\":\"" + ((Float) this.density) + "\"");
                    sb.append(",");
                    sb.append("\"offlineSearchEnabled\":\"" + ((Boolean) this.offlineSearchEnabled) + "\"");
                    sb.append(",");
                    sb.append("\"abi\":\"" + ((String) this.abi) + "\"");
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"webViewMode\":\"").append(nullString).append("\"").toString());
                    sb.append(",");
                    sb.append("\"yabroSupported\":\"" + ((Boolean) this.yabroSupported) + "\"");
                    sb.append(",");
                    sb.append("\"permissionReadExternalStorage\":\"" + ((Boolean) this.permissionReadExternalStorage) + "\"");
                    sb.append(",");
                    sb.append("\"permissionWriteExternalStorage\":\"" + ((Boolean) this.permissionWriteExternalStorage) + "\"");
                    sb.append(",");
                    sb.append("\"permissionRecordAudio\":\"" + ((Boolean) this.permissionRecordAudio) + "\"");
                    sb.append(",");
                    sb.append("\"permissionAccessCoarseLocation\":\"" + ((Boolean) this.permissionAccessCoarseLocation) + "\"");
                    sb.append(",");
                    sb.append("\"permissionAccessFineLocation\":\"" + ((Boolean) this.permissionAccessFineLocation) + "\"");
                    sb.append(",");
                    sb.append("\"permissionCamera\":\"" + ((Boolean) this.permissionCamera) + "\"");
                    sb.append(",");
                    sb.append("\"permissionVibrate\":\"" + ((Boolean) this.permissionVibrate) + "\"");
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"permissionProcessOutgoingCalls\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append("\"permissionReadPhoneState\":\"" + ((Boolean) this.permissionReadPhoneState) + "\"");
                    sb.append(",");
                    sb.append("\"permissionReadCallLog\":\"" + ((Boolean) this.permissionReadCallLog) + "\"");
                    sb.append(",");
                    sb.append("\"permissionReadContacts\":\"" + ((Boolean) this.permissionReadContacts) + "\"");
                    sb.append(",");
                    sb.append("\"notificationChannelStatus\":\"" + ((String) this.notificationChannelStatus) + "\"");
                    sb.append(",");
                    sb.append("\"isDefaultAssistant\":\"" + ((Boolean) this.isDefaultAssistant) + "\"");
                    sb.append(",");
                    sb.append("\"plusEnabled\":\"" + ((Boolean) this.plusEnabled) + "\"");
                    sb.append(",");
                    sb.append("\"isDefaultBrowser\":\"" + ((Boolean) this.isDefaultBrowser) + "\"");
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"whocallsEnabled\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"systemNotificationsEnabled\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"benderPanelServices\":\"").append(nullString).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"launcherStatus\":\"").append(nullString).append("\"").toString());
                    sb.append(",");
                    // The list is added through its toString, so enabledKeyboards shows up as one
                    // quoted string rather than a JSON array.
                    List list = (List) this.enabledKeyboards;
                    sb.append("\"enabledKeyboards\":\"" + list + "\"");
                    sb.append(",");
                    String activeKeyboard = (String) this.activeKeyboard;
                    sb.append("\"activeKeyboard\":\"" + activeKeyboard + "\"");
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"zenFeedEnabled\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"showLessZenFeedEnabled\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"voiceoverTurnedOn\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"showLessMordaFeedEnabled\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append("\"mordaNgEnabled\":\"" + ((Boolean) this.mordaNgEnabled) + "\"");
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"pzdOn\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"pzdBenderOn\":\"").append(nullValue).append("\"").toString());
                    sb.append(",");
                    sb.append(new StringBuilder().append("\"chronologicalFeedOn\":\"").append(nullValue).append("\"").toString());
                } catch (Exception ignored) {
                }
                // The empty catch above keeps whatever text was gathered before a failure, and
                // this line adds the closing brace to it in every case.
                StringBuilder result = sb.append("}");
                // The failed event's details are recorded with its type name, version 21 to match
                // the header, the summary text and a trailing 1.
                failureEventBuilder.failedEventInfo = new YandexApplicationLib("DEVICE_INFO_EVENT", 21, result.toString(), 1);
                // Control only reaches this line when failOnError is false, so the failure event
                // is also written in non-throwing mode.
                failureEventBuilder.serialize(scarabSerializerImpl, failOnError);
                // This tells the caller that a failure event was written in place of the device
                // info event.
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                // Any exception raised while building or writing the failure event ends here, and
                // the caller gets null instead of an event type name.
                return null;
            }
        }
    }

    /**
     * This mode has the same return contract as serializeDeviceInfoEvent. Every field except
     * sender, application and timestamp is read as an optional QrWifiData change pair under a
     * settings key that differs from the field's name.
     */
    private String serializeSearchappSettingsChangedEvent(ScarabSerializerImpl scarabSerializerImpl, boolean failOnError) throws IOException {
        try {
            // Only the timestamp and the sender are validated in this mode. All settings pairs are
            // optional, so an instance with only a timestamp set still produces a valid
            // header-only event.
            if (this.timestamp == null) {
                throw new ScarabException("timestamp is null.");
            }
            ScarabAssert.assertUnsignedLong(this.timestamp);
            if (!(this.sender == null || this.sender.valid)) {
                throw new ScarabException("sender is not valid.");
            }
            // The header matches the device info one except for the type name and schema version
            // 15.
            scarabSerializerImpl.writeStartObject();
            scarabSerializerImpl.writeStringField("scarab:type", "SEARCHAPP_SETTINGS_CHANGED_EVENT");
            scarabSerializerImpl.writeNumberField(15, "scarab:version");
            scarabSerializerImpl.writeNumberField(3, "scarab:format.version");
            scarabSerializerImpl.writeStringField("scarab:format.type", "flat");
            BigInteger timestamp = this.timestamp;
            scarabSerializerImpl.writeFieldName("timestamp");
            scarabSerializerImpl.writeNumber(timestamp);
            scarabSerializerImpl.writeFieldName("provider");
            scarabSerializerImpl.writeString("MOBILE_SEARCH_APP");
            // The sender and application keys are written exactly as in device info mode, with the
            // same null rules.
            UserId userId = this.sender;
            if (userId != null) {
                RequestId requestId = (RequestId) userId.yandexUid;
                if (requestId != null) {
                    String yandexUid = requestId.value;
                    scarabSerializerImpl.writeFieldName("sender.yandexUid");
                    scarabSerializerImpl.writeString(yandexUid);
                }
            }
            Application application = this.application;
            if (application != null) {
                String name = (String) application.a;
                if (name != null) {
                    scarabSerializerImpl.writeFieldName("application.name");
                    scarabSerializerImpl.writeString(name);
                }
                ApplicationVersion version = (ApplicationVersion) application.b;
                Long l = (Long) version.a;
                scarabSerializerImpl.writeFieldName("application.version.majorVersion");
                scarabSerializerImpl.writeNumber(l.longValue());
                l = (Long) version.b_2;
                scarabSerializerImpl.writeFieldName("application.version.minorVersion");
                scarabSerializerImpl.writeNumber(l.longValue());
                l = (Long) version.c;
                scarabSerializerImpl.writeFieldName("application.version.revision");
                scarabSerializerImpl.writeNumber(l.longValue());
                l = (Long) version.d;
                scarabSerializerImpl.writeFieldName("application.version.build");
                scarabSerializerImpl.writeNumber(l.longValue());
                scarabSerializerImpl.writeFieldName("application.type");
                scarabSerializerImpl.writeString("APPLICATION");
            }
            // Each pair writes two keys: ssid becomes the .from value and password the .to value.
            // With ssid "off" and password "on" in login, the output gets "saveHistory.from":"off"
            // and "saveHistory.to":"on". A null pair adds neither key.
            QrWifiData qrWifiData = (QrWifiData) this.login;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("saveHistory.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("saveHistory.to");
                scarabSerializerImpl.writeString(value);
            }
            // From here the field-to-key mapping follows the settings schema rather than the field
            // names: screen feeds syncHistory, abi externalBrowser, notificationChannelStatus
            // downloadConfirmation and activeKeyboard regionAuto.
            qrWifiData = (QrWifiData) this.screen;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("syncHistory.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("syncHistory.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.abi;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("externalBrowser.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("externalBrowser.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.notificationChannelStatus;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("downloadConfirmation.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("downloadConfirmation.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.activeKeyboard;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("regionAuto.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("regionAuto.to");
                scarabSerializerImpl.writeString(value);
            }
            // Here xdpi, changedResolutionFactor and density feed regionManual, voiceLanguage and
            // voiceActivation. Setting a Float in these fields while in this mode fails the cast.
            qrWifiData = (QrWifiData) this.xdpi;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("regionManual.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("regionManual.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.changedResolutionFactor;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("voiceLanguage.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("voiceLanguage.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.density;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("voiceActivation.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("voiceActivation.to");
                scarabSerializerImpl.writeString(value);
            }
            // This field is required in device info mode, but here it is the optional searchBar
            // pair, so it may stay null.
            qrWifiData = (QrWifiData) this.offlineSearchEnabled;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchBar.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchBar.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.yabroSupported;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchBarWeather.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchBarWeather.to");
                scarabSerializerImpl.writeString(value);
            }
            // The permission fields map to settings keys in order, starting with the search bar
            // extras: permissionReadExternalStorage feeds searchBarTraffic,
            // permissionWriteExternalStorage searchBarQuotes and permissionRecordAudio
            // searchBarLockscreen.
            qrWifiData = (QrWifiData) this.permissionReadExternalStorage;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchBarTraffic.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchBarTraffic.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionWriteExternalStorage;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchBarQuotes.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchBarQuotes.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionRecordAudio;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchBarLockscreen.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchBarLockscreen.to");
                scarabSerializerImpl.writeString(value);
            }
            // The location, camera and vibrate permission fields feed widgetRegionAuto,
            // widgetRegionManual, widgetAppsList and searchCountry, in that order.
            qrWifiData = (QrWifiData) this.permissionAccessCoarseLocation;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("widgetRegionAuto.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("widgetRegionAuto.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionAccessFineLocation;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("widgetRegionManual.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("widgetRegionManual.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionCamera;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("widgetAppsList.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("widgetAppsList.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionVibrate;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("searchCountry.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("searchCountry.to");
                scarabSerializerImpl.writeString(value);
            }
            // The phone state, call log and contacts permission fields feed the three
            // pushNotifications keys for news, other and permission.
            qrWifiData = (QrWifiData) this.permissionReadPhoneState;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("pushNotificationsNewsAllowed.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("pushNotificationsNewsAllowed.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionReadCallLog;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("pushNotificationsOtherAllowed.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("pushNotificationsOtherAllowed.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.permissionReadContacts;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("pushNotificationsPermission.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("pushNotificationsPermission.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.isDefaultAssistant;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("pushNotificationsServicesNotInstalled.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("pushNotificationsServicesNotInstalled.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.plusEnabled;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("filtrationLevel.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("filtrationLevel.to");
                scarabSerializerImpl.writeString(value);
            }
            // This field is required in device info mode, but here it is the optional
            // whocallsEnabled pair, and mordaNgEnabled below feeds whocallsOfflineEnabled.
            qrWifiData = (QrWifiData) this.isDefaultBrowser;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("whocallsEnabled.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("whocallsEnabled.to");
                scarabSerializerImpl.writeString(value);
            }
            qrWifiData = (QrWifiData) this.mordaNgEnabled;
            if (qrWifiData != null) {
                String value = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("whocallsOfflineEnabled.from");
                scarabSerializerImpl.writeString(value);
                value = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("whocallsOfflineEnabled.to");
                scarabSerializerImpl.writeString(value);
            }
            // Read as a single pair in this mode, not as the keyboard list that device info mode
            // iterates.
            qrWifiData = (QrWifiData) this.enabledKeyboards;
            if (qrWifiData != null) {
                String from = qrWifiData.ssid;
                scarabSerializerImpl.writeFieldName("interceptYandexSitesEnabled.from");
                scarabSerializerImpl.writeString(from);
                String to = qrWifiData.password;
                scarabSerializerImpl.writeFieldName("interceptYandexSitesEnabled.to");
                scarabSerializerImpl.writeString(to);
            }
            // Closes the object and returns the settings event name, so the caller can tell which
            // of the two shapes was written.
            scarabSerializerImpl.writeEndObject();
            return "SEARCHAPP_SETTINGS_CHANGED_EVENT";
        } catch (Exception e) {
            // As in device info mode, failOnError passes the original exception straight up
            // without writing a failure event.
            if (failOnError) {
                throw e;
            }
            // Report a failure event describing the event that could not be written
            try {
                // The failure path matches device info mode: the current time, the same provider,
                // the exception message as the diagnosis, and a text summary of the fields.
                FailureEventBuilder failureEventBuilder = new FailureEventBuilder(0);
                BigInteger failureTimestamp = this.timestamp;
                if (failureTimestamp == null) {
                    failureTimestamp = BigInteger.valueOf(System.currentTimeMillis());
                }
                failureTimestamp = BigInteger.valueOf(System.currentTimeMillis());
                failureEventBuilder.timestamp = failureTimestamp;
                failureEventBuilder.provider = "MOBILE_SEARCH_APP";
                failureEventBuilder.diagnosis = e.getMessage();
                // Each piece goes through the reused part local before it is appended. The result
                // has the same "key":"value" layout as the device info summary, with schema keys
                // listed in order.
                StringBuilder sb = new StringBuilder("{");
                try {
                    UserId sender = this.sender;
                    BigInteger timestamp = this.timestamp;
                    String part = "\"timestamp\":\"" + timestamp + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    // Keys with no backing field are written as the literal text "null" here,
                    // which matches the output of appending a null reference in device info mode.
                    part = "\"sequenceNumber\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"tags\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = new StringBuilder().append("\"sender\":\"").append(sender).append("\"").toString();
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = new StringBuilder().append("\"application\":\"").append(this.application).append("\"").toString();
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"scope\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    // Pairs appear through their string conversion, and a null pair appears as
                    // null. A field holding something other than a QrWifiData ends the summary at
                    // that key.
                    QrWifiData status = (QrWifiData) this.login;
                    part = new StringBuilder().append("\"saveHistory\":\"").append(status).append("\"").toString();
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"syncHistory\":\"" + ((QrWifiData) this.screen) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"suggest\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"externalBrowser\":\"" + ((QrWifiData) this.abi) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"downloadConfirmation\":\"" + ((QrWifiData) this.notificationChannelStatus) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"regionAuto\":\"" + ((QrWifiData) this.activeKeyboard) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"regionManual\":\"" + ((QrWifiData) this.xdpi) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"voiceLanguage\":\"" + ((QrWifiData) this.changedResolutionFactor) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"voiceActivation\":\"" + ((QrWifiData) this.density) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchBar\":\"" + ((QrWifiData) this.offlineSearchEnabled) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchBarWeather\":\"" + ((QrWifiData) this.yabroSupported) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchBarTraffic\":\"" + ((QrWifiData) this.permissionReadExternalStorage) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchBarQuotes\":\"" + ((QrWifiData) this.permissionWriteExternalStorage) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchBarLockscreen\":\"" + ((QrWifiData) this.permissionRecordAudio) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"collectData\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"widgetRegionAuto\":\"" + ((QrWifiData) this.permissionAccessCoarseLocation) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"widgetRegionManual\":\"" + ((QrWifiData) this.permissionAccessFineLocation) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"widgetAppsList\":\"" + ((QrWifiData) this.permissionCamera) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"searchCountry\":\"" + ((QrWifiData) this.permissionVibrate) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    // In this schema the offlineSearchEnabled key is always the literal "null",
                    // while the offlineSearchEnabled field itself was written above as the
                    // searchBar pair.
                    part = "\"offlineSearchEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"pushNotificationsNewsAllowed\":\"" + ((QrWifiData) this.permissionReadPhoneState) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"pushNotificationsOtherAllowed\":\"" + ((QrWifiData) this.permissionReadCallLog) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"pushNotificationsPermission\":\"" + ((QrWifiData) this.permissionReadContacts) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"pushNotificationsServicesNotInstalled\":\"" + ((QrWifiData) this.isDefaultAssistant) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"filtrationLevel\":\"" + ((QrWifiData) this.plusEnabled) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"diskAutouploadEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"diskAutouploadOnlyWifi\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"diskAutouploadInfoSnackbarEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"whocallsEnabled\":\"" + ((QrWifiData) this.isDefaultBrowser) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"diskUnlimAutouploadEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"whocallsOfflineEnabled\":\"" + ((QrWifiData) this.mordaNgEnabled) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"interceptYandexSitesEnabled\":\"" + ((QrWifiData) this.enabledKeyboards) + "\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"secondSheetTeaserEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"zenFeedEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"showLessZenFeedEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"showLessMordaFeedEnabled\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"mordaNgEnabledByUser\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"chronologicalFeedEnabledByUser\":\"null\"";
                    sb.append(part);
                    part = ",";
                    sb.append(part);
                    part = "\"dashboardSuggestEnabled\":\"null\"";
                    sb.append(part);
                } catch (Exception ignored) {
                }
                StringBuilder result = sb.append("}");
                // The failed event is recorded with its settings type name and version 15 to match
                // the header it would have had.
                failureEventBuilder.failedEventInfo = new YandexApplicationLib("SEARCHAPP_SETTINGS_CHANGED_EVENT", 15, result.toString(), 1);
                // By this point failOnError is false, so the failure event is written in
                // non-throwing mode.
                failureEventBuilder.serialize(scarabSerializerImpl, failOnError);
                // This tells the caller that a failure event was written in place of the settings
                // event.
                return "COMMON_FAILURE_EVENT";
            } catch (Exception ignored) {
                // Building or writing the failure event threw, so the caller gets null.
                return null;
            }
        }
    }

    /**
     * The single entry point: callers set the fields first, then call this to write one event into
     * the serializer, and the returned name tells them which event type was written.
     */
    @Override
    public final String serialize(ScarabSerializerImpl scarabSerializerImpl, boolean failOnError) throws IOException {
        // Only classId 0 selects the device info shape. Any other value, for example 1 or -3,
        // falls through to the default branch.
        switch (this.classId) {
            case 0:
                return serializeDeviceInfoEvent(scarabSerializerImpl, failOnError);
            // The default branch means every nonzero classId produces a settings changed event.
            default:
                return serializeSearchappSettingsChangedEvent(scarabSerializerImpl, failOnError);
        }
    }
}
