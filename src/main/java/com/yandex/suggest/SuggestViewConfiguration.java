/*
 * Bundles what the suggest views are built with, and derives a VerticalViewConfigProvider from the
 * vertical config map at construction. The nested Builder holds the same settings in public fields
 * and guarantees a non-empty vertical map in build. newBuilder seeds a builder from an existing
 * configuration with only part of its settings.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.yandex.suggest.adapter.SsdkCompatVerticalViewHolderWrapper;
import com.yandex.suggest.adapter.SuggestIconProvider;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderSkipStrategy;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.vertical.VerticalViewConfig;
import com.yandex.suggest.vertical.VerticalViewConfigProvider;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.search.suggest.SuggestIconSkipStrategy;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.FaviconDrawableNetworkLoader;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.YazekaFulltextStaticImageLoader;

public class SuggestViewConfiguration {

    /**
     * Raw map of vertical configs; it is the same object handed to VerticalViewConfigProvider and
     * to builders made by newBuilder.
     */
    public final Map mVerticalViewConfigs;
    public final SuggestIconProvider SuggestIconProvider;
    public final SuggestImageLoader SuggestImageLoader;
    public final SuggestImageLoaderSkipStrategy SuggestImageLoaderSkipStrategy;
    public final SuggestViewHolderProvider SuggestViewHolderProvider;
    public final SuggestImageLoader StaticImageLoader;
    public final VerticalViewConfigProvider VerticalViewConfigProvider;
    public final DrawableNetworkLoader DrawableNetworkLoader;

    public final int CustomStyle;

    public final boolean ShouldOverrideImageSize;

    /**
     * Accepts narrower loader and strategy types than the fields declare and stores each one as
     * given; VerticalViewConfigProvider is created over the very map passed in.
     */
    public SuggestViewConfiguration(@NonNull final SuggestViewHolderProvider holderProvider,
                                    @Nullable final SuggestIconProvider iconProvider,
                                    @Nullable final SuggestImageLoader imageLoader,
                                    @Nullable final YazekaFulltextStaticImageLoader staticImageLoader,
                                    @Nullable final FaviconDrawableNetworkLoader drawableLoader,
                                    @Nullable final SuggestIconSkipStrategy skipStrategy,
                                    @StyleRes final int customStyle,
                                    @NonNull final Map verticalConfigs,
                                    final boolean shouldOverrideImageSize) {
        SuggestViewHolderProvider = holderProvider;
        SuggestIconProvider = iconProvider;
        SuggestImageLoader = imageLoader;
        StaticImageLoader = staticImageLoader;
        DrawableNetworkLoader = drawableLoader;
        SuggestImageLoaderSkipStrategy = skipStrategy;
        CustomStyle = customStyle;
        mVerticalViewConfigs = verticalConfigs;
        VerticalViewConfigProvider = new VerticalViewConfigProvider(verticalConfigs);
        ShouldOverrideImageSize = shouldOverrideImageSize;
    }

    /**
     * Seeds a builder with only the vertical config map, holder provider, icon provider and style.
     * The image loaders start null and mShouldOverrideImageSize starts true, whatever this
     * configuration held. The map is shared rather than copied, so entries the builder adds also
     * appear here.
     */
    @NonNull
    public final SuggestViewConfiguration.Builder newBuilder() {
        SuggestViewConfiguration.Builder builder = new SuggestViewConfiguration.Builder();
        builder.mVerticalViewConfigs = mVerticalViewConfigs;
        builder.mSuggestViewHolderProvider = SuggestViewHolderProvider;
        builder.mSuggestIconProvider = SuggestIconProvider;
        builder.mCustomStyle = CustomStyle;
        return builder;
    }

    public static class Builder {
        public Map mVerticalViewConfigs = new HashMap();
        public SuggestViewHolderProvider mSuggestViewHolderProvider;
        public SuggestIconProvider mSuggestIconProvider;
        public int mCustomStyle;

        /**
         * Defaults to true whether the builder is created directly or through newBuilder.
         */
        public boolean mShouldOverrideImageSize = true;

        public SuggestImageLoader mSuggestImageLoader;

        public YazekaFulltextStaticImageLoader mStaticImageLoader;
        public FaviconDrawableNetworkLoader mDrawableNetworkLoader;

        @NonNull
        public final Builder setCustomStyle(@StyleRes final int customStyle) {
            mCustomStyle = customStyle;
            return this;
        }

        /**
         * Passes null as the skip strategy, so configurations built here never carry one.
         */
        @NonNull
        public final SuggestViewConfiguration build() {
            // An empty map gets a single "default" entry that adapts mSuggestViewHolderProvider
            // through SsdkCompatVerticalViewHolderWrapper, so the map is never empty afterwards; a
            // second build call finds it filled and adds nothing.
            if (mVerticalViewConfigs.isEmpty()) {
                mVerticalViewConfigs.put("default", new VerticalViewConfig(new SsdkCompatVerticalViewHolderWrapper(mSuggestViewHolderProvider)));
            }

            return new SuggestViewConfiguration(
                    mSuggestViewHolderProvider,
                    mSuggestIconProvider,
                    mSuggestImageLoader,
                    mStaticImageLoader,
                    mDrawableNetworkLoader,
                    null,
                    mCustomStyle,
                    mVerticalViewConfigs,
                    mShouldOverrideImageSize
            );
        }
    }
}
