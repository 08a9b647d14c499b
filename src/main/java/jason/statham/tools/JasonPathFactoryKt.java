/*
 * Static helpers that share no state: they build a weather widget deep-link PendingIntent, rewrite
 * http(s) URIs into an app-scheme URL carrying the encoded original, turn a list of String or
 * integer fragments into a JasonPath, read a region id from informer data, read two styled
 * attributes into a Measures, and render an exception's stack trace as text. Each works only on
 * its arguments; the stack trace helper relies on sneakyThrow to rethrow a checked close failure.
 */
package jason.statham.tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;


import com.yandex.android.utils.UriUtils;
import com.yandex.browser.core.R$styleable;


import jason.statham.model.JasonPath;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;


import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.RegionImpl;

import melvirix.render.Measures;

public abstract class JasonPathFactoryKt {
    // OcrToolsButton and OcrToolsButtonWithPromo cut: compiled-form twins of the composables in
    // ru.yandex.mt.translate.ocr.ui.result.OcrButtonUi, which every caller uses.

    public static PendingIntent buildFullWeatherDeepLink(Context context, String weatherUrl, Integer regionId, String informerId, int weatherAppWidget) {
        WidgetDeepLinkBuilder informer = WidgetDeepLinkBuilder.informer(weatherAppWidget, informerId);
        Uri.Builder builder = informer.mUriBuilder;
        // TextUtils.isEmpty treats null as empty, so a null or blank URL adds no parameter; a null
        // regionId is likewise left out.
        if (!TextUtils.isEmpty(weatherUrl)) {
            builder.appendQueryParameter("weatherUrl", weatherUrl);
        }
        if (regionId != null) {
            builder.appendQueryParameter("regionId", String.valueOf(regionId));
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing matching PendingIntent
        // keeps its identity but gets these new extras.
        PendingIntent pendingIntent = informer.toPendingIntent(context, 134217728);
        return pendingIntent;
    }

    public static String convertUrl(Uri uri, String appName) {
        // Only http and https URIs are wrapped; any other scheme comes back as its plain string
        // form.
        if (UriUtils.isHttpOrHttps(uri)) {
            try {
                String converted = appName + "://?url=" + URLEncoder.encode(uri.toString(), StandardCharsets.UTF_8.name());
                return converted;
            } catch (UnsupportedEncodingException unused) {
                // UTF-8 support is required of every Java platform, so this branch is not reached
                // in practice.
                return null;
            }
        }
        return String.valueOf(uri);
    }

    public static final JasonPath from(List path) {
        Object key;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(path, 10));
        Iterator it = path.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof String) {
                key = new JasonPath.Key((String) next);
            } else if (next instanceof Integer) {
                // Integer and Long fragments both become Index; a Long outside int range keeps
                // only its low 32 bits, so 4294967297L gives Index(1).
                key = new JasonPath.Index(((Number) next).intValue());
            } else if (next instanceof Long) {
                key = new JasonPath.Index((int) ((Number) next).longValue());
            } else {
                // Any other fragment type, null included, makes the whole conversion return null
                // rather than a partial path.
                Random$$ExternalSyntheticBUOutline0.m$1(Reflection.getOrCreateKotlinClass(JasonPath.class)
                        .getQualifiedName(), "Unsupported fragment of type ");
                return null;
            }
            arrayList.add(key);
        }
        return new JasonPath(arrayList);
    }

    // getListSdkDebugViewFlags cut: compiled form of reading LocalListSdkDebugViewFlags; no file
    // calls it.

    public static Integer getRegionId(InformerData informerData) {
        RegionImpl regionImpl = null;
        // The map holds one entry, so the loop body runs once and a region is found only when the
        // data implements Regional.
        for (Map.Entry entry : Collections.singletonMap(informerData.getId(), informerData).entrySet()) {
            if (regionImpl != null) {
                break;
            }
            Object value = entry.getValue();
            if (value instanceof Regional) {
                regionImpl = ((Regional) value).getRegion();
            }
        }
        if (regionImpl == null) {
            // Null when the data is not Regional or reports no region.
            return null;
        }
        return regionImpl.mId;
    }

    public static Measures parseContainmentAttributes(Context context, AttributeSet attrs) {
        // Indices 0 and 1 are positions in the CustomStyledContainer attribute array; containment
        // defaults to 0 and the colour to -1, opaque white in ARGB.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.CustomStyledContainer, 0, 0);
        int containment = typedArray.getInt(1, 0);
        int backgroundColor = typedArray.getColor(0, -1);
        // Recycled only after both reads, since the pooled array must not be read once returned.
        typedArray.recycle();
        return new Measures(containment, backgroundColor, 25);
    }

    // sendIntentExplicitly cut: a copy of the badge library's broadcast helper; no file calls it.

    public static final String stringStackTrace(Exception exc) {
        StringWriter stringWriter = new StringWriter();
        String trace;
        try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            try {
                exc.printStackTrace(printWriter);
            } catch (Throwable e) {
                CloseableKt.closeFinally(printWriter, e);
                throw e;
            }
            // Closing flushes the PrintWriter into the StringWriter before its text is read.
            printWriter.close();
            trace = stringWriter.toString();
        } catch (Throwable e) {
            // closeFinally closes the writer while keeping the original exception as the one
            // rethrown.
            CloseableKt.closeFinally(stringWriter, e);
            throw e;
        }
        try {
            // StringWriter.close does nothing but declares IOException, which is passed on
            // unchecked.
            stringWriter.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return trace;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable propagates unchanged; the return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
