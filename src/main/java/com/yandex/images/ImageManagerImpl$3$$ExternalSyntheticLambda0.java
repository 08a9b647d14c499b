package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import yads.AnalyticsEvent2;

/**
 * Delivers a hunter's result to the joined actions (job 0). Jobs 1 (the context-menu URL check
 * against external apps) and 2 (starting the voice reader, with its constructor) are cut: no file
 * creates them.
 */
public final class ImageManagerImpl$3$$ExternalSyntheticLambda0 implements Runnable
{
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final int f$5;

    public ImageManagerImpl$3$$ExternalSyntheticLambda0(final Object f$0, final Object f$1, final Object f$2, final Object f$3, final Object f$4, final int f$5, final int classId) {
        this.$r8$classId = classId;
        this.f$0 = f$0;
        this.f$1 = f$1;
        this.f$2 = f$2;
        this.f$3 = f$3;
        this.f$4 = f$4;
        this.f$5 = f$5;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                final Bitmap bitmap = (Bitmap)this.f$0;
                final List list = (List)this.f$1;
                final BitmapHunter onlyBytesHunter = (BitmapHunter)this.f$2;
                final byte[] array = (byte[])this.f$3;
                final Uri uri = (Uri)this.f$4;
                // Bytes are attached only when at least one of the hunter's own actions set
                // mWithBytes. Otherwise every action in the joined list gets null bytes.
                if (bitmap != null) {
                    final ArrayList mActions = onlyBytesHunter.mActions;
                    for (int size = mActions.size(), i = 0; i < size; ++i) {
                        if (((Action)mActions.get(i)).mNetImage.mWithBytes) {
                            ImageManagerImpl.deliverActions(list, new CachedBitmap(bitmap, array, uri, this.f$5));
                            return;
                        }
                    }
                    ImageManagerImpl.deliverActions(list, new CachedBitmap(bitmap, (byte[])null, uri, this.f$5));
                    return;
                }
                // With no bitmap, each action that is not cancelled gets the hunter's error. If
                // none was recorded, it gets ImageLoadError$BANNED.UNKNOWN instead.
                final AnalyticsEvent2 mError = onlyBytesHunter.mError;
                for (int size2 = list.size(), j = 0; j < size2; ++j) {
                    final Action action = (Action)list.get(j);
                    if (!action.mIsCancelled) {
                        action.error(mError == null ? ImageLoadError$BANNED.UNKNOWN : mError);
                    }
                }
                return;
            }
        }
    }
}
