/*
 * Holds one immutable string and a role number, classId, that decides how the instance behaves
 * where the roles differ; getPhoneNumber, getText and getValue all return that same string. The
 * constructors fill it from a fixed default, a caller's value, a barcode's phone number, a JSON
 * "text" field, or a tag decorated according to the role, and parse builds one from bytes read out
 * of a ParsableByteArray. The static formatters build "prefix : message" strings, and the logging
 * methods pass value as the prefix after checking the log level. toString and logWarning are the
 * methods that branch on classId.
 */
package com.yandex.xplat.xflags;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.util.ParsableByteArray;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.browser.search.WebSearchSource;
import com.yandex.qrscanner.model.QrDataModel$PhoneNumber;
import com.yandex.qrscanner.model.QrDataModel$Text;

import java.util.IllegalFormatException;
import java.util.Locale;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

import org.json.JSONObject;

public final class Version implements WebSearchSource, QrDataModel$PhoneNumber, QrDataModel$Text, NumberConsumptionError, JSONSerializable {
    // Selects which of the merged roles this instance plays.
    public final int classId;
    /**
     * Set once by each constructor and read by every accessor, the JSON writer and the log
     * methods.
     */
    public final String value;

    public Version() {
        this.classId = 11;
        this.value = "yandex-weather-native-android/";
    }

    /**
     * Stores the value and the given role number as they are; parse creates its result through
     * this constructor with role 1.
     */
    public Version(String value, int flags, boolean flag) {
        this.classId = flags;
        this.value = value;
    }

    /**
     * Uses an empty string when the barcode has no phone or the phone has no number, so value is
     * never null for this role.
     */
    public Version(Barcode barcode) {
        this.classId = 6;
        Barcode.Phone phone = barcode.getPhone();
        String number;
        if (phone != null) {
            number = phone.getNumber();
        } else {
            number = null;
        }
        this.value = number == null ? "" : number;
        barcode.getDisplayValue();
    }

    /**
     * Rejects a text of length zero, so a role-9 instance always holds at least one character; for
     * example {"text":""} throws IllegalArgumentException.
     */
    public Version(JSONObject object) {
        this.classId = 9;
        this.value = LeftSheetDelegateApp.readNonNullString("text", object);
        if (this.value.length() < 1) {
            throw new IllegalArgumentException("text does not meet condition text.length() >= 1");
        }
    }

    /**
     * Role 5 wraps the tag in a fixed prefix and suffix. Role 4 and any other role put the current
     * process's UID and PID in front of it, so UID 10123, PID 4567 and tag "Net" give "UID:
     * [10123]  PID: [4567] Net".
     */
    public Version(String tag, int classId) {
        this.classId = classId;
        switch (classId) {
            case 4:
                this.value = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                        .concat(tag);
                return;
            case 5:
                this.value = "yandex" + tag + "_touch_native";
                return;
            default:
                this.value = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                        .concat(tag);
                return;
        }
    }

    // Builds a codec string such as "dvhe.05.06" from the profile and level bits.
    public static Version parse(ParsableByteArray array) {
        // Skips two bytes; the next byte carries the profile in its top seven bits and the level's
        // sixth bit in its lowest bit.
        array.skipBytes(2);
        int readUnsignedByte = array.readUnsignedByte();
        int profile = readUnsignedByte >> 1;
        // The level's low five bits come from bits 3 to 7 of the following byte. For example,
        // bytes 0x0B and 0x30 give profile 11>>1 = 5 and level (48>>3)&0x1f = 6 OR 1<<5 = 38, so
        // the result is "dvhe.05.38".
        int level = ((array.readUnsignedByte() >> 3) & 0x1f) | ((readUnsignedByte & 1) << 5);
        String codec;
        // Profiles 4, 5, 7 and 8 share one prefix, and 9 and 10 each have their own; any other
        // profile makes parse return null.
        if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
            if (profile == 9) {
                codec = "dvav";
            } else {
                if (profile != 10) {
                    return null;
                }
                codec = "dav1";
            }
        } else {
            codec = "dvhe";
        }
        // Numbers below 10 get a leading zero, so profile 5 with level 6 becomes ".05.06", while
        // profile 10 stays ".10".
        String codecs = codec + (profile < 10 ? ".0" : ".") + profile + (level < 10 ? ".0" : ".") + level;
        return new Version(codecs, 1, false);
    }

    /**
     * Formats only when arguments are given, so a message that contains a stray % but has no
     * arguments passes through unchanged. If the pattern does not fit the arguments, the error is
     * logged and the raw message is kept with the arguments appended in brackets. For example, "a
     * %d" with "x" gives "prefix : a [x]" with the %d still in place, that is "prefix : a %d [x]".
     */
    public static String formatMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + message;
    }

    public static String formatMessageWithPrefix(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + message;
    }

    /**
     * Each log method checks the level first, so no formatting work happens when that level is
     * off.
     */
    public void logDebug(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", formatMessageWithPrefix(this.value, message, args));
        }
    }

    public void logError(RemoteException e, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", formatMessageWithPrefix(this.value, message, args), e);
        }
    }

    public void logInfo(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(this.value, message, args));
        }
    }

    /**
     * Role 3 writes the message at info level rather than warning level.
     */
    public void logWarning(String message, Object... args) {
        switch (this.classId) {
            case 3:
                if (Log.isLoggable("PlayCore", Log.INFO)) {
                    Log.i("PlayCore", formatMessageWithPrefix(this.value, message, args));
                }
                return;
            default:
                // The message is formatted but not written out.
                if (Log.isLoggable("PlayCore", Log.WARN)) {
                    formatMessage(this.value, message, args);
                }
                return;
        }
    }

    /** A bare value has nothing to describe it beyond itself. */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return value;
    }

    @Override
    public String getText() {
        return value;
    }

    /**
     * Quotes value as the text that was expected; for example, value "ab" gives "expected 'ab'".
     */
    @Override
    public String errorMessage() {
        return "expected '" + value + '\'';
    }

    /**
     * Writes value under the same "text" key that the JSON constructor reads.
     */
    @Override
    public JSONObject writeToJSON() {
        JSONObject object = new JSONObject();
        LeftSheetDelegateApp.write(object, "text", value);
        return object;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Only roles 5 and 9 have their own text; for example, role 9 with value "hi" gives "text=hi;
     * ".
     */
    @Override
    public String toString() {
        switch (classId) {
            case 5:
                return value;
            case 9:
                return "text=" + value + "; ";
            default:
                return super.toString();
        }
    }
}
