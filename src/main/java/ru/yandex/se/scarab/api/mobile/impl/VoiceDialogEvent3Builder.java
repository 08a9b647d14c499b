/*
 * Writes one event record as flat JSON fields into a ScarabSerializerImpl, and the record's layout
 * depends on the classId given at construction. Value 0 produces a MOBILE_VOICE_DIALOG_EVENT at
 * version 3, and any other value produces a WIDGET_CARD_CLICK_EVENT at version 1. Both layouts
 * read the same public fields, which callers set before calling serialize, but additionalInfo,
 * dialogId and stage mean different things in each. If validation or writing fails, serialize
 * either rethrows, or writes a COMMON_FAILURE_EVENT holding the raw field values and returns that
 * type. It returns null when the failure event cannot be written either.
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

public final class VoiceDialogEvent3Builder extends Event {
   /**
    * Holds a String for layout 0 and an Application for other layouts; a value of the wrong type
    * raises ClassCastException inside serialize, which is handled like any other error there.
    */
   public Object additionalInfo;
   /**
    * Holds the required String dialogId for layout 0, and an optional Integer written as
    * "position" for other layouts.
    */
   public Object dialogId;
   public String requestId;
   public UserId sender;
   /**
    * Written as "stage" for layout 0 and as "widgetCardType" for other layouts.
    */
   public String stage;
   /**
    * Required in both layouts and must pass ScarabAssert.assertUnsignedLong.
    */
   public BigInteger timestamp;
   /**
    * Fixed at construction; serialize switches on it every time it is called.
    */
   public final int $r8$classId;

   public VoiceDialogEvent3Builder(int classId) {
      this.$r8$classId = classId;
   }

   @Override
   public final String serialize(ScarabSerializerImpl serializer, boolean throwOnError) throws IOException {
      // Only 0 selects the voice dialog layout; 1, 7 or any other value falls to the widget card
      // click layout.
      switch (this.$r8$classId) {
         case 0: {
            // Returned unchanged when every write succeeds; the catch block replaces it.
            String type = "MOBILE_VOICE_DIALOG_EVENT";
            try {
               BigInteger timestamp = this.timestamp;
               // These checks run before writeStartObject, so a failure here leaves nothing
               // written for this event.
               if (timestamp == null) {
                  throw new ScarabException("timestamp is null.", 0);
               }
               ScarabAssert.assertUnsignedLong(timestamp);
               UserId sender = this.sender;
               // A null sender is accepted and simply omitted; only a present sender whose valid
               // flag is false is rejected.
               if (sender != null && !sender.valid) {
                  throw new ScarabException("sender is not valid.", 0);
               }
               if ((String) this.dialogId == null) {
                  throw new ScarabException("dialogId is null.", 0);
               }
               serializer.writeStartObject();
               serializer.writeStringField("scarab:type", "MOBILE_VOICE_DIALOG_EVENT");
               // The record version 3 here must match the version passed with the failed-event
               // info below.
               serializer.writeNumberField(3, "scarab:version");
               serializer.writeNumberField(3, "scarab:format.version");
               serializer.writeStringField("scarab:format.type", "flat");
               BigInteger eventTimestamp = this.timestamp;
               serializer.writeFieldName("timestamp");
               serializer.writeNumber(eventTimestamp);
               serializer.writeFieldName("provider");
               serializer.writeString("MOBILE_SEARCH_APP");
               UserId eventSender = this.sender;
               if (eventSender != null) {
                  // Only the sender's yandexUid is written, flattened into the single key
                  // "sender.yandexUid".
                  RequestId yandexUid = (RequestId) eventSender.yandexUid;
                  if (yandexUid != null) {
                     serializer.writeFieldName("sender.yandexUid");
                     serializer.writeString(yandexUid.value);
                  }
               }
               String stage = this.stage;
               serializer.writeFieldName("stage");
               // stage is written unconditionally, while requestId and additionalInfo are skipped
               // when null.
               serializer.writeString(stage);
               String requestId = this.requestId;
               if (requestId != null) {
                  serializer.writeFieldName("requestId");
                  serializer.writeString(requestId);
               }
               String additionalInfo = (String) this.additionalInfo;
               if (additionalInfo != null) {
                  serializer.writeFieldName("additionalInfo");
                  serializer.writeString(additionalInfo);
               }
               String dialogId = (String) this.dialogId;
               serializer.writeFieldName("dialogId");
               serializer.writeString(dialogId);
               serializer.writeEndObject();
            } catch (Exception e) {
               // With throwOnError true, the caller receives the exception and no failure event is
               // produced.
               if (throwOnError) {
                  throw e;
               }
               // Stays null unless the failure event below is written completely.
               type = null;
               // Report a failure event carrying the raw field values instead.
               try {
                  FailureEventBuilder failure = new FailureEventBuilder(false);
                  if (this.timestamp == null) {
                     BigInteger.valueOf(System.currentTimeMillis());
                  }
                  // The failure record always carries the current time, even when the event has
                  // its own timestamp.
                  failure.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                  failure.provider = "MOBILE_SEARCH_APP";
                  // For example, a missing dialogId yields the diagnosis "dialogId is null.".
                  failure.diagnosis = e.getMessage();
                  // String concatenation inserts each value as text, so null fields appear as
                  // "null"; for example, timestamp 42 with no dialogId gives
                  // {"timestamp":"42",...,"dialogId":"null"}.
                  StringBuilder info = new StringBuilder("{");
                  try {
                     info.append("\"timestamp\":\"" + this.timestamp + "\"");
                     info.append(",");
                     // This layout has no sequenceNumber, tags or application fields, so those
                     // keys always hold the literal null.
                     info.append("\"sequenceNumber\":\"null\"");
                     info.append(",");
                     info.append("\"tags\":\"null\"");
                     info.append(",");
                     info.append("\"sender\":\"" + this.sender + "\"");
                     info.append(",");
                     info.append("\"application\":\"null\"");
                     info.append(",");
                     info.append("\"stage\":\"" + this.stage + "\"");
                     info.append(",");
                     info.append("\"requestId\":\"" + this.requestId + "\"");
                     info.append(",");
                     info.append("\"additionalInfo\":\"" + (String) this.additionalInfo + "\"");
                     info.append(",");
                     info.append("\"dialogId\":\"" + (String) this.dialogId + "\"");
                  } catch (Exception ignored) {
                  }
                  // Whatever was appended before an error in the block above is kept and still
                  // closed with "}".
                  String failedInfo = info.append("}").toString();
                  failure.failedEventInfo = new YandexApplicationLib("MOBILE_VOICE_DIALOG_EVENT", 3, failedInfo, 1);
                  // throwOnError is false on this path, so the nested serialize reports its own
                  // errors instead of throwing.
                  failure.serialize(serializer, throwOnError);
                  // Set only after the failure event has been fully written.
                  type = "COMMON_FAILURE_EVENT";
               } catch (Exception ignored) {
               }
            }
            // Possible results are the event type, "COMMON_FAILURE_EVENT" or null.
            return type;
         }
         default: {
            // Same flow as layout 0, but dialogId is not required and the record version is 1.
            String type = "WIDGET_CARD_CLICK_EVENT";
            try {
               BigInteger timestamp = this.timestamp;
               if (timestamp == null) {
                  throw new ScarabException("timestamp is null.", 0);
               }
               ScarabAssert.assertUnsignedLong(timestamp);
               UserId sender = this.sender;
               if (sender != null && !sender.valid) {
                  throw new ScarabException("sender is not valid.", 0);
               }
               serializer.writeStartObject();
               serializer.writeStringField("scarab:type", "WIDGET_CARD_CLICK_EVENT");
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
                  RequestId yandexUid = (RequestId) eventSender.yandexUid;
                  if (yandexUid != null) {
                     serializer.writeFieldName("sender.yandexUid");
                     serializer.writeString(yandexUid.value);
                  }
               }
               // name is optional, but the version and its four parts are required: a null version
               // or part throws NullPointerException, which the catch block handles. For example,
               // parts 2, 5, 0 and 14 are written as majorVersion 2, minorVersion 5, revision 0
               // and build 14.
               Application application = (Application) this.additionalInfo;
               if (application != null) {
                  String name = (String) application.a;
                  if (name != null) {
                     serializer.writeFieldName("application.name");
                     serializer.writeString(name);
                  }
                  ApplicationVersion version = (ApplicationVersion) application.b;
                  Long majorVersion = (Long) version.a;
                  serializer.writeFieldName("application.version.majorVersion");
                  serializer.writeNumber(majorVersion.longValue());
                  Long minorVersion = (Long) version.b_2;
                  serializer.writeFieldName("application.version.minorVersion");
                  serializer.writeNumber(minorVersion.longValue());
                  Long revision = (Long) version.c;
                  serializer.writeFieldName("application.version.revision");
                  serializer.writeNumber(revision.longValue());
                  Long build = (Long) version.d;
                  serializer.writeFieldName("application.version.build");
                  serializer.writeNumber(build.longValue());
                  serializer.writeFieldName("application.type");
                  // Always the constant "APPLICATION" whenever an application is present.
                  serializer.writeString("APPLICATION");
               }
               String widgetCardType = this.stage;
               if (widgetCardType != null) {
                  serializer.writeFieldName("widgetCardType");
                  serializer.writeString(widgetCardType);
               }
               String requestId = this.requestId;
               if (requestId != null) {
                  serializer.writeFieldName("requestId");
                  serializer.writeString(requestId);
               }
               // The int position goes straight to the underlying mJsonWriter, with
               // ensureReadyToWrite called first.
               Integer position = (Integer) this.dialogId;
               if (position != null) {
                  serializer.writeFieldName("position");
                  int positionValue = position;
                  serializer.ensureReadyToWrite();
                  serializer.mJsonWriter.value(positionValue);
               }
               serializer.writeEndObject();
            } catch (Exception e) {
               if (throwOnError) {
                  throw e;
               }
               type = null;
               // Report a failure event carrying the raw field values instead.
               try {
                  FailureEventBuilder failure = new FailureEventBuilder(false);
                  if (this.timestamp == null) {
                     BigInteger.valueOf(System.currentTimeMillis());
                  }
                  failure.timestamp = BigInteger.valueOf(System.currentTimeMillis());
                  failure.provider = "MOBILE_SEARCH_APP";
                  failure.diagnosis = e.getMessage();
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
                     // The Application is inserted through its toString form.
                     info.append("\"application\":\"" + (Application) this.additionalInfo + "\"");
                     info.append(",");
                     info.append("\"widgetCardType\":\"" + this.stage + "\"");
                     info.append(",");
                     info.append("\"requestId\":\"" + this.requestId + "\"");
                     info.append(",");
                     info.append("\"position\":\"" + (Integer) this.dialogId + "\"");
                  } catch (Exception ignored) {
                  }
                  String failedInfo = info.append("}").toString();
                  // Reports the failed record with its own type and version 1.
                  failure.failedEventInfo = new YandexApplicationLib("WIDGET_CARD_CLICK_EVENT", 1, failedInfo, 1);
                  failure.serialize(serializer, throwOnError);
                  type = "COMMON_FAILURE_EVENT";
               } catch (Exception ignored) {
               }
            }
            return type;
         }
      }
   }
}
