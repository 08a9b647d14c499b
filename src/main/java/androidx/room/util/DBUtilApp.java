package androidx.room.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import androidx.room.PooledConnection;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's build merged its own helpers into Room's DBUtil facade. This class stands in that
 * facade's place: Room's members hand on to Room's own parts, the app's members follow.
 */
public final class DBUtilApp {

    /** The application component, set once the application has created it. */
    public static Object sProvider;

    private DBUtilApp() {}

    // ---- Room's facade ----

    public static <R> Object internalPerform(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function2<? super PooledConnection, ? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
        return DBUtil__DBUtilKt.internalPerform(db, isReadOnly, inTransaction, block, continuation);
    }

    public static void dropFtsSyncTriggers(SQLiteConnection connection) {
        DBUtil__DBUtilKt.dropFtsSyncTriggers(connection);
    }

    public static void foreignKeyCheck(SQLiteConnection connection, String tableName) {
        DBUtil__DBUtilKt.foreignKeyCheck(connection, tableName);
    }

    public static <R> Object performSuspending(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block, Continuation<? super R> continuation) {
        return DBUtil__DBUtil_androidKt.performSuspending(db, isReadOnly, inTransaction, block, continuation);
    }

    public static <R> R performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil__DBUtil_androidKt.performBlocking(db, isReadOnly, inTransaction, block);
    }

    public static <R> Object performInTransactionSuspending(RoomDatabase db,
            Function1<? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
        return DBUtil__DBUtil_androidKt.performInTransactionSuspending(db, block, continuation);
    }

    public static Object getCoroutineContext(RoomDatabase db, boolean inTransaction,
            Continuation<? super CoroutineContext> continuation) {
        return DBUtil__DBUtil_androidKt.getCoroutineContext(db, inTransaction, continuation);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil__DBUtil_androidKt.query(db, sqLiteQuery, maybeCopy);
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy,
            CancellationSignal signal) {
        return DBUtil__DBUtil_androidKt.query(db, sqLiteQuery, maybeCopy, signal);
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        DBUtil__DBUtil_androidKt.dropFtsSyncTriggers(db);
    }

    public static void foreignKeyCheck(SupportSQLiteDatabase db, String tableName) {
        DBUtil__DBUtil_androidKt.foreignKeyCheck(db, tableName);
    }

    public static int readVersion(File databaseFile) throws IOException {
        return DBUtil__DBUtil_androidKt.readVersion(databaseFile);
    }

    public static CancellationSignal createCancellationSignal() {
        return DBUtil__DBUtil_androidKt.createCancellationSignal();
    }

    public static SQLiteConnection toSQLiteConnection(SupportSQLiteDatabase db) {
        return DBUtil__DBUtil_androidKt.toSQLiteConnection(db);
    }

    // ---- The app's members ----

    /** Whether the app's debug asserts are skipped: a release build skips them. */
    public static boolean assertsAreIgnored() {
        return true;
    }

    /** The action of the pinned Alice shortcut: the package name followed by ".alicePinnedShortcut". */
    public static String makeSearchappAliceShortcutAction(Context context) {
        return context.getPackageName() + ".alicePinnedShortcut";
    }

    /** A map that holds {@code expectedSize} entries without growing. */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) Math.ceil(expectedSize / 0.75));
    }

    /** The drawable drawn into a bitmap of its own size (1x1 where it has none). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
