/*
 * Chains the avatar loading steps for one URL against an ImageLoadingClient. As a Func1 it takes
 * the memory-cache result: a hit is wrapped straight into a task, and a miss builds a download
 * task followed by two more stages. As an Action1 it stores the final Bitmap in the client's
 * memory cache under the same URL, so later lookups for that URL hit.
 */
package com.yandex.passport.internal.network.requester;

import android.graphics.Bitmap;

import com.yandex.passport.legacy.lx.Action1;
import com.yandex.passport.legacy.lx.Func1;
import com.yandex.passport.legacy.lx.Task$1;
import com.yandex.passport.legacy.lx.Task$3;
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraModelImpl$$ExternalSyntheticLambda0;
import com.yandex.suggest.div.DivUtils$$ExternalSyntheticLambda0;

public final class AvatarCacheAction implements Func1, Action1 {

    public final ImageLoadingClient imageLoadingClient;

    public final String url;

    public AvatarCacheAction(ImageLoadingClient imageLoadingClient, String url) {
        this.imageLoadingClient = imageLoadingClient;
        this.url = url;
    }

    @Override // com.yandex.passport.legacy.lx.Action1
    public final void call(Object obj) {
        this.imageLoadingClient.memoryCache.put(this.url, (Bitmap) obj);
    }

    @Override // com.yandex.passport.legacy.lx.Func1
    public final Object call_2(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Null means the cache had no entry: mode 1 makes AvatarLoadCallable fetch bytes over
        // HTTP, the DivUtils lambda stage follows, and a fresh AvatarCacheAction comes last, whose
        // call caches the result.
        if (bitmap == null) {
            AvatarLoadCallable avatarLoadCallable = new AvatarLoadCallable(this.imageLoadingClient, this.url, 1);
            Task$3 downloadTask = new Task$3(avatarLoadCallable);
            Task$1 decodeTask = new Task$1(downloadTask, downloadTask, new DivUtils$$ExternalSyntheticLambda0(1), 2);
            return new Task$1(decodeTask, decodeTask, new AvatarCacheAction(this.imageLoadingClient, this.url), 1);
        }
        DocScannerCameraModelImpl$$ExternalSyntheticLambda0 bitmapSupplier = new DocScannerCameraModelImpl$$ExternalSyntheticLambda0(1, bitmap);
        return new Task$3(bitmapSupplier);
    }
}
