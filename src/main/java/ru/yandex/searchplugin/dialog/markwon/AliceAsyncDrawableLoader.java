/*
 * Supplies images to Markwon's async image spans and sizes each one as a square source favicon.
 * load first takes a bitmap prefetched for the destination from one map on the shared
 * YandexApplicationLib. Otherwise it starts a network load through the image manager and records
 * the creator in a second map, keyed by the AsyncDrawable. cancel removes and cancels that
 * recorded creator, and the store's destroy observer cancels any creators still recorded. A result
 * becomes a BitmapDrawable and is set only on drawables that still have a callback.
 */
package ru.yandex.searchplugin.dialog.markwon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.alicekit.core.interfaces.LoadReference;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.images.BaseImageCreator;
import com.yandex.images.CachedBitmap;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.imagesearch.uistates.CropState$loadImage$1;
import com.yandex.yazeka.R;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;

import java.util.LinkedHashMap;

import ru.yandex.common.util.NullableProvider;
import ru.yandex.searchplugin.YandexApplicationLib;

public final class AliceAsyncDrawableLoader extends AsyncDrawableLoader {
    public final BroAliceActivity activity;
    public final YandexApplicationLib aliceStore;
    public final int sourceFaviconSize;

    public AliceAsyncDrawableLoader(BroAliceActivity broAliceActivity, YandexApplicationLib yandexApplicationLib) {
        this.activity = broAliceActivity;
        this.aliceStore = yandexApplicationLib;
        // Read once, in pixels, and used as both the width and the height of every result.
        this.sourceFaviconSize = broAliceActivity.getResources().getDimensionPixelSize(R.dimen.alice_v2_source_icon_size);
    }

    @Override
    public void cancel(AsyncDrawable asyncDrawable) {
        // remove returns null when nothing was recorded or the entry was already removed, so a
        // repeated cancel does nothing.
        LoadReference baseImageCreator = (BaseImageCreator) ((LinkedHashMap) this.aliceStore.mApplicationComponent).remove(asyncDrawable);
        if (baseImageCreator != null) {
            baseImageCreator.cancel();
        }
    }

    @Override
    public Drawable placeholder(AsyncDrawable asyncDrawable) {
        return this.activity.getDrawable(R.drawable.alice_2_sources_placeholder);
    }

    @Override
    public void load(AsyncDrawable asyncDrawable) {
        String destination = asyncDrawable.getDestination();
        YandexApplicationLib yandexApplicationLib = this.aliceStore;
        // A bitmap prefetched for this destination is used right away
        CachedBitmap cachedBitmap = (CachedBitmap) ((LinkedHashMap) yandexApplicationLib.mStartComponent).remove(destination);
        // Removing the entry means each prefetched bitmap serves one load only; a second load of
        // the same destination goes to the network.
        if (cachedBitmap != null) {
            setFaviconImage(asyncDrawable, cachedBitmap);
            return;
        }
        ImageManagerImpl imageManagerImpl = ((NullableProvider) yandexApplicationLib.mApplication).getImageManager();
        NetImageCreator netImageCreator = imageManagerImpl.load(destination);
        ((LinkedHashMap) yandexApplicationLib.mApplicationComponent).put(asyncDrawable, netImageCreator);
        netImageCreator.intoImpl(null, new CropState$loadImage$1(10, this, asyncDrawable));
    }

    public void setFaviconImage(AsyncDrawable asyncDrawable, CachedBitmap cachedBitmap) {
        // A null callback means the drawable is not attached to a view, so the bitmap is dropped.
        if (asyncDrawable.getCallback() != null) {
            Bitmap bitmap = cachedBitmap.mBitmap;
            Resources resources = this.activity.getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
            int size = this.sourceFaviconSize;
            // With a size of 48 px the bounds run from 0,0 to 48,48, so the bitmap is drawn into
            // that square whatever its own aspect ratio.
            bitmapDrawable.setBounds(new Rect(0, 0, size, size));
            // Detaches the previous result so it can no longer invalidate through this drawable.
            asyncDrawable.setResult(bitmapDrawable);
        }
    }
}
