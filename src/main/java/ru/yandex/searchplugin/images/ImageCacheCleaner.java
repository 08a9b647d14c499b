/*
 * Holds an ImageManagerImpl, AliceIconPreferences and a background Executor, each set once in the
 * constructor and kept in final fields.
 */
package ru.yandex.searchplugin.images;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.images.ImageManagerImpl;

import java.util.concurrent.Executor;

public final class ImageCacheCleaner {
    /**
     * Typed as Executor while the constructor takes a PostTaskExecutors$ExecutorServiceWrapper,
     * which therefore must implement Executor.
     */
    public final Executor mBackgroundExecutor;
    public final ImageManagerImpl mImageManager;
    public final AliceIconPreferences mPreferences;

    public ImageCacheCleaner(ImageManagerImpl imageManager, AliceIconPreferences aliceIconPreferences, PostTaskExecutors$ExecutorServiceWrapper backgroundExecutor) {
        this.mImageManager = imageManager;
        this.mPreferences = aliceIconPreferences;
        this.mBackgroundExecutor = backgroundExecutor;
    }
}
