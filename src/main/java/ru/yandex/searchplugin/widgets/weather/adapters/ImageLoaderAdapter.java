/*
 * Pairs an ImageManagerImpl with an executor, which is always the static
 * YaExecutor.PARALLEL_EXECUTOR rather than one taken from the provider.
 */
package ru.yandex.searchplugin.widgets.weather.adapters;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.images.ImageManagerImpl;

public final class ImageLoaderAdapter {
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final ImageManagerImpl mImageManager;

    public ImageLoaderAdapter(ImageManagerImpl imageManager, ExecutorsProvider executorsProvider) {
        this.mImageManager = imageManager;
        // getClass() throws NullPointerException for a null provider; nothing else is read from
        // it.
        executorsProvider.getClass();
        this.mExecutorService = YaExecutor.PARALLEL_EXECUTOR;
    }
}
