/*
 * Combines image loaders in list order: canLoad asks whether any usable loader exists, and with
 * gathers a request from every usable one into a composite request that tries them in turn.
 * Subclasses change what counts as usable by overriding canUseLoader.
 */
package com.yandex.suggest.image.ssdk.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.model.BaseSuggest;

import java.util.ArrayList;
import java.util.List;

public class SuggestImageLoaderComposite implements SuggestImageLoader {

    @NonNull
    public final List<SuggestImageLoader> mImageLoaders;

    public SuggestImageLoaderComposite(@NonNull List<SuggestImageLoader> imageLoaders) {
        mImageLoaders = imageLoaders;
    }

    @Override
    public final boolean canLoad(@NonNull BaseSuggest suggest) {
        // Stops at the first usable loader; an empty list gives false.
        SuggestImageLoader loader = null;
        for (SuggestImageLoader imageLoader : mImageLoaders) {
            if (canUseLoader(imageLoader, suggest)) {
                loader = imageLoader;
                break;
            }
        }
        return loader != null;
    }

    public boolean canUseLoader(@NonNull SuggestImageLoader loader,
                                @NonNull BaseSuggest suggest) {
        return loader.canLoad(suggest);
    }

    @Override
    @NonNull
    public final SuggestImageLoaderRequest with(@NonNull BaseSuggest suggest) {
        // Usability is checked again here, so a loader's canLoad may run once in canLoad and again
        // here; if none qualify, the returned request simply reports an error.
        final ArrayList<SuggestImageLoaderRequest> imageLoaderRequests;
        imageLoaderRequests = new ArrayList<>();
        for (SuggestImageLoader imageLoader : mImageLoaders) {
            if (canUseLoader(imageLoader, suggest)) {
                imageLoaderRequests.add(imageLoader.with(suggest));
            }
        }
        return new SuggestImageLoaderCompositeRequest(imageLoaderRequests);
    }
}
