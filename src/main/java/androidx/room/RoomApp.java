package androidx.room;

import android.content.Context;
import android.os.StatFs;
import java.io.File;
import java.io.IOException;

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
}
