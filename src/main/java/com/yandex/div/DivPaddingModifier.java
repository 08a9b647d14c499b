/*
 * Holds two strings plus an integer tag recording which source filled them, so one type can act as
 * a QR URL or Wi-Fi record, a player click logger, or a JSON value. Each constructor fixes the tag
 * and the pair: 4 from a barcode URL bookmark, 5 from a Wi-Fi result, 9 and 0 from JSON, or any
 * tag passed in directly. toString and writeToJSON switch on the tag to choose field names. The QR
 * getters and the logging methods read the two strings whatever the tag is.
 */
package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.client.result.WifiParsedResult;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;
import com.yandex.music.log.PlayerLogger;
import com.yandex.qrscanner.model.QrDataModel$Url;
import com.yandex.qrscanner.model.QrDataModel$Wifi;
import com.yandex.report.ReportManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivPaddingModifier implements PlayerLogger, JSONSerializable, QrDataModel$Url, QrDataModel$Wifi {
    /**
     * Tag set by the constructor. Only 0, 1 and 9 get their own toString text, and only 0 gets its
     * own JSON keys; every other tag writes the no-microphone keys.
     */
    public final int classId;
    /**
     * First string: bookmark title, SSID, no-microphone text or padding position, depending on the
     * constructor.
     */
    public final String position;
    /**
     * Second string: URL, password, value or padding size, depending on the constructor.
     */
    public final String size;

    /**
     * The title stays null when the barcode has no URL bookmark, but the URL falls back to an
     * empty string, so getUrl on an object built here never returns null.
     */
    public DivPaddingModifier(Barcode barcode) {
        this.classId = 4;
        Barcode.UrlBookmark url = barcode.getUrl();
        String str = null;
        this.position = url != null ? url.getTitle() : null;
        if (url != null) {
            str = url.getUrl();
        }
        this.size = str == null ? "" : str;
        barcode.getDisplayValue();
    }

    /**
     * A missing password becomes an empty string, while the SSID is kept as the result returns it.
     */
    public DivPaddingModifier(WifiParsedResult wifiParsedResult) {
        this.classId = 5;
        this.position = wifiParsedResult.getSsid();
        String str = wifiParsedResult.getPassword();
        this.size = str == null ? "" : str;
        wifiParsedResult.getDisplayResult();
    }

    /**
     * Sends one report through the "main" reporter, built from the given action word, then tags it
     * with the two strings as state and source. Each PlayerLogger method below passes its own
     * action word.
     */
    public void sendEvent(String str) {
        ReportEventBuilder event = PlayerSpeed$EnumUnboxingLocalUtility.newSyncManager(ReportManager.getReporter("main"), "alice player", "name", str);
        event.addParameter("state", this.position);
        event.addParameter("source", this.size);
        event.send();
    }

    /**
     * Stores the given tag and strings without any checks; with tag 1, toString prints them as
     * "position, size".
     */
    public DivPaddingModifier(String str, String str2, int i) {
        this.classId = i;
        this.position = str;
        this.size = str2;
    }

    /**
     * Both keys must be present and non-empty. If the first string is empty, the failed condition
     * is reported and construction stops by throwing before "value" is even read.
     */
    public DivPaddingModifier(JSONObject jSONObject) {
        this.classId = 9;
        this.position = LeftSheetDelegateApp.readNonNullString("no_microphone_value", jSONObject);
        if (this.position.length() < 1) {
            DivParsingEnvironment$$ExternalSyntheticLambda0.reportCondition("noMicrophoneValue does not meet condition noMicrophoneValue.length() >= 1");
            throw null;
        }
        this.size = LeftSheetDelegateApp.readNonNullString("value", jSONObject);
        if (this.size.length() < 1) {
            DivParsingEnvironment$$ExternalSyntheticLambda0.reportCondition("value does not meet condition value.length() >= 1");
            throw null;
        }
    }

    /**
     * Position is read leniently while size is strict: a read error on position is only logged,
     * but a bad size fails the whole constructor.
     */
    public DivPaddingModifier(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        this.classId = 0;
        try {
            String str;
            String str2;
            try {
                // The reader throws JSONException without declaring it; this lets it be caught.
                if (false) {
                    throw (JSONException) null;
                }
                str = LeftSheetDelegateApp.readString("position", jSONObject);
            } catch (JSONException e) {
                parsingErrorLogger.logError(e);
                str = null;
            }
            // An absent, unreadable or unknown position such as "center" falls back to "left", so
            // this field always ends up as "left" or "right".
            if ("left".equals(str)) {
                this.position = "left";
            } else if ("right".equals(str)) {
                this.position = "right";
            } else {
                this.position = "left";
            }
            // Size must be one of the nine listed words. For example, "big" raises a JSONException
            // with the text "big is not a valid value of size".
            String readNonNullString = LeftSheetDelegateApp.readNonNullString("size", jSONObject);
            if ("zero".equals(readNonNullString)) {
                str2 = "zero";
            } else if ("xxs".equals(readNonNullString)) {
                str2 = "xxs";
            } else if ("xs".equals(readNonNullString)) {
                str2 = "xs";
            } else if ("s".equals(readNonNullString)) {
                str2 = "s";
            } else if ("m".equals(readNonNullString)) {
                str2 = "m";
            } else if ("l".equals(readNonNullString)) {
                str2 = "l";
            } else if ("xl".equals(readNonNullString)) {
                str2 = "xl";
            } else if ("xxl".equals(readNonNullString)) {
                str2 = "xxl";
            } else if ("match_parent".equals(readNonNullString)) {
                str2 = "match_parent";
            } else {
                throw new JSONException(readNonNullString.concat(" is not a valid value of size"));
            }
            this.size = str2;
        } catch (Throwable undeclared) {
            // Passes any failure, including the checked JSONException, to the caller unchanged and
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Tag 0 prints the position and size fields, tag 9 prints the same two strings under the
        // no-microphone names, and other tags fall back to the default object text.
        switch (this.classId) {
            case 0:
                StringBuilder sb = new StringBuilder();
                DivAction$$ExternalSyntheticOutline0.appendField(sb, "position", "=", this.position, "; ");
                sb.append("size");
                sb.append("=");
                sb.append(this.size);
                sb.append("; ");
                return sb.toString();
            case 1:
                return this.position + ", " + this.size;
            case 9:
                StringBuilder sb2 = new StringBuilder();
                DivAction$$ExternalSyntheticOutline0.appendField(sb2, "noMicrophoneValue", "=", this.position, "; ");
                sb2.append("value");
                sb2.append("=");
                sb2.append(this.size);
                sb2.append("; ");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public JSONObject writeToJSON() {
        // Only tag 0 writes "position" and "size"; every other tag, including 4 and 5, writes the
        // two strings under "no_microphone_value" and "value".
        switch (this.classId) {
            case 0:
                JSONObject jSONObject = new JSONObject();
                LeftSheetDelegateApp.write(jSONObject, "position", this.position);
                LeftSheetDelegateApp.write(jSONObject, "size", this.size);
                return jSONObject;
            default:
                JSONObject jSONObject2 = new JSONObject();
                LeftSheetDelegateApp.write(jSONObject2, "no_microphone_value", this.position);
                LeftSheetDelegateApp.write(jSONObject2, "value", this.size);
                return jSONObject2;
        }
    }

    /**
     * The QR getters reuse the pair: the first string serves as title or SSID, and the second as
     * URL or password.
     */
    @Override // com.yandex.qrscanner.model.QrDataModel$Url
    public String getTitle() {
        return this.position;
    }

    @Override // com.yandex.qrscanner.model.QrDataModel$Url
    public String getUrl() {
        return this.size;
    }

    @Override // com.yandex.qrscanner.model.QrDataModel$Wifi
    public String getPassword() {
        return this.size;
    }

    @Override // com.yandex.qrscanner.model.QrDataModel$Wifi
    public String getSsid() {
        return this.position;
    }

    /**
     * Every logging method sends one event that differs only in its action word: close, next,
     * open, pause, play or show.
     */
    @Override // com.yandex.music.log.PlayerLogger
    public void logCloseClicked() {
        sendEvent("close");
    }

    @Override // com.yandex.music.log.PlayerLogger
    public void logNextClicked() {
        sendEvent("next");
    }

    @Override // com.yandex.music.log.PlayerLogger
    public void logOpenContentClicked() {
        sendEvent("open");
    }

    @Override // com.yandex.music.log.PlayerLogger
    public void logPauseClicked() {
        sendEvent("pause");
    }

    @Override // com.yandex.music.log.PlayerLogger
    public void logPlayClicked() {
        sendEvent("play");
    }

    @Override // com.yandex.music.log.PlayerLogger
    public void logShow() {
        sendEvent("show");
    }

    /**
     * No description is kept for either QR role, so this always returns null.
     */
    @Override // com.yandex.qrscanner.model.QrDataModel$GenericData
    public String getDescription() {
        return null;
    }

    // The kotlin.time.InstantParseResult role (toInstant's parse failure) was cut: no file creates
    // it, and kotlin's InstantParseResult is not visible outside the standard library.

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // through undeclared. The RuntimeException return type lets callers write "throw
        // rethrow(x)", which ends the branch for the compiler.
        throw (T) thrown;
    }
}
