/*
 * A single class whose behaviour depends on the tag "$r8$classId", which each constructor sets to
 * a fixed value and which reuses the four generic fields with different types per variant. Tag 1
 * acts as an Android permission delegate: a weakly held Activity, a Handler and a SparseArray of
 * pending requests keyed by request code, with "denied" flags kept in app shared preferences. Tag
 * 6 is a JSON-serializable record of description, rate, semaphore colour and URL. Tag 3 carries a
 * response body as bytes or a stream, tag 5 wraps a switch preference, and tag 2 forwards
 * detection results through a Handler.
 */
package melvirix.parser.exception;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import com.yandex.yazeka.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function3;

import okhttp3.Headers;

import org.chromium.base.Log;
import org.chromium.ui.KeyboardUtils$1;
import org.chromium.ui.permissions.AndroidPermissionDelegate;
import org.chromium.ui.permissions.AndroidPermissionDelegateWithRequester$PermissionRequestInfo;
import org.chromium.ui.permissions.PermissionCallback;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.mt.image_recognizer.DetectionCallback;
import ru.yandex.mt.image_recognizer.ImageRecognizerConfig;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.mt.network.NetworkResponse;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$Setting;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

import yads.mx$$ExternalSyntheticLambda0;

public final class ParserState implements AndroidPermissionDelegate, DetectionCallback, NetworkResponse, JSONSerializable {
    /**
     * Chooses the variant; toString branches on it, and the casts in other methods assume the
     * fields were filled by the matching constructor.
     */
    public final int $r8$classId;
    public Object tokenStack;
    public int position;
    public Object expr;
    public Object builder;

    public ParserState(ArrayDeque tokenStack, StringBuilder builder, String expr, int position) {
        this.$r8$classId = 0;
        this.tokenStack = tokenStack;
        this.builder = builder;
        this.expr = expr;
        this.position = position;
    }

    public ParserState(WeakReference weakReference) {
        this.$r8$classId = 1;
        this.tokenStack = new Handler();
        this.builder = new SparseArray();
        this.expr = weakReference;
    }

