/*
 * Builds the animation configs for several assistant states from raw XML resources and caches them
 * by resource id. Each create method parses a resource into an SvgConfig and picks its motion path
 * and timing paths out of the defs list by position, so each resource must list its animations in
 * the order its method expects. The method then wraps those paths in a PathDrivenArtistConfig and
 * a background config and stores the bundle in configsCache. The cache is consulted only after
 * parsing, so every call still opens and parses the resource even on a cache hit. The maps are
 * plain LinkedHashMaps, and callers share the cached objects.
 */
package com.yandex.quark.oknyx;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Xml;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.PathInterpolator;


import com.yandex.yazeka.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.xmlpull.v1.XmlPullParser;

public final class PathDrivenConfigs {
    /**
     * Offset handed to the pro circle config built in createIdleConfig.
     */
    public static final PointF SVG_PRO_CIRCLE_OFFSET = new PointF(-300, 500);
    /**
     * Passed to every artist config; PathDrivenArtist turns it into a circle radius of square size
     * times this ratio over two, e.g. size 100 gives about 10.29.
     */
    public final float fragmentSizeRatio = 0.20588236f;

    /**
     * Shared by all four create methods and keyed only by resource id; the error config uses its
     * fixed raw id.
     */
    public final LinkedHashMap configsCache = new LinkedHashMap();
    public final LinkedHashMap voiceArtistsConfigCache = new LinkedHashMap();
    public final LinkedHashMap bgMovingConfigCache = new LinkedHashMap();

    public static GradientPaintConfig getGradientProPaintConfig(Resources resources) {
        int[] colors = resources.getIntArray(R.array.quark_oknyx_pro_gradient_colors);
        int[] stops = resources.getIntArray(R.array.quark_oknyx_pro_gradient_stops);
        // stops are stored as percentages
        ArrayList<Float> stopFractions = new ArrayList<>(stops.length);
        for (int stop : stops) {
            // The float cast comes before the division, so a stop of 33 becomes 0.33 rather than
            // 0.
            stopFractions.add(Float.valueOf((float) stop / 100));
        }
        return new GradientPaintConfig(colors, CollectionsKt.toFloatArray(stopFractions));
    }


