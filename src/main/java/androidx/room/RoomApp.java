package androidx.room;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;
import android.widget.RemoteViews;
import com.yandex.passport.common.properties.CommonWebProperties;
import com.yandex.passport.internal.properties.WebAmProperties;
import java.io.File;
import java.io.IOException;
import kotlin.ranges.IntRange;

/**
 * The app's build merged its own file helpers into Room's entry object. This class stands in its
 * place: Room's database builders, then the app's helpers.
 */
public final class RoomApp {

    public static final RoomApp INSTANCE = new RoomApp();

    public static final String LOG_TAG = "ROOM";

    public static final String MASTER_TABLE_NAME = "room_master_table";

    private static final String TEMPORARY_SUFFIX = ".temporary";

    private RoomApp() {}

    // ---- Room's builders ----

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass,
            String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying"
                    + " to create an in memory database, use RoomApp.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> inMemoryDatabaseBuilder(Context context,
            Class<T> klass) {
        return new RoomDatabase.Builder<>(context, klass, null);
    }

    // ---- The app's file helpers ----

    /** The parts joined into one path, each after the one before it. */
    public static String joinFilePath(String... parts) {
        File path = new File(parts.length > 0 ? parts[0] : "");
        for (int i = 1; i < parts.length; i++) {
            path = new File(path, parts[i]);
        }
        return path.getPath();
    }

    /** Deletes {@code file} where it exists; a folder goes with everything in it. */
    public static void delete(File file) {
        if (file.isDirectory()) {
            deleteDir(file);
        } else {
            file.delete();
        }
    }

    /** Deletes {@code dir} with everything in it. */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        dir.delete();
    }

    /** The bytes free to this app on the storage that holds {@code path}. */
    public static long getAvailableBytes(String path) {
        return new StatFs(path).getAvailableBytes();
    }

    /** Gives a "NAME.temporary" file its final NAME, in place of any file already there. */
    public static File renameTemporaryFile(File file) throws IOException {
        String path = file.getPath();
        File target = new File(path.endsWith(TEMPORARY_SUFFIX)
                ? path.substring(0, path.length() - TEMPORARY_SUFFIX.length()) : path);
        if ((target.exists() && !target.delete()) || !file.renameTo(target)) {
            throw new IOException("Cannot rename " + file + " to " + target);
        }
        return target;
    }

    /** {@code value} moved from the {@code from} scale onto the {@code to} scale, rounded. */
    public static int translateRange(int value, IntRange from, IntRange to) {
        float fraction = (value - from.getFirst()) / (float) (from.getLast() - from.getFirst());
        return to.getFirst() + Math.round(fraction * (to.getLast() - to.getFirst()));
    }

    /** A one-line text view of {@code packageName} showing {@code text}. */
    public static RemoteViews simpleRemoteViews(String packageName, String text) {
        RemoteViews views = new RemoteViews(packageName, android.R.layout.simple_list_item_1);
        views.setTextViewText(android.R.id.text1, text);
        return views;
    }

    /** Opens the settings screen {@code action} for this app; throws where no screen handles it. */
    public static void tryOpenSettings(Activity activity, String action) {
        activity.startActivity(new Intent(action, Uri.parse("package:" + activity.getPackageName())));
    }

    /** Opens MIUI's permission editor for this app, where the device has one. */
    public static void tryOpenMiuiPermissionActivity(Activity activity) {
        try {
            activity.startActivity(new Intent("miui.intent.action.APP_PERM_EDITOR")
                    .putExtra("extra_pkgname", activity.getPackageName()));
        } catch (ActivityNotFoundException e) {
            // Not a MIUI device: there is no other screen to open.
        }
    }

    /**
     * The web login settings the web screens read: the three fields both classes share, plus the
     * bundle-cache flag. Without settings, CommonWebProperties' declared defaults are used.
     */
    public static CommonWebProperties toCommonWebProperties(WebAmProperties webAmProperties, boolean useBundleCache) {
        if (webAmProperties == null) {
            return new CommonWebProperties(null, true, false, useBundleCache);
        }
        return new CommonWebProperties(webAmProperties.getTestId(), webAmProperties.getIgnoreBackToNativeFallback(),
                webAmProperties.isClearCookiesBeforeAuthorization(), useBundleCache);
    }
}
