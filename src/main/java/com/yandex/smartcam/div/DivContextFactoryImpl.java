/*
 * Builds a new Div2Context for the held activity on each create call. The configuration takes an
 * image loader from the provider, the held action handler, a typeface provider built on the
 * application context, and the logger and downloader when they are set. The palette is then
 * applied to the finished context before it is returned.
 */
package com.yandex.smartcam.div;

import android.app.Activity;

import com.yandex.smartcamera.palette.DivPaletteVariablesKt;

import com.yandex.div.core.Div2Context;
import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.smartcamera.palette.DivPalette;

import dagger.Lazy;

import javax.inject.Provider;

public final class DivContextFactoryImpl {

    public final Activity activity;
    /**
     * Raw provider, queried again on every create call; its result is cast to an image loader.
     */
    public final Provider divImageLoaderProvider;
    public final DivActionHandler divActionHandler;
    /**
     * Resolved only when create runs, not when the factory is constructed.
     */
    public final Lazy divPalette;
    public final Div2Logger divLogger;
    public final DivDownloader divDownloader;

    public DivContextFactoryImpl(Activity activity, Provider divImageLoaderProvider, DivActionHandler divActionHandler, Lazy divPalette, Div2Logger divLogger, DivDownloader divDownloader) {

        this.activity = activity;
        this.divImageLoaderProvider = divImageLoaderProvider;
        this.divActionHandler = divActionHandler;
        this.divPalette = divPalette;
        this.divLogger = divLogger;
        this.divDownloader = divDownloader;
    }

    public final Div2Context create() {
        DivConfiguration configuration;
        DivConfiguration.Builder builder = new DivConfiguration.Builder(
                                                  (DivImageLoader) (this.divImageLoaderProvider.get()));

        builder.mActionHandler = this.divActionHandler;

        Activity divActivity = this.activity;
        builder.mTypefaceProvider = new DivTypeFace(
                                            divActivity.getApplicationContext(),
                                            2
                                        );

        // A null logger or downloader is skipped, so the builder keeps whatever value it already
        // had.
        if (this.divLogger != null) {
            builder.mDiv2Logger = this.divLogger;
        }

        if (this.divDownloader != null) {
            builder.mDivDownloader = this.divDownloader;
        }


        configuration = builder.build();

        Div2Context divContext = new Div2Context(divActivity, configuration);

        // Needs the finished context as its target, so it must run after the context is
        // constructed.
        DivPaletteVariablesKt.applyToContext((DivPalette) this.divPalette.get(), divContext);

        return divContext;
    }



}
