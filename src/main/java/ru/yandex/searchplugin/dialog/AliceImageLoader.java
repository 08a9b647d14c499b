package ru.yandex.searchplugin.dialog;

import android.widget.ImageView;

import com.yandex.images.ImageDownloadCallback;
import com.yandex.div.legacy.LegacyDivImageLoader$$ExternalSyntheticLambda0;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageCreator;

import ru.yandex.common.util.NullableProvider;

/**
 * Loads Alice's images through the image manager, in the "alice_image_group" group and from the
 * cache first (the image loader role moved out of flex.engine.ui.scaffold.ScaffoldUpdate kind 11,
 * bodies unchanged).
 */
public final class AliceImageLoader {

    public final NullableProvider imageManagerProvider;
    public final String imageGroup;
    public final boolean forceCache;

    public AliceImageLoader(NullableProvider imageManagerProvider) {
        this.imageManagerProvider = imageManagerProvider;
        this.imageGroup = "alice_image_group";
        this.forceCache = true;
    }

    /**
     * The image group and the forced cache are set on the image, and it is loaded into the view.
     */
    public final LegacyDivImageLoader$$ExternalSyntheticLambda0 loadImage(String url, ImageView view) {
        ImageManagerImpl impl = (ImageManagerImpl) imageManagerProvider.get();
        NetImageCreator creator = impl.load(url);
        NetImage mNetImage = creator.mNetImage;
        mNetImage.mImageGroup = imageGroup;
        mNetImage.mForceCache = forceCache;
        creator.intoImpl(view, null);
        return new LegacyDivImageLoader$$ExternalSyntheticLambda0(creator, 1);
    }

    /**
     * Same as the view variant, but loads at priority 0 into the listener with no view.
     */
    public final LegacyDivImageLoader$$ExternalSyntheticLambda0 loadImage(String url, ImageDownloadCallback listener) {
        ImageManagerImpl impl = (ImageManagerImpl) imageManagerProvider.get();
        NetImageCreator localNetImageCreator = impl.load(url);
        NetImage mNetImage = localNetImageCreator.mNetImage;
        mNetImage.mImageGroup = imageGroup;
        mNetImage.mForceCache = forceCache;
        mNetImage.mPriority = 0;
        localNetImageCreator.intoImpl(null, listener);
        return new LegacyDivImageLoader$$ExternalSyntheticLambda0(localNetImageCreator, 0);
    }
}
