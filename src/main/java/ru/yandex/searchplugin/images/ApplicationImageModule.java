/*
 * Builds the app's ImageManagerImpl. Handlers go into one list in a fixed order: assets, then a
 * SimpleNetImageHandler using the request executor provider, then URI, then every caller-given net
 * handler. That list, an empty argument list, the executor, the cache and the params go to
 * ImagesLib$ImageManagerProvider, whose get() result is cast and returned.
 */
package ru.yandex.searchplugin.images;

import android.content.Context;

import javax.inject.Provider;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.images.AssetsImageHandler;
import com.yandex.images.DefaultImageCache;
import com.yandex.images.ImageHandlerManagerImpl;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.ImagesLib$ImageManagerProvider;
import com.yandex.images.ImagesLogger;
import com.yandex.images.ImagesParams;
import com.yandex.images.NetImageHandler;
import com.yandex.images.SimpleUriImageHandler;

import java.util.ArrayList;

import ru.yandex.searchplugin.images.net.SimpleNetImageHandler;

public interface ApplicationImageModule {
    public static ImageManagerImpl provideImageManager(Context context, Provider requestExecutorService, PostTaskExecutors$ExecutorServiceWrapper executorService, ImagesParams imagesParams, DefaultImageCache imageCache, ArrayList netImageHandlers, PopupState popupStateBackend) {
        // The capacity of 2 is only a starting size; the list ends with 3 plus
        // netImageHandlers.size() entries, for example 5 with two net handlers.
        ArrayList handlers = new ArrayList(2);
        ArrayList args = new ArrayList(1);
        Context applicationContext = context.getApplicationContext();
        handlers.add(new AssetsImageHandler(context));
        SimpleNetImageHandler simpleNetImageHandler = new SimpleNetImageHandler();
        simpleNetImageHandler.mRequestExecutorService = requestExecutorService;
        handlers.add(simpleNetImageHandler);
        handlers.add(new SimpleUriImageHandler(context));
        int size = netImageHandlers.size();
        int index = 0;
        while (index < size) {
            // Each element is cast to NetImageHandler, so an element of another type throws
            // ClassCastException here.
            Object handler = netImageHandlers.get(index);
            index++;
            handlers.add((NetImageHandler) handler);
        }
        // ImagesLogger.sBackend is static, so each call replaces the logging backend for every
        // user of it.
        ImagesLogger.sBackend = popupStateBackend;
        return (ImageManagerImpl) new ImagesLib$ImageManagerProvider(applicationContext, new ImageHandlerManagerImpl(applicationContext), handlers, args, executorService, imageCache, imagesParams).get();
    }
}
