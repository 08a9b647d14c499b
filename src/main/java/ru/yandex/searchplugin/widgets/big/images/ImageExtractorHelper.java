/*
 * Wraps an image manager to build network image loaders for image blocks, setting request priority
 * and persistence on each one before returning it.
 */
package ru.yandex.searchplugin.widgets.big.images;

import android.content.Context;

import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageCreator;

import ru.yandex.searchplugin.BigWidgetHelper;
import ru.yandex.searchplugin.viewport.ImageBlock;

public final class ImageExtractorHelper {
    public final boolean mLayoutCondensed;
    public final Context mContext;
    public final ImageManagerImpl mImageManager;

    public ImageExtractorHelper(Context context, ImageManagerImpl imageManager) {
        context.getApplicationContext();
        mContext = context;
        mImageManager = imageManager;
        // Read once from the context at construction, so later layout changes are not seen by this
        // instance.
        mLayoutCondensed = BigWidgetHelper.isWidgetLayoutCondensed(context);
    }

    public NetImageCreator createNetImageCreator(ImageBlock block, int priority, boolean persistent) {
        String url = block.mUrl;
        // A block without a URL yields null instead of a loader, so callers must check the result.
        if (url == null) return null;
        NetImageCreator creator = mImageManager.load(url);
        NetImage netImage = creator.mNetImage;
        // Priority and persistence are set directly on the loader's NetImage before it is
        // returned.
        netImage.mPriority = priority;
        netImage.mPersistent = persistent;
        return creator;
    }
}
