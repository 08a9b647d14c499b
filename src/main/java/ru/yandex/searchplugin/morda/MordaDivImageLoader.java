/*
 * Loads start-screen div images through the default loader under a fixed image group. It records
 * every returned load handle so that all pending loads can be cancelled when the activity is
 * destroyed.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Lazy;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.imageloader.DefaultDivImageLoader;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import flex.engine.event.tracker.Event;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MordaDivImageLoader
        extends DefaultDivImageLoader
        implements ActivityDestroy {

    /**
     * Weak references let finished handles be collected; copy-on-write lets loads be added while
     * onActivityDestroy iterates.
     */
    public final CopyOnWriteArrayList<WeakReference<LoadReference>> mLoadReferenceList = new CopyOnWriteArrayList<>();

    public MordaDivImageLoader(
            Lazy loader,
            ActivityCallbackDispatcher dispatcher
    ) {
        super(loader, "morda_image_group", false, true);
        // The loader registers itself during construction, so destroy callbacks reach it from that
        // point on.
        dispatcher.addListener(this);
    }

    @Override
    public LoadReference loadImage(String imgUrl, Event divImageLoadCallback) {
        // Passes 0 as the third argument to the base overload.
        LoadReference result = loadImage(imgUrl, divImageLoadCallback, 0);
        mLoadReferenceList.add(new WeakReference<>(result));
        return result;
    }

    @Override
    public LoadReference loadImageBytes(String imgUrl, Event callback) {
        LoadReference result = loadImageBytes(imgUrl, callback, 0);
        mLoadReferenceList.add(new WeakReference<>(result));
        return result;
    }

    @Override
    public void onActivityDestroy() {
        for (WeakReference<LoadReference> loadRef : mLoadReferenceList) {
            LoadReference handle = loadRef.get();
            // References that have already been collected are skipped.
            if (handle != null) {
                handle.cancel();
            }
        }
        // The list is emptied after cancelling, so the next activity starts with no stale handles.
        mLoadReferenceList.clear();
    }
}
