/*
 * Builds and caches the animation configurations for the path-driven artist from SVG-derived raw
 * resources. Each factory method reads a config, then looks up configsCache by the raw resource
 * id. Only on a miss does it turn the dot motion and the entries of the config's defs list into a
 * main artist config plus a background config, and store the pair. The pro gradient helper feeds
 * the optional gold circle of the idle config, while readRawConfig and sneakyThrow handle XML
 * parsing for the other three factories.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Xml;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.quark.oknyx.SvgAnimation$Motion;
import com.yandex.quark.oknyx.SvgAnimation;
import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig;
import com.yandex.alicekit.core.artist.pathdriven.GradientPaintConfig;
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;
import com.yandex.quark.oknyx.SvgConfig;
import com.yandex.quark.oknyx.SvgConfigReader;
import com.yandex.yazeka.R;


import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;

public final class PathDrivenConfigs {
    @NonNull
    public static final PointF SVG_PRO_CIRCLE_OFFSET = new PointF(-300f, 500f);

    @NonNull
    public final LinkedHashMap<Integer, PathDrivenConfigs$Config> voiceArtistsConfigCache = new LinkedHashMap<>();

    @NonNull
    public final LinkedHashMap<Integer, PathDrivenConfigs$Config> bgMovingConfigCache = new LinkedHashMap<>();

    /**
     * Shared by all four factory methods and keyed only by raw resource id, so a later request for
     * an id returns the entry built by the first request, whatever method or flag it came through;
     * this class never removes entries.
     */
    @NonNull
    public final LinkedHashMap<Integer, PathDrivenConfigs$Config> configsCache = new LinkedHashMap<>();

    @NonNull
    public static GradientPaintConfig getGradientProPaintConfig(@NonNull Resources resources) {
        int[] colors = resources.getIntArray(R.array.oknyx_pro_gradient_colors);
        int[] intWeights = resources.getIntArray(R.array.oknyx_pro_gradient_stops);
        ArrayList<Float> weights = new ArrayList<>(intWeights.length);
        for (int intWeight : intWeights) {
            // The float cast happens before the division, so a stop of 45 becomes 0.45f; integer
            // division would turn every stop below 100 into 0.
            weights.add((float) intWeight / 100);
        }
        float[] floatWeights = CollectionsKt.toFloatArray(weights);
        return new GradientPaintConfig(colors, floatWeights);
    }

    @NonNull
    public final PathDrivenConfigs$Config createIdleConfig(int id, @NonNull Resources res, @Nullable Integer proId) {
        SvgConfig config = SvgConfigReader.parse(res.openRawResource(id));
        ArrayList<?> refs = config.defs;

        CirclePathDrivenArtistConfig goldConfig = null;
        if (proId != null) {
            SvgConfig proConfig = SvgConfigReader.parse(res.openRawResource(proId));
            ArrayList<?> surroundRefs = proConfig.defs;
            Path surround = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(proConfig).path);
            // The pro config's defs must hold SvgAnimation entries at indexes 1 and 2, or the get
            // throws IndexOutOfBoundsException and the cast throws ClassCastException.
            Path prePath = ((SvgAnimation) surroundRefs.get(1)).timePath();
            Path scalePath = ((SvgAnimation) surroundRefs.get(2)).timePath();
            Path timePath = SvgConfigReader.getDotMotion(proConfig).timePath();

            goldConfig = new CirclePathDrivenArtistConfig(surround, prePath, scalePath, new PathInterpolator(timePath),
                    SVG_PRO_CIRCLE_OFFSET, SvgConfigReader.getDotMotion(proConfig).duration, getGradientProPaintConfig(res));
        }

        Integer key = id;
        PathDrivenConfigs$Config cached = configsCache.get(key);
        if (cached == null) {
            Path path = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(config).path);
            Path movePath = SvgConfigReader.getDotMotion(config).timePath();
            Path scalePath = ((SvgAnimation) refs.get(1)).timePath();

            // The dot's shape comes from the motion path, its progress is eased by the motion's
            // time path and its scale comes from defs index 1.
            PathDrivenArtistConfig mainConfig = new PathDrivenArtistConfig(path, new PathInterpolator(movePath), scalePath,
                    0, new PointF(-260f, -260f), 0f, 0.96f,
                    false, null, SvgConfigReader.getDotMotion(config).duration, 94808);

            // The idle background does not move: it gets only a scale timing from defs index 2,
            // with a null path and interpolator.
            Path bgScalePath = ((SvgAnimation) refs.get(2)).timePath();
            PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null, bgScalePath);
            cached = new PathDrivenConfigs$Config(mainConfig, bgMovingConfig, goldConfig);
            configsCache.put(key, cached);
        }
        return cached;
    }

    @NonNull
    public final PathDrivenConfigs$Config createErrorConfig(@NonNull Resources resources) {
        // Expected defs layout: index 0 times the dot's movement, and index 1 is a motion whose
        // own path and time path drive the background.
        SvgConfig config = readRawConfig(resources, R.raw.path_driven_alice_error);
        ArrayList<?> refs = config.defs;
        Integer key = R.raw.path_driven_alice_error;
        PathDrivenConfigs$Config cached = configsCache.get(key);
        if (cached == null) {
            Path path = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(config).path);
            Path movePath = ((SvgAnimation) refs.get(0)).timePath();
            PathDrivenArtistConfig mainConfig = new PathDrivenArtistConfig(path, new PathInterpolator(movePath), null, 200, new PointF(-260f, -260f),
                    0f, 0.92f, false, new AccelerateInterpolator(), SvgConfigReader.getDotMotion(config).duration, 86604);

            // refs.get(1) is cast to SvgAnimation$Motion for its path and to SvgAnimation for its
            // timing, so that entry must satisfy both casts.
            Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) refs.get(1)).path);
            Path bgTimePath = ((SvgAnimation) refs.get(1)).timePath();
            PathDrivenConfigs$BgMovingConfig background = new PathDrivenConfigs$BgMovingConfig(bgPath, new PathInterpolator(bgTimePath), null);
            cached = new PathDrivenConfigs$Config(mainConfig, background, null);
            configsCache.put(key, cached);
        }
        return cached;
    }

    @NonNull
    public final PathDrivenConfigs$Config createShazamConfigImpl(@NonNull Resources resources, int id, boolean reverseSplashProgress) {
        SvgConfig config = readRawConfig(resources, id);
        ArrayList<?> refs = config.defs;

        Integer key = id;
        PathDrivenConfigs$Config cached = configsCache.get(key);
        if (cached == null) {
            Path path = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(config).path);
            Path movePath = ((SvgAnimation) refs.get(0)).timePath();

            PathDrivenArtistConfig mainConfig = new PathDrivenArtistConfig(path, new PathInterpolator(movePath), null, 100, new PointF(-260f, -260f),
                    0.003f, 0.95f, reverseSplashProgress, null, SvgConfigReader.getDotMotion(config).duration, 94284);

            Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) refs.get(1)).path);
            Path bgTimePath = ((SvgAnimation) refs.get(1)).timePath();
            PathDrivenConfigs$BgMovingConfig background = new PathDrivenConfigs$BgMovingConfig(bgPath, new PathInterpolator(bgTimePath), null);
            cached = new PathDrivenConfigs$Config(mainConfig, background, null);
            configsCache.put(key, cached);
        }
        return cached;
    }

    @NonNull
    public final PathDrivenConfigs$Config createBusyConfigImpl(@NonNull Resources resources, int id, boolean reverseSplashProgress) {
        SvgConfig config = readRawConfig(resources, id);
        ArrayList<?> refs = config.defs;

        Integer key = id;
        PathDrivenConfigs$Config cached = configsCache.get(key);
        if (cached == null) {
            Path path = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(config).path);
            Path movePath = ((SvgAnimation) refs.get(0)).timePath();
            Path scalePath = ((SvgAnimation) refs.get(1)).timePath();

            PathDrivenArtistConfig mainConfig = new PathDrivenArtistConfig(path, new PathInterpolator(movePath), scalePath, 0, new PointF(-260f, -260f),
                    0.002f, 0.985f, reverseSplashProgress, null, SvgConfigReader.getDotMotion(config).duration, 94296);

            Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) refs.get(2)).path);
            Path bgTimePath = ((SvgAnimation) refs.get(2)).timePath();
            PathDrivenConfigs$BgMovingConfig background = new PathDrivenConfigs$BgMovingConfig(bgPath, new PathInterpolator(bgTimePath), null);
            cached = new PathDrivenConfigs$Config(mainConfig, background, null);
            configsCache.put(key, cached);
        }
        return cached;
    }

    // Parses an XML raw resource into an animation config; the stream is always closed.
    private static SvgConfig readRawConfig(Resources resources, int id) {
        // The pull parser reads the stream as UTF-8, and nextTag moves it to the root start tag
        // before SvgConfigReader takes over; any failure, including one from closing the stream,
        // is rethrown unchanged.
        try (InputStream stream = resources.openRawResource(id)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            parser.nextTag();
            return SvgConfigReader.readConfig(parser);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception passes the compiler; callers write throw sneakyThrow(e) so the compiler sees
        // that branch end, though the method never returns.
        throw (T) thrown;
    }
}
