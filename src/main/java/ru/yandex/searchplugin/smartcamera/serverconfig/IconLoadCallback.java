/*
 * Takes the result of an image download and puts the bitmap into two placeholder drawables, a
 * regular and a large one, that were handed out before the download finished. Both placeholders
 * are sized with the same sizePx. The resources for the new drawables come from the configurator's
 * abConfig, cast to a Context.
 */
package ru.yandex.searchplugin.smartcamera.serverconfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.CachedBitmap;

import ru.yandex.video.player.feature.FeatureConfigurator;

public final class IconLoadCallback extends ImageDownloadCallback {
    public final SmartCameraServerIconManager$ChangeableDrawable loadingDrawable;
    public final SmartCameraServerIconManager$ChangeableDrawable loadingLargeDrawable;
    public final FeatureConfigurator configurator;
    public final float sizePx;

    public IconLoadCallback(SmartCameraServerIconManager$ChangeableDrawable loadingDrawable, FeatureConfigurator configurator, float sizePx, SmartCameraServerIconManager$ChangeableDrawable loadingLargeDrawable) {
        this.loadingDrawable = loadingDrawable;
        this.configurator = configurator;
        this.sizePx = sizePx;
        this.loadingLargeDrawable = loadingLargeDrawable;
    }

    @Override
    public final void onSuccess(CachedBitmap value) {
        Bitmap bitmap = value.mBitmap;
        // Each placeholder gets its own BitmapDrawable over the shared bitmap, so the two
        // drawables keep separate bounds and state.
        this.loadingDrawable.changeDrawable(new BitmapDrawable(((Context) this.configurator.abConfig).getResources(), bitmap), this.sizePx);
        this.loadingLargeDrawable.changeDrawable(new BitmapDrawable(((Context) this.configurator.abConfig).getResources(), bitmap), this.sizePx);
        this.loadingDrawable.invalidateSelf();
    }
}