    /**
     * Builds the tag-6 record; "description" is kept only when it is absent or non-empty, so "" is
     * stored as null, and a JSONException while reading it is only logged. Failures reading the
     * other keys propagate through rethrow$.
     */
    public ParserState(JSONObject json, MordaConfigModule$$ExternalSyntheticLambda3 errorLogger) {
        String str = null;
        this.$r8$classId = 6;
        String yellow = "yellow";
        try {
            try {
                String readString = LeftSheetDelegateApp.readString("description", json);
                if (readString == null || readString.length() >= 1) {
                    str = readString;
                }
            } catch (JSONException e) {
                errorLogger.logError(e);
            }

            this.expr = str;
            this.position = LeftSheetDelegateApp.readNonNullInteger("rate", json);
            // Only "red", "yellow" or "green" are accepted; for example "blue" throws "blue is not
            // a valid value of semaphoreColor".
            String readNonNullString = LeftSheetDelegateApp.readNonNullString("semaphoreColor", json);
            if ("red".equals(readNonNullString)) {
                this.tokenStack = "red";
            } else if (yellow.equals(readNonNullString)) {
                this.tokenStack = yellow;
            } else if ("green".equals(readNonNullString)) {
                this.tokenStack = "green";
            } else {
                throw new JSONException(readNonNullString.concat(" is not a valid value of semaphoreColor"));
            }
            this.builder = LeftSheetDelegateApp.readNonNullUri("url", json);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Decides in order: granted gives true, revoked by policy gives false, rationale shown gives
     * true and clears the stored denial, otherwise true unless a denial flag was stored earlier.
     */
    @Override
    public final boolean canRequestPermission(String permission) {
        if (hasPermission(permission)) {
            return true;
        }
        if (isPermissionRevokedByPolicy(permission)) {
            return false;
        }
        Activity activity = (Activity) ((WeakReference) this.expr).get();
        // A collected Activity counts as "no rationale", so the answer then rests on the stored
        // flag alone.
        boolean shouldShowRequestPermissionRationale = activity == null ? false : activity.shouldShowRequestPermissionRationale(permission);
        SharedPreferences appSharedPreferences = Log.getAppSharedPreferences();
        if (shouldShowRequestPermissionRationale) {
            SharedPreferences.Editor edit = appSharedPreferences.edit();
            edit.remove(PermissionPrefs.getPermissionWasDeniedKey(permission));
            edit.apply();
            return true;
        }
        return !appSharedPreferences.getBoolean(PermissionPrefs.getPermissionWasDeniedKey(permission), false);
    }

    /**
     * Only the byte-array constructor sets tokenStack, so a stream-backed or empty response
     * reaches the "Data is not present!" branch and returns null.
     */
    public String getText() throws UnsupportedEncodingException {
        byte[] data = (byte[]) this.tokenStack;
        if (data != null) {
            return new String(data, DEFAULT_CHARSET);
        }
        mx$$ExternalSyntheticLambda0.m$1("Data is not present!");
        return null;
    }

    /**
     * Checks against the application context for this process's pid and uid.
     */
    @Override
    public final boolean hasPermission(String permission) {
        Context context = Log.sApplicationContext;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        // Stays -1 if checkPermission throws, so such an error is reported as not granted.
        int result = -1;
        try {
            result = context.checkPermission(permission, myPid, myUid);
        } catch (RuntimeException e) {
        }
        // 0 is PackageManager.PERMISSION_GRANTED; a grant also wipes any remembered denial so
        // later checks start fresh.
        boolean granted = result == 0;
        if (granted) {
            SharedPreferences.Editor edit = Log.getAppSharedPreferences().edit();
            edit.remove(PermissionPrefs.getPermissionWasDeniedKey(permission));
            edit.apply();
        }
        return granted;
    }

    @Override
    public final boolean isPermissionRevokedByPolicy(String permission) {
        // Returns false when the Activity has been collected, rather than treating the permission
        // as revoked.
        Context context = (Activity) ((WeakReference) this.expr).get();
        if (context == null) {
            return false;
        }
        return context.getPackageManager().isPermissionRevokedByPolicy(permission, context.getPackageName());
    }

    /**
     * Hands the result to the stored Handler so the runnable runs on that Handler's thread.
     */
    @Override
    public final void onDetectionResult(ImageRecognizerResult.Data data) {
        ((Handler) this.builder).post(new DetectionResultRunnable(this, data));
    }

    /**
     * Request codes run 1000 to 1099 and wrap: with position 99 the code is 1099 and position
     * becomes 0, so at most 100 outstanding requests get distinct keys.
     */
    @Override
    public final void requestPermissions(String[] permissions, PermissionCallback callback) {
        int current = this.position;
        int requestCode = current + 1000;
        this.position = (current + 1) % 100;
        SparseArray sparseArray = (SparseArray) this.builder;
        // Registered before asking the Activity so the entry exists when the result arrives under
        // requestCode.
        sparseArray.put(requestCode, new AndroidPermissionDelegateWithRequester$PermissionRequestInfo(this, permissions, callback));
        Activity activity = (Activity) ((WeakReference) this.expr).get();
        // Without an Activity the entry is removed and the callback work is posted to the Handler
        // instead of running inside this call.
        if (activity == null) {
            sparseArray.delete(requestCode);
            ((Handler) this.tokenStack).post(new KeyboardUtils$1(this, permissions, callback, 3));
            return;
        }
        activity.requestPermissions(permissions, requestCode);
        // Stores the request time when POST_NOTIFICATIONS is among the permissions; the loop stops
        // at the first match, so the timestamp is written at most once.
        for (String permission : permissions) {
            if (TextUtils.equals(permission, "android.permission.POST_NOTIFICATIONS")) {
                Log.getAppSharedPreferences().edit().putLong("AndroidPermissionRequestTimestamp::android.permission.POST_NOTIFICATIONS", System.currentTimeMillis()).apply();
                return;
            }
        }
    }

    /**
     * Only tag 6 has a custom form, "description=...; rate=...; semaphoreColor=...; url=...; ";
     * every other tag uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.$r8$classId) {
            case 6:
                StringBuilder sb = new StringBuilder();
                DivAction$$ExternalSyntheticOutline0.m(sb, "description", "=", (String) this.expr, "; ");
                Integer num = this.position;

                sb.append("rate");
                sb.append("=");
                sb.append(num);
                sb.append("; ");
                DivAction$$ExternalSyntheticOutline0.m(sb, "semaphoreColor", "=", (String) this.tokenStack, "; ");
                Uri uri = (Uri) this.builder;
                sb.append("url");
                sb.append("=");
                sb.append(uri);
                sb.append("; ");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Mirrors the JSON constructor's keys; "description" is left out when null, so reading the
     * output back yields null again.
     */
    @Override
    public final JSONObject writeToJSON() {
        try {
            JSONObject json = new JSONObject();
            String str = (String) this.expr;
            if (str != null) {
                LeftSheetDelegateApp.write(json, "description", str);
            }
            json.put("rate", this.position);
            LeftSheetDelegateApp.write(json, "semaphoreColor", (String) this.tokenStack);
            LeftSheetDelegateApp.write(json, "url", (Uri) this.builder);
            return json;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Tag 4 sets no fields; all of them stay null or zero.
     */
    public ParserState() {
        this.$r8$classId = 4;
    }

    public ParserState(String expr, int position, InputStream inputStream, Headers headers) {
        this.$r8$classId = 3;
        this.expr = expr;
        this.position = position;
        this.tokenStack = null;
        this.builder = inputStream;
    }

    public ParserState(String expr, int position, Headers headers, int i) {
        this.$r8$classId = 3;
        this.expr = expr;
        this.position = position;
        this.tokenStack = null;
        this.builder = null;
    }

    /**
     * position holds the icon size in pixels; the preference is not persisted, so its checked
     * state comes only from the explicit value or, when that is null, the setting's mDefaultValue.
     */
    public ParserState(String key, String title, Context context, TopicsSettings$Setting setting, Boolean checked) {
        this.$r8$classId = 5;
        this.tokenStack = context;
        this.builder = setting;
        this.position = context.getResources().getDimensionPixelSize(R.dimen.sync_settings_icon_size);
        SwitchPreferenceCompat switchPreferenceCompat = new SwitchPreferenceCompat(context);
        switchPreferenceCompat.setPersistent(false);
        switchPreferenceCompat.setKey(key);
        switchPreferenceCompat.setTitle(title);
        this.expr = switchPreferenceCompat;
        switchPreferenceCompat.setChecked(checked == null ? setting.mDefaultValue : checked.booleanValue());
    }

    /**
     * The only tag-3 constructor that sets tokenStack, which is what getText reads.
     */
    public ParserState(String expr, int position, byte[] data, Headers headers) {
        this.$r8$classId = 3;
        this.expr = expr;
        this.position = position;
        this.tokenStack = data;
        this.builder = null;
    }

    /**
     * Tag 2 stores the Handler in builder, the field onDetectionResult posts to.
     */
    public ParserState(int position, ImageRecognizerConfig imageRecognizerConfig, Handler handler, Function3<? super Integer, ? super ImageRecognizerConfig, ? super ImageRecognizerResult.Data, Unit> callback) {
        this.$r8$classId = 2;
        this.tokenStack = imageRecognizerConfig;
        this.position = position;
        this.expr = callback;
        this.builder = handler;
    }

    /**
     * Throws any Throwable, checked or not, without wrapping or declaring it; the return type only
     * lets callers write "throw rethrow$(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
