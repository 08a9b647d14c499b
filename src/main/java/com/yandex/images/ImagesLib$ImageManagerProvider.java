/*
 * Lazily builds one ImageManagerImpl from the pieces it was given and returns that same manager on
 * later calls. Missing pieces get defaults: a five-thread executor, DefaultImagesParams, and
 * SimpleNetImageHandler when no handlers were given. The manager is kept in a volatile field, so
 * other threads see the finished object.
 */
package com.yandex.images;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;

import com.yandex.android.utils.NamedThreadFactory;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class ImagesLib$ImageManagerProvider implements Provider
{
    public final Context mContext;
    public final List mImageHandlerCreators;
    public final ExecutorService mExecutorService;
    public final ImageCache mImageCache;
    public final ImagesParams mImagesParams;
    public volatile ImageManagerImpl mImageManager;
    public final ImageHandlerManagerImpl mNetworkInfoProvider;
    public final List mNetImageHandlers;
    
    public ImagesLib$ImageManagerProvider(final Context context, final ImageHandlerManagerImpl mNetworkInfoProvider, final ArrayList mNetImageHandlers, final ArrayList mImageHandlerCreators, final PostTaskExecutors$ExecutorServiceWrapper mExecutorService, final ImageCache mImageCache, final ImagesParams mImagesParams) {
        // Keeping only the application context means the manager does not hold an activity or
        // another short-lived context.
        this.mContext = context.getApplicationContext();
        this.mNetworkInfoProvider = mNetworkInfoProvider;
        this.mNetImageHandlers = mNetImageHandlers;
        this.mImageHandlerCreators = mImageHandlerCreators;
        this.mExecutorService = mExecutorService;
        this.mImageCache = mImageCache;
        this.mImagesParams = mImagesParams;
    }
    
    @Override
    public final Object get() {
        ImageManagerImpl mImageManager;
        if ((mImageManager = this.mImageManager) == null) {
            final Context mContext = this.mContext;
            final ImageHandlerManagerImpl mNetworkInfoProvider = this.mNetworkInfoProvider;
            ExecutorService executorService;
            if ((executorService = this.mExecutorService) == null) {
                // The default pool has five fixed threads and an unbounded queue. Because the
                // queue never fills, AbortPolicy rejects tasks only after shutdown.
                executorService = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("ImagesExecutor", 4, 1), new ThreadPoolExecutor.AbortPolicy());
            }
            final List mImageHandlerCreators = this.mImageHandlerCreators;
            // A new handler manager is built for image handlers. It is separate from
            // mNetworkInfoProvider, which becomes the manager's second constructor argument.
            final ImageHandlerManagerImpl handlerManager = new ImageHandlerManagerImpl(0);
            final List mNetImageHandlers = this.mNetImageHandlers;
            // The given net handlers are copied in order, and SimpleNetImageHandler is added only
            // when both lists are empty. SimpleUriImageHandler is then appended after them.
            if (!mNetImageHandlers.isEmpty() || !mImageHandlerCreators.isEmpty()) {
                final Iterator iterator = mNetImageHandlers.iterator();
                while (iterator.hasNext()) {
                    ((ArrayList)handlerManager.mNetImageHandlers).add((Object)iterator.next());
                }
                final Iterator iterator2 = mImageHandlerCreators.iterator();
                if (iterator2.hasNext()) {
                    throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator2);
                }
            }
            else {
                ((ArrayList)handlerManager.mNetImageHandlers).add((Object)new SimpleNetImageHandler());
            }
            ((ArrayList)handlerManager.mNetImageHandlers).add((Object)new SimpleUriImageHandler(this.mContext, handlerManager));
            ImagesParams mImagesParams;
            if ((mImagesParams = this.mImagesParams) == null) {
                mImagesParams = new DefaultImagesParams();
            }
            final ImageCache mImageCache = this.mImageCache;
            mImageManager = new ImageManagerImpl(mContext, mNetworkInfoProvider, executorService, handlerManager, mImagesParams, mImageCache);
        }
        // When the field was already set, this writes the same instance back.
        this.mImageManager = mImageManager;
        return mImageManager;
    }
}
