package jason.statham.tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.collection.ObjectList$toString$1;
import androidx.compose.animation.CrossfadeKt$Crossfade$3;
import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverterImpl;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.core.R$styleable;

import io.ktor.utils.io.internal.UtilsKt;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import ru.yandex.mt.compose.components.YandexThemeKt;
import ru.yandex.mt.compose.components.buttons.ButtonColorsConfig$Ghost;
import ru.yandex.mt.compose.components.buttons.IconButtonSizeConfig$ButtonLExplicit;
import ru.yandex.mt.compose.ui.kit.theme.ColorScheme;
import ru.yandex.mt.translate.ocr.ui.OcrViewUiKt$ShowError$2;
import ru.yandex.mt.translate.ocr.ui.result.OcrButtonUiKt$OcrToolsButton$2;
import ru.yandex.mt.translate.ocr.ui.result.OcrButtonUiKt$OcrToolsButtonWithPromo$1;
import ru.yandex.mt.translate.ocr.ui.result.OcrButtonUiKt$OcrToolsButtonWithPromo$2;
import ru.yandex.mt.translate.ocr.ui.result.OcrButtonUiKt$OcrToolsButtonWithPromo$3;
import ru.yandex.mt.translate.ocr.ui.result.PromoParams;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.video.ui.debug.ListSdkDebugViewFlags;
import ru.yandex.video.ui.debug.compose.ListDebugViewKt;

import melvirix.render.Measures;

