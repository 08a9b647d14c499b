/*
 * Bundles three deferred tasks into one Runnable, chosen by a variant number and fed by up to four
 * stored objects and one int. Variant 0 calls the owner's checkWasShown again with the int raised
 * by one. Variant 1 forwards a load-started event to an analytics collector reached through the
 * owner. Any other variant puts a bitmap, transformed first if a transform is set, into remote
 * views and then counts down a shared latch so a waiting thread can continue.
 */
package ru.yandex.searchplugin.push;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.util.Pair;

import androidx.fragment.app.FragmentTransitionImpl$1;
import androidx.media3.exoplayer.MediaSourceList$ForwardingEventListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSource$MediaPeriodId;

import com.yandex.alicekit.core.views.BaseCardHeightCalculator$$ExternalSyntheticLambda0;
import com.yandex.android.common.logger.Log;
import com.yandex.images.CachedBitmap;
import com.yandex.smartcamera.textcore.TextCoreModeFacade;

import java.util.concurrent.CountDownLatch;

import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderCallback;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

import yads.gn1$$ExternalSyntheticLambda5;
import yads.mm1;

public final class PushNotificationFactoryBaseRunnable implements Runnable {
    public final int variant;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArg;

    /**
     * Mind the argument order: the first int becomes intArg and the second picks the variant, so
     * new PushNotificationFactoryBaseRunnable(7, 1, ...) runs variant 1 with intArg 7.
     */
    public PushNotificationFactoryBaseRunnable(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.variant = i2;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
        this.intArg = i;
    }

    /**
     * Fixes the variant to 0; the int given here is the count that run later passes on, plus one,
     * to checkWasShown.
     */
    public PushNotificationFactoryBaseRunnable(TextCoreModeFacade textCoreModeFacade, NotificationManager notificationManager, PushData pushData, int i, gn1$$ExternalSyntheticLambda5 callback) {
        this.variant = 0;
        this.owner = textCoreModeFacade;
        this.firstArg = notificationManager;
        this.secondArg = pushData;
        this.intArg = i;
        this.thirdArg = callback;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                TextCoreModeFacade textCoreModeFacade = (TextCoreModeFacade) this.owner;
                NotificationManager notificationManager = (NotificationManager) this.firstArg;
                PushData pushData = (PushData) this.secondArg;
                gn1$$ExternalSyntheticLambda5 callback = (gn1$$ExternalSyntheticLambda5) this.thirdArg;
                int i = this.intArg;
                // Passing i + 1 advances the counter for the next check, so a runnable built with
                // 2 calls checkWasShown with 3.
                textCoreModeFacade.checkWasShown(notificationManager, pushData, i + 1, callback);
                return;
            case 1:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) ((MediaSourceList$ForwardingEventListener) this.owner).this$0.f;
                Pair pair = (Pair) this.firstArg;
                // The pair supplies the Integer and the media period id, and the int field goes in
                // as the last argument.
                defaultAnalyticsCollector.onLoadStarted(((Integer) pair.first).intValue(), (MediaSource$MediaPeriodId) pair.second, (LoadEventInfo) this.secondArg, (mm1) this.thirdArg, this.intArg);
                return;
            default:
                ImageLoaderCallback imageCallback = (ImageLoaderCallback) this.owner;
                CachedBitmap cachedBitmap = (CachedBitmap) this.firstArg;
                FragmentTransitionImpl$1 latchHolder = (FragmentTransitionImpl$1) this.secondArg;
                SynchronizedRemoteViews synchronizedRemoteViews = (SynchronizedRemoteViews) this.thirdArg;
                int viewId = this.intArg;
                Bitmap bitmap = cachedBitmap.mBitmap;
                BaseCardHeightCalculator$$ExternalSyntheticLambda0 bitmapTransform = (BaseCardHeightCalculator$$ExternalSyntheticLambda0) imageCallback.this$1.data;
                // The transform is optional; when it is absent the cached bitmap is set unchanged.
                if (bitmapTransform != null) {
                    bitmap = (Bitmap) bitmapTransform.apply_2(bitmap);
                }
                synchronizedRemoteViews.setImageViewBitmap(viewId, bitmap);
                ((CountDownLatch) latchHolder.val$sharedElementsIn).countDown();
                if (Log.isEnabled()) {
                    ((CountDownLatch) latchHolder.val$sharedElementsIn).getCount();
                    return;
                }
                return;
        }
    }
}
