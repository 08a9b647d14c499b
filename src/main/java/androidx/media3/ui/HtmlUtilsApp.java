package androidx.media3.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.appcompat.content.res.AppCompatResources;
import java.io.File;
import java.util.Locale;

/**
 * The app's build merged its own helpers into media3-ui's HtmlUtils. This class stands in its
 * place: HtmlUtils' two CSS helpers, written anew, then the app's members.
 */
public final class HtmlUtilsApp {

    private HtmlUtilsApp() {}

    // ---- media3-ui's HtmlUtils ----

    /** {@code color} as a CSS rgba() value. */
    public static String toCssRgba(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }

    /** A CSS selector for the elements of class {@code className} and everything inside them. */
    public static String cssAllClassDescendantsSelector(String className) {
        return "." + className + ",." + className + " *";
    }

    // ---- The app's members ----

    public static Drawable getCompatDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static boolean isDarkMode(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** {@code value} in decimal, padded with zeros to {@code count} digits. */
    public static String paddedValue(int count, long value) {
        StringBuilder digits = new StringBuilder(Long.toString(value));
        while (digits.length() < count) {
            digits.insert(0, '0');
        }
        return digits.toString();
    }

    /** The message a malformed-URL failure of {@code url} carries. */
    public static String getInvalidUrlErrorMessage(String url) {
        return "Invalid URL: " + url;
    }

    /** {@code parcelable} written into bytes, which {@link #unmarshall} reads back. */
    public static byte[] marshal(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** The parcelable that {@link #marshal} wrote into {@code bytes}, its class found by {@code classLoader}. */
    public static Parcelable unmarshall(byte[] bytes, ClassLoader classLoader) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(classLoader);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Whether a browser data recovery is under way: its lock file, which the recovery task keeps
     * touching and the completion broadcast deletes, exists in the app's files folder.
     */
    public static boolean isLocked(Context context) {
        return new File(context.getFilesDir(), "recovery.lock").exists();
    }
}
