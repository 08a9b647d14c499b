package ru.yandex.searchplugin.widgets.weather.adapters;

import androidx.fragment.app.FragmentTransitionImpl$1;

import com.yandex.android.common.logger.Log;
import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.CachedBitmap;

import java.util.concurrent.CountDownLatch;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.push.PushNotificationFactoryBase$$ExternalSyntheticLambda4;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

/**
 * Image load listener for one view id. The caller waits on the CountDownLatch in the callback, so
 * every path must eventually count it down.
 */
public final class ImageLoaderCallback extends ImageDownloadCallback {
    public final FragmentTransitionImpl$1 val$callback;
    public final DivBenderOmnibox this$1;
    public final SynchronizedRemoteViews val$view;
    public final int val$viewId;

    public ImageLoaderCallback(DivBenderOmnibox omnibox, FragmentTransitionImpl$1 callback, SynchronizedRemoteViews view, int viewId) {
        this.val$callback = callback;
        this.val$view = view;
        this.val$viewId = viewId;
        this.this$1 = omnibox;
    }

    @Override // com.yandex.images.ImageDownloadCallback
    public final void onError() {
        // On failure, the latch is released right away so a waiting widget update is not blocked
        // by a missing image.
        FragmentTransitionImpl$1 callback = this.val$callback;
        ((CountDownLatch) callback.val$sharedElementsIn).countDown();
        if (Log.isEnabled()) {
            ((CountDownLatch) callback.val$sharedElementsIn).getCount();
        }
    }

    @Override // com.yandex.images.ImageDownloadCallback
    public final void onSuccess(CachedBitmap cachedBitmap) {
        ((ImageLoaderAdapter) this.this$1.states).mExecutorService.execute(new PushNotificationFactoryBase$$ExternalSyntheticLambda4(this.val$viewId, 2, this, cachedBitmap, this.val$callback, this.val$view));
    }
}