public abstract class JasonPathFactoryKt {
    public static final void OcrToolsButton(Modifier modifier, Function0 onClick, int iconRes,
            int contentDescriptionRes, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Dirty flags use three bits per parameter: slot 0 is the modifier, then onClick, iconRes
        // and contentDescriptionRes. OR-ing 6 fixes the modifier slot, so only the other three are
        // compared.
        composerImpl.startRestartGroup(-769590786);
        // Compose change flags, one bit group per parameter
        int dirty = changed | 6;
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(contentDescriptionRes) ? 2048 : 1024;
        }
        Modifier usedModifier;
        // 1170 is 0x492, the "same" pattern (2, 16, 128 and 1024) in all four slots. Any changed
        // argument forces a full recomposition.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            IconButtonSizeConfig$ButtonLExplicit size = IconButtonSizeConfig$ButtonLExplicit.INSTANCE;
            ButtonColorsConfig$Ghost colors = ButtonColorsConfig$Ghost.INSTANCE$3;
            ComposableLambdaImpl content = Thread_jvmAppKt.composableLambda(-1444379923, composerImpl,
                    new OcrViewUiKt$ShowError$2(iconRes, contentDescriptionRes, 2));
            Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
            UtilsKt.YandexIconButton(onClick, companion, false, colors, size, null, content, composerImpl,
                    dirty >> 3 & 0xe | 0x180000 | dirty << 3 & 0x70, 36);
            usedModifier = companion;
        }
        // The restart block re-invokes this function with the original changed flags, so the dirty
        // bits are recomputed rather than reused.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OcrButtonUiKt$OcrToolsButton$2(usedModifier, onClick, iconRes, contentDescriptionRes,
                    changed);
        }
    }

    /**
     * Same button as OcrToolsButton, but the icon colour is animated by an effect driven by
     * promoParams.
     */
    public static final void OcrToolsButtonWithPromo(Modifier modifier, Function0 onClick, int iconRes,
            int contentDescriptionRes, PromoParams promoParams, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-21685224);
        // Compose change flags, one bit group per parameter
        int dirty = changed | 6;
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(contentDescriptionRes) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changed(promoParams) ? 16384 : 8192;
        }
        Modifier usedModifier;
        // 9362 is 0x2492, the 1170 pattern of OcrToolsButton plus 8192 for promoParams being
        // unchanged.
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            composerImpl.startReplaceableGroup(-1685491600);
            StaticProvidableCompositionLocal localColorScheme = YandexThemeKt.LocalColorScheme;
            ColorScheme colorScheme = (ColorScheme) composerImpl.consume(localColorScheme);
            composerImpl.end(false);
            long colorControlPrimaryText = colorScheme.getColorControlPrimaryText_0d7_KjU();
            composerImpl.startReplaceableGroup(-1685491600);
            ColorScheme brandColorScheme = (ColorScheme) composerImpl.consume(localColorScheme);
            composerImpl.end(false);
            long colorBgBrand = brandColorScheme.getColorBgBrand_0d7_KjU();
            // The Animatable is created once and then returned from the slot table on each
            // recomposition. Later theme changes do not reset its starting colour.
            composerImpl.startReplaceableGroup(-257922647);
            // Remembered color animation, starting from the primary text color
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.Empty) {
                SpringSpec colorDefaultSpring = SingleValueAnimationKt.colorDefaultSpring;
                Color initialColor = new Color(colorControlPrimaryText);
                ColorSpace colorSpace = androidx.compose.ui.graphics.ColorApp.getColorSpace_impl(colorControlPrimaryText);
                CrossfadeKt$Crossfade$3 convertToVector = CrossfadeKt$Crossfade$3.INSTANCE$6;
                ObjectList$toString$1 convertFromVector = new ObjectList$toString$1(colorSpace, 2);
                TwoWayConverterImpl floatToVector = VectorConvertersKt.FloatToVector;
                TwoWayConverterImpl colorConverter = new TwoWayConverterImpl(convertToVector, convertFromVector);
                remembered = new Animatable(initialColor, colorConverter, null, 12);
                composerImpl.updateRememberedValue(remembered);
            }
            Animatable animatable = (Animatable) remembered;
            composerImpl.end(false);
            // This is keyed on a constant, so the effect starts once when the button enters
            // composition. New promoParams or colours do not restart it.
            AnchoredGroupPathApp.LaunchedEffect(composerImpl, Boolean.TRUE,
                    new OcrButtonUiKt$OcrToolsButtonWithPromo$1(promoParams, animatable, colorBgBrand,
                    colorControlPrimaryText, null));
            IconButtonSizeConfig$ButtonLExplicit size = IconButtonSizeConfig$ButtonLExplicit.INSTANCE;
            ButtonColorsConfig$Ghost colors = ButtonColorsConfig$Ghost.INSTANCE$3;
            ComposableLambdaImpl content = Thread_jvmAppKt.composableLambda(994823817, composerImpl,
                    new OcrButtonUiKt$OcrToolsButtonWithPromo$2(iconRes, animatable, contentDescriptionRes));
            Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
            UtilsKt.YandexIconButton(onClick, companion, false, colors, size, null, content, composerImpl,
                    dirty >> 3 & 0xe | 0x180000 | dirty << 3 & 0x70, 36);
            usedModifier = companion;
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OcrButtonUiKt$OcrToolsButtonWithPromo$3(usedModifier, onClick, iconRes,
                    contentDescriptionRes, promoParams, changed);
        }
    }

    public static PendingIntent buildFullWeatherDeepLink(Context context, String weatherUrl, Integer regionId, String informerId, int weatherAppWidget) {
        WidgetDeepLinkBuilder informer = WidgetDeepLinkBuilder.informer(weatherAppWidget, informerId);
        Uri.Builder builder = informer.mUriBuilder;
        if (!TextUtils.isEmpty(weatherUrl)) {
            builder.appendQueryParameter("weatherUrl", weatherUrl);
        }
        if (regionId != null) {
            builder.appendQueryParameter("regionId", String.valueOf(regionId));
        }
        // Each argument is appended only when present, so the link carries neither weatherUrl (if
        // null or empty) nor regionId (if null).
        PendingIntent pendingIntent = informer.toPendingIntent(context, 134217728);
        return pendingIntent;
    }

    public static String convertUrl(Uri uri, String appName) {
        if (UriUtils.isHttpOrHttps(uri)) {
            try {
                String converted = appName + "://?url=" + URLEncoder.encode(uri.toString(), StandardCharsets.UTF_8.name());
                return converted;
            } catch (UnsupportedEncodingException unused) {
                return null;
            }
        }
        // Other schemes are returned as their plain string form, unchanged.
        return String.valueOf(uri);
    }

    /**
     * Strings become keys and Integer or Long values become indexes. An empty list yields an empty
     * path, and any other element type, including null, makes the whole call return null.
     */
    public static final JasonPath from(List path) {
        Object key;
        // The list is pre-sized to the input size when it is a Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(path, 10));
        Iterator it = path.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof String) {
                key = new JasonPath.Key((String) next);
            } else if (next instanceof Integer) {
                key = new JasonPath.Index(((Number) next).intValue());
            } else if (next instanceof Long) {
                // The narrowing cast keeps only the low 32 bits, so 4294967297L becomes index 1.
                key = new JasonPath.Index((int) ((Number) next).longValue());
            } else {
                Random$$ExternalSyntheticBUOutline0.m$1(Reflection.getOrCreateKotlinClass(JasonPath.class)
                        .getQualifiedName(), "Unsupported fragment of type ");
                return null;
            }
            arrayList.add(key);
        }
        return new JasonPath(arrayList);
    }

    /**
     * This reads a composition local, so it must be called during composition.
     */
    public static ListSdkDebugViewFlags getListSdkDebugViewFlags(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(2015194515);
        ListSdkDebugViewFlags listSdkDebugViewFlags = (ListSdkDebugViewFlags) composerImpl.consume(ListDebugViewKt.LocalListSdkDebugViewFlags);
        composerImpl.end(false);
        return listSdkDebugViewFlags;
    }

    public static Integer getRegionId(InformerData informerData) {
        RegionImpl regionImpl = null;
        // The single-entry map means the loop runs at most once. The result is the informer's own
        // region id, or null when it is not Regional or has no region.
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
            return null;
        }
        return regionImpl.mId;
    }

    public static Measures parseContainmentAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.CustomStyledContainer, 0, 0);
        // Unset attributes fall back to containment 0 and background colour -1, which is opaque
        // white as an ARGB int.
        int containment = typedArray.getInt(1, 0);
        int backgroundColor = typedArray.getColor(0, -1);
        // Both values are read before recycling, because the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
        return new Measures(containment, backgroundColor, 25);
    }

    public static void sendIntentExplicitly(Context context, Intent intent) throws ShortcutBadgeException {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null) {
            receivers = Collections.emptyList();
        }
        // A null result is treated like an empty one, and both throw rather than sending nothing.
        if (!(receivers.size() != 0)) {
            throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
        }
        for (ResolveInfo resolveInfo : receivers) {
            // Each receiver gets a fresh copy, so setPackage never alters the caller's intent or
            // an earlier copy. Null entries are skipped.
            Intent intent2 = new Intent(intent);
            if (resolveInfo != null) {
                intent2.setPackage(resolveInfo.resolvePackageName);
                context.sendBroadcast(intent2);
            }
        }
    }

    public static final String stringStackTrace(Exception exc) {
        StringWriter stringWriter = new StringWriter();
        String trace;
        try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            try {
                exc.printStackTrace(printWriter);
            } catch (Throwable e) {
                // closeFinally closes the writer and attaches any close failure to e as suppressed
                // before e is rethrown.
                CloseableKt.closeFinally(printWriter, e);
                throw e;
            }
            printWriter.close();
            trace = stringWriter.toString();
        } catch (Throwable e) {
            CloseableKt.closeFinally(stringWriter, e);
            throw e;
        }
        try {
            stringWriter.close();
        } catch (IOException e) {
            // StringWriter.close declares IOException, which is rethrown here unchecked so the
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
        return trace;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