    /**
     * Expects at least three defs: index 0 times the dot motion, index 1 is the scale path, and
     * index 2 is the background, read both as a motion (for its path) and as an animation (for its
     * timing); fewer defs throw IndexOutOfBoundsException.
     */
    public final PathDrivenConfigs$Config createBusyConfigImpl(Resources resources, int resId, boolean dimNoise) {
        try {
            InputStream stream = resources.openRawResource(resId);
            SvgConfig parse;
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(stream, "UTF-8");
                // Moves the parser onto the root start tag before readConfig reads it.
                newPullParser.nextTag();
                parse = SvgConfigReader.readConfig(newPullParser);
            } catch (Throwable th) {
                // Closes the stream on a parse failure, attaching any close failure to th, before
                // rethrowing the original.
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            ArrayList list = parse.defs;
            stream.close();
            Integer valueOf = Integer.valueOf(resId);

            LinkedHashMap<Integer, PathDrivenConfigs$Config> linkedHashMap = this.configsCache;
            // A cache hit returns the first config built for this id, so dimNoise from later calls
            // is ignored.
            PathDrivenConfigs$Config result = linkedHashMap.get(valueOf);
            if (result == null) {
                Path createPathFromPathData = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(parse).path);
                PathInterpolator pathInterpolator = new PathInterpolator(((SvgAnimation) list.get(0)).timePath());
                Path scalePath = ((SvgAnimation) list.get(1)).timePath();
                // Same fixed point as in the other artist configs built here.
                PointF f = new PointF(-260.0f, -260.0f);
                PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(createPathFromPathData, pathInterpolator,
                        scalePath, 0, this.fragmentSizeRatio, f, 0.002f, 0.985f, dimNoise, null, SvgConfigReader.getDotMotion(parse).duration, 94296);
                Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) list.get(2)).path);

                PathInterpolator interpolator = new PathInterpolator(((SvgAnimation) list.get(2)).timePath());
                PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(bgPath, interpolator, null);
                result = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
                linkedHashMap.put(valueOf, result);
            }
            return result;
        } catch (Throwable th) {
            // Lets checked parse and IO exceptions escape unwrapped and undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Always reads the same resource; it expects defs 0 for the dot timing and 1 for the
     * background. It has no scale path, and it adds a 200 value and an AccelerateInterpolator that
     * the busy config leaves empty.
     */
    public final PathDrivenConfigs$Config createErrorConfig(Resources resources) {
        try {
            InputStream stream = resources.openRawResource(R.raw.path_driven_alice_error);
            SvgConfig parse;
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(stream, "UTF-8");
                newPullParser.nextTag();
                parse = SvgConfigReader.readConfig(newPullParser);
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            ArrayList list = parse.defs;
            stream.close();
            Integer valueOf = Integer.valueOf(R.raw.path_driven_alice_error);

            LinkedHashMap<Integer, PathDrivenConfigs$Config> linkedHashMap = this.configsCache;
            PathDrivenConfigs$Config result = linkedHashMap.get(valueOf);
            if (result == null) {
                Path createPathFromPathData = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(parse).path);
                PathInterpolator pathInterpolator = new PathInterpolator(((SvgAnimation) list.get(0)).timePath());
                PointF f = new PointF(-260.0f, -260.0f);
                PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                        createPathFromPathData, pathInterpolator, null, 200, this.fragmentSizeRatio, f, 0.0f, 0.92f, false,
                        new AccelerateInterpolator(), SvgConfigReader.getDotMotion(parse).duration, 86604);

                Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) list.get(1)).path);

                SvgAnimation svgAnimation = (SvgAnimation) list.get(1);
                PathInterpolator pathInterpolator2 = new PathInterpolator(svgAnimation.timePath());
                PathDrivenConfigs$BgMovingConfig bgMovingConfig =
                        new PathDrivenConfigs$BgMovingConfig(bgPath, pathInterpolator2, null);
                result = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
                linkedHashMap.put(valueOf, result);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Parses both resources through SvgConfigReader.parse without closing the streams here, and
     * builds the pro circle config on every call, even on a cache hit. Because the cache key
     * ignores proResId, a cached result keeps the circle config (or null) from the first call for
     * this resId.
     */
    public final PathDrivenConfigs$Config createIdleConfig(int resId, Resources resources, Integer proResId) {

        SvgConfig main = SvgConfigReader.parse(resources.openRawResource(resId));
        SvgConfig pro = proResId != null ? SvgConfigReader.parse(resources.openRawResource(proResId)) : null;
        ArrayList mainDefs = main.defs;


        CirclePathDrivenArtistConfig circlePathDrivenArtistConfig = null;

        if (pro != null) {

            ArrayList<SvgAnimation> defs = pro.defs;
            Path mainPath = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(pro).path);
            // Pro defs 1 and 2 supply the day and night timing paths for the circle's white layer;
            // the pro resource needs at least three defs.
            Path mainWhite = defs.get(1).timePath();
            Path mainWhiteNight = defs.get(2).timePath();
            PathInterpolator interpolator = new PathInterpolator(SvgConfigReader.getDotMotion(pro).timePath());

            long duration = SvgConfigReader.getDotMotion(pro).duration;

            circlePathDrivenArtistConfig = new CirclePathDrivenArtistConfig(
                    mainPath, mainWhite, mainWhiteNight,
                    interpolator, SVG_PRO_CIRCLE_OFFSET,
                    duration, PathDrivenConfigs.getGradientProPaintConfig(resources), 64);

        }

        Integer valueOf = Integer.valueOf(resId);

        LinkedHashMap<Integer, PathDrivenConfigs$Config> linkedHashMap = this.configsCache;
        PathDrivenConfigs$Config result = linkedHashMap.get(valueOf);
        if (result == null) {
            Path createPathFromPathData = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(main).path);
            // The idle dot is timed by the motion's own time path, not by defs 0 as in the other
            // methods.
            PathInterpolator pathInterpolator = new PathInterpolator(SvgConfigReader.getDotMotion(main).timePath());
            SvgAnimation svgAnimation = (SvgAnimation) mainDefs.get(1);
            Path timePath = svgAnimation.timePath();
            PointF f = new PointF(-260.0f, -260.0f);
            PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                    createPathFromPathData, pathInterpolator,
                    timePath, 0, this.fragmentSizeRatio, f, 0.0f, 0.96f, false,
                    null, SvgConfigReader.getDotMotion(main).duration, 94808);
            // Defs 2 gives only a background scale path; the background config has no motion path
            // or interpolator.
            SvgAnimation animation = (SvgAnimation) mainDefs.get(2);
            Path timePath2 = animation.timePath();
            PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(null, null, timePath2);
            result = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, circlePathDrivenArtistConfig);
            linkedHashMap.put(valueOf, result);
        }
        return result;
    }

    /**
     * Same parsing and caching as createBusyConfigImpl, but with no scale path, a value of 100,
     * and the background at defs 1, so two defs are enough.
     */
    public final PathDrivenConfigs$Config createShazamConfigImpl(Resources resources, int resId, boolean dimNoise) {
        try {
            InputStream stream = resources.openRawResource(resId);
            SvgConfig parse;
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(stream, "UTF-8");
                newPullParser.nextTag();
                parse = SvgConfigReader.readConfig(newPullParser);
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            ArrayList list = parse.defs;
            stream.close();
            Integer valueOf = Integer.valueOf(resId);
            LinkedHashMap<Integer, PathDrivenConfigs$Config> linkedHashMap = configsCache;
            PathDrivenConfigs$Config result = linkedHashMap.get(valueOf);
            if (result == null) {
                Path createPathFromPathData = PathDataNodesKt.createPathFromPathData(SvgConfigReader.getDotMotion(parse).path);
                PathInterpolator pathInterpolator = new PathInterpolator(((SvgAnimation) list.get(0)).timePath());
                PointF f = new PointF(-260.0f, -260.0f);
                PathDrivenArtistConfig artistConfig = new PathDrivenArtistConfig(
                        createPathFromPathData, pathInterpolator,
                        null, 100, fragmentSizeRatio,
                        f, 0.003f, 0.95f, dimNoise, null, SvgConfigReader.getDotMotion(parse).duration, 94284);

                Path bgPath = PathDataNodesKt.createPathFromPathData(((SvgAnimation$Motion) list.get(1)).path);

                SvgAnimation svgAnimation = (SvgAnimation) list.get(1);
                PathInterpolator pathInterpolator2 = new PathInterpolator(svgAnimation.timePath());
                PathDrivenConfigs$BgMovingConfig bgMovingConfig = new PathDrivenConfigs$BgMovingConfig(bgPath, pathInterpolator2, null);
                result = new PathDrivenConfigs$Config(artistConfig, bgMovingConfig, null);
                linkedHashMap.put(valueOf, result);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics make the cast unchecked and erased, so the throwable is thrown unchanged;
        // callers write throw sneakyThrow(th) so the compiler sees the path end.
        throw (T) thrown;
    }
}
