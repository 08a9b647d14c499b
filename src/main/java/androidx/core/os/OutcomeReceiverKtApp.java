package androidx.core.os;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.OutcomeReceiver;
import android.view.View;
import android.view.ViewStub;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * The app's build merged its own helpers into core-ktx's OutcomeReceiverKt facade, which Java
 * callers name. This class stands in that facade's place: core-ktx's member, then the app's.
 */
public final class OutcomeReceiverKtApp {

    private OutcomeReceiverKtApp() {}

    // ---- core-ktx's OutcomeReceiverKt ----

    public static <R, E extends Throwable> OutcomeReceiver<R, E> asOutcomeReceiver(Continuation<? super R> continuation) {
        return new ContinuationOutcomeReceiver<>(continuation);
    }

    // ---- The app's members ----

    /**
     * The country forced from the debug panel, or null. No file sets one (the panel's country
     * setting is in no file), so nothing is forced and callers keep their own order of sources.
     */
    public static String getDebugPanelForcedCountry() {
        return null;
    }

    /**
     * The country a feature forces over {@code storedCountryCode} (auto detection on or off), or
     * null. No feature in the tree forces one, so callers fall back to the stored code.
     */
    public static String getForcedCountryByFeature(String storedCountryCode, boolean autoDetectionEnabled) {
        return null;
    }

    /** The distance between the points (x1, y1) and (x2, y2). */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** A new matrix that undoes {@code matrix} (the identity where it can't be undone). */
    public static Matrix inverted(Matrix matrix) {
        Matrix result = new Matrix();
        matrix.invert(result);
        return result;
    }

    /** The pairs whose values aren't null, in their order. */
    public static Map<String, Object> mapOfNotNullValues(Pair<String, ?>... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Pair<String, ?> pair : pairs) {
            if (pair.getSecond() != null) {
                map.put(pair.getFirst(), pair.getSecond());
            }
        }
        return map;
    }

    /**
     * The view that the stub {@code stubId} under {@code parent} inflates to: the stub is
     * inflated the first time, the view {@code inflatedId} found after that.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T create(View parent, int stubId, int inflatedId) {
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).setInflatedId(inflatedId);
            return (T) ((ViewStub) stub).inflate();
        }
        return (T) parent.findViewById(inflatedId);
    }

    /**
     * {@code points} mapped through {@code matrix}: the same point objects where {@code inPlace},
     * else new ones.
     */
    public static PointF[] mapPointsInternal(Matrix matrix, boolean inPlace, PointF[] points) {
        float[] coordinates = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            coordinates[2 * i] = points[i].x;
            coordinates[2 * i + 1] = points[i].y;
        }
        matrix.mapPoints(coordinates);
        PointF[] result = inPlace ? points : new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            if (inPlace) {
                result[i].set(coordinates[2 * i], coordinates[2 * i + 1]);
            } else {
                result[i] = new PointF(coordinates[2 * i], coordinates[2 * i + 1]);
            }
        }
        return result;
    }

    /** Room's schema of table {@code tableName} as the database behind {@code connection} holds it. */
    public static androidx.room.util.TableInfo read(String tableName, androidx.sqlite.SQLiteConnection connection) {
        return androidx.room.util.TableInfo.Companion.read(connection, tableName);
    }
}
