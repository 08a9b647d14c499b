/*
 * Static helpers for unrelated jobs: turning a metrics event into JSON, printing a slice of an
 * object array, parsing a size string by its last character, building colour and size text spans
 * from theme attributes and dimension resources, walking string multi-maps, getting a record
 * editor from a datasync snapshot, reading command-line switches, deciding whether an HTTP
 * response may be cached, and clearing array ranges. The methods are independent, except that
 * createColorSpan and createSizeSpan go through getAttrColor and getDimen, and toJson uses rethrow
 * to pass on failures unchanged. They keep no state of their own.
 */
package melvirix.parser.util;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.datasync.editor.CollectionEditor;
import com.yandex.datasync.editor.RecordEditor;
import com.yandex.datasync.internal.model.RecordChangeType;
import com.yandex.datasync.wrappedModels.Collection;
import com.yandex.datasync.wrappedModels.Snapshot;

import io.ktor.util.StringValues;

import java.util.List;
import java.util.Map;

import kotlin.collections.AbstractMutableList;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import ru.rustore.sdk.metrics.MetricsEvent;
import ru.yandex.mt.ui.UiUtils;

public abstract class SizeUtilsKt {
    /**
     * Every key and value of eventData is cast to String, so a non-String entry fails with
     * ClassCastException, which is then rethrown.
     */
    public static String toJson(MetricsEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", event.eventName);
            JSONObject data = new JSONObject();
            for (Map.Entry<?, ?> entry : event.eventData.entrySet()) {
                data.put((String) entry.getKey(), (String) entry.getValue());
            }
            json.put("data", data);
            json.put("time", event.eventTime);
            return json.toString(0);
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Covers array[offset] to array[offset + length - 1], so the caller must keep offset + length
     * within the array; offset 1 and length 2 over {1, 2, 3} give "[2, 3]", and length 0 gives
     * "[]".
     */
    public static final String _access$subarrayContentToString(Object[] array, int offset, int length,
            AbstractMutableList thisCollection) {
        // Three characters per element plus the two brackets is only an initial capacity; longer
        // elements just grow the builder.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            // Avoid endless recursion when the list contains itself.
            if (element == thisCollection) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }

    public static final Size asSize(String value) {
        // The last character picks the unit, and an empty string fails here before any parsing.
        char unit = StringsKt.last(value);
        String subv = Fragment$5$$ExternalSyntheticOutline0.m(1, 0, value);
        if (unit == '%')
            return new Percents(Float.parseFloat(subv));
        else if (unit == 'p')
            return new Points(Float.parseFloat(subv));
        else if (unit == 'x')
            return new Pixels(Float.parseFloat(subv));
        // With no recognised suffix the whole string is parsed, so "12" gives Points(12.0), while
        // a trailing letter such as 'q' makes parseFloat throw NumberFormatException.
        return new Points(Float.parseFloat(value));
    }

    public static final ForegroundColorSpan createColorSpan(Context context, int attr) {
        return new ForegroundColorSpan(getAttrColor(context, attr));
    }

    public static final AbsoluteSizeSpan createSizeSpan(Context context, int dimenRes) {
        return new AbsoluteSizeSpan(getDimen(context, dimenRes));
    }

    public static void forEach(StringValues values, Function2 action) {
        for (Map.Entry<?, ?> entry : values.entries()) {
            action.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    public static final int getAttrColor(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        // The TypedValue comes from a static field and is not a fresh one, so every call
        // overwrites the same object.
        TypedValue typedValue = UiUtils.STYLE_ATTR_VALUE;
        // Passing true follows attribute references through to the final value before data is
        // read.
        if (theme.resolveAttribute(attr, typedValue, true)) {
            return typedValue.data;
        }
        // Opaque black when the attribute can't be resolved.
        return 0xFF000000;
    }

    public static final int getDimen(Context context, int dimenRes) {
        // getDimensionPixelSize converts the dimension to whole pixels, so the span size is an
        // integer pixel count.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static RecordEditor getOrInsert(Snapshot snapshot, String collectionId, String recordId) {
        // The record's change type is chosen by what the snapshot already holds: an existing
        // collection and record give UPDATE, and anything missing gives INSERT.
        if (snapshot.collections.containsKey(collectionId)) {
            Collection collection = snapshot.getCollection(collectionId);
            // Existing records are updated, missing ones are inserted.
            RecordChangeType changeType = collection.records.containsKey(recordId)
                    ? RecordChangeType.UPDATE
                    : RecordChangeType.INSERT;
            CollectionEditor editor = collection.edit();
            RecordEditor recordEditor = editor.getRecordEditor(recordId);
            // The collection editor and the record editor are given the same change type, so both
            // stay consistent with the chosen edit.
            recordEditor.changeType = editor.changeType = changeType;
            return recordEditor;
        }
        // With no such collection, a new editor built from the snapshot's database manager,
        // context and id registers an INSERT change for the collection.
        SizeUtilsKt$SnapshotEditor checker = new SizeUtilsKt$SnapshotEditor(snapshot.databaseManager, snapshot.databaseContext,
                snapshot.databaseId);
        RecordChangeType type = RecordChangeType.INSERT;
        CollectionEditor editor = checker.addChange(collectionId, type);
        RecordEditor recordEditor = editor.getRecordEditor(recordId);
        editor.changeType = type;
        recordEditor.changeType = type;
        return recordEditor;
    }

    public static String getSwitchValue(String name, String[] args) {
        if (args != null) {
            String prefix = TLocalIoTSource$$ExternalSyntheticOutline0.m("--", name, "=");
            // The first non-null argument that starts with the prefix wins, and later duplicates
            // are ignored; a null array or no match gives null.
            for (String arg : args) {
                if (arg != null && arg.startsWith(prefix)) {
                    return arg.substring(prefix.length());
                }
            }
        }
        return null;
    }

    public static boolean isCacheable(Response response, Request request) {
        // Only the listed status codes can be cached, and every other code returns false at once.
        switch (response.code()) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // Temporary redirects need explicit freshness information to be cached.
                if (response.headers().get("Expires") == null && response.cacheControl().maxAgeSeconds() == -1
                        && !response.cacheControl().isPublic() && !response.cacheControl().isPrivate()) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // Even a cacheable status is refused when either the response or the request carries
        // no-store; for example, a 200 whose request says no-store gives false.
        return !response.cacheControl().noStore() && !request.cacheControl().noStore();
    }

    public static final void resetRange(Object[] array, int fromIndex, int toIndex) {
        // The range is half-open, so fromIndex 2 and toIndex 4 clear indices 2 and 3, and
        // fromIndex >= toIndex clears nothing.
        for (int index = fromIndex; index < toIndex; index++) {
            array[index] = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
