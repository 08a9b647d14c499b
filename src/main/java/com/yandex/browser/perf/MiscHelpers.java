/*
 * Unrelated static helpers: SQL error reporting, offset arithmetic for mojo decoders and encoders,
 * the rotate-and-add step used by MD5, and shortcuts for intents and preferences. It also holds
 * lookups from small integer codes to names or resource ids, where an unknown code throws
 * NullPointerException through throw null.
 */
package com.yandex.browser.perf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteFullException;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.yazeka.R;

import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;

public abstract class MiscHelpers {
    /**
     * Hands the exception to RedirLogReporter through a callback that casts its argument to
     * RTErrorDelegate, so any other delegate type fails there with ClassCastException.
     */
    public static void reportSqlError(
            SQLiteFullException e, String database, String query, String source, ErrorLevel level) {
        DBUtilApp.assertsAreIgnored();
        RedirLogReporter.logServiceError(database, query, source, level, 
                delegate -> ((RTErrorDelegate) delegate).setStacktrace(e));
    }

    public static String readAndRecalculateIndex(int index,
                                                 int elementSize,
                                                 int baseOffset,
                                                 Decoder decoder,
                                                 boolean isNullable) {
        // Offset is index * elementSize + baseOffset; for example, index 2 with size 8 and base 8
        // reads at 24.
        return decoder.readString(index * elementSize + baseOffset, isNullable);
    }

    public static int encodeAndAdd(int len,
                                   int i,
                                   Encoder encoder,
                                   String pathPrefix,
                                   boolean isDirectory,
                                   int index,
                                   int bitIndex) {
        // Encodes at position len + i and returns the unrelated sum bitIndex + index.
        encoder.encode(len + i, pathPrefix, isDirectory);
        return bitIndex + index;
    }

    /**
     * Sums a, d and c with int wraparound, rotates left by b bits and adds e. For example, a sum
     * of 0x80000001 with b = 1 rotates to 3. With b = 0, Java masks the right shift of 32 down to
     * 0, so the sum passes through unrotated.
     */
    public static int step(int a, int d, int c, int b, int e) {
        int temp = a + d + c;
        return ((temp << b) | (temp >>> (32 - b))) + e;
    }

    /**
     * Ignores o and always throws.
     */
    public static void throwCast(Object o) {
        throw new ClassCastException();
    }

    public static String getScreenName(int index) {
        switch (index) {
            case 1:
                return "browsing";
            case 2:
                return "chat";
            default:
                throw null;
        }
    }

    public static Intent createIntent(Context context, Class cls, String key, String value, String action) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        intent.setAction(action);
        return intent;
    }

    public static Decoder createDecoder(Message message) {
        Decoder decoder = new Decoder(message);
        // Every decoder built here has increaseStackDepth applied once before it is returned.
        decoder.increaseStackDepth();
        return decoder;
    }

    public static void addToPreference(int add, int _const, String sharedPreferenceKey, String valueToRead) {
        // Reads the int under sharedPreferenceKey with add as the default argument, adds _const,
        // and passes the sum and valueToRead to setInt; a stored 4 with _const 1 gives 5.
        CommonPreferences.setInt(CommonPreferences.getInt(sharedPreferenceKey, add) + _const, valueToRead);
    }

    public static int getId(int type) {
        switch (type) {
            case 1:
                return R.id.bro_passman_unlock_type_password_id;
            case 2:
                return R.id.bro_passman_unlock_type_fingerprint_id;
            case 3:
                return R.id.bro_passman_unlock_type_pin_id;
            default:
                throw null;
        }
    }

    /**
     * Only codes 1 to 12 are mapped.
     */
    public static String getMetricsName(int type) {
        switch (type) {
            case 1:
                return "none";
            case 2:
                return "portal";
            case 3:
                return "profile";
            case 4:
                return "innerBrowser";
            case 5:
                return "innerChatBrowser";
            case 6:
                return "suggest";
            case 7:
                return "welcome";
            case 8:
                return "flex";
            case 9:
                return "tabManager";
            case 10:
                return "beta_mode_main";
            case 11:
                return "beta_mode_whitelist";
            case 12:
                return "beta_mode_success";
            default:
                throw null;
        }
    }
}
