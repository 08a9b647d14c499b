package androidx.core.os;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * The app's build merged its own helpers into core's BundleCompat. This class stands in its
 * place: BundleCompat's members, written anew on the platform's typed getters, then the app's.
 */
public final class BundleCompatApp {

    private BundleCompatApp() {}

    // ---- core's BundleCompat ----

    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        return in.getParcelable(key, clazz);
    }

    public static Parcelable[] getParcelableArray(Bundle in, String key, Class<? extends Parcelable> clazz) {
        return in.getParcelableArray(key, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getParcelableArrayList(Bundle in, String key, Class<? extends T> clazz) {
        return (ArrayList<T>) in.getParcelableArrayList(key, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> SparseArray<T> getSparseParcelableArray(Bundle in, String key, Class<? extends T> clazz) {
        return (SparseArray<T>) in.getSparseParcelableArray(key, clazz);
    }

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }

    public static <T extends Serializable> T getSerializable(Bundle in, String key, Class<T> clazz) {
        return in.getSerializable(key, clazz);
    }

    // ---- The app's members ----

    /** The drawable resource {@code id} as a painter, for a composition's explicit composer. */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether every one of {@code permissions} is granted. */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for {@code permissions} at once, with no rationale shown first. */
    public static void requestStraightAway(int requestCode, Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Closes {@code closeable}, where there is one, and ignores a failure to close. */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing more can be done with it.
        }
    }

    /** The string under {@code key}, or an empty one where the payload has none. */
    public static String getRequiredString(String key, JSONObject payload) {
        return payload.optString(key, "");
    }

    /** The colour the theme gives {@code attr}. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** The map's entries as a bundle, each value put by its type as bundleOf puts it; null gives an empty bundle. */
    @SuppressWarnings("unchecked")
    public static Bundle toBundle(java.util.Map<String, ?> map) {
        if (map == null) {
            return new Bundle();
        }
        kotlin.Pair<String, Object>[] pairs = new kotlin.Pair[map.size()];
        int i = 0;
        for (java.util.Map.Entry<String, ?> entry : map.entrySet()) {
            pairs[i++] = new kotlin.Pair<>(entry.getKey(), entry.getValue());
        }
        return BundleKt.bundleOf(pairs);
    }

    /** Whether the system forces a voice interaction package (a non-empty platform setting). */
    public static boolean hasForceVoiceInteractionPackage() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_forceVoiceInteractionServicePackage", "string", "android");
        return id != 0 && !TextUtils.isEmpty(system.getString(id));
    }

    /** Whether this app is the one the user chose as the device's assistant. */
    public static boolean isActiveAssistant(Context context) {
        String assistant = Settings.Secure.getString(context.getContentResolver(), "assistant");
        ComponentName component = TextUtils.isEmpty(assistant) ? null : ComponentName.unflattenFromString(assistant);
        return component != null && context.getPackageName().equals(component.getPackageName());
    }

    /** The activity library's own check whether the system photo picker is there (merged here by the build). */
    public static boolean isSystemPickerAvailable$activity_release() {
        return androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.Companion.isSystemPickerAvailable$activity_release();
    }

    /** Rotates pixel coordinates of a srcWidth x srcHeight frame by rotation degrees into a dstWidth x dstHeight one. */
    public static Matrix computeRealRotationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-srcWidth / 2f, -srcHeight / 2f);
        matrix.postRotate(rotation);
        matrix.postTranslate(dstWidth / 2f, dstHeight / 2f);
        return matrix;
    }
}
