/*
 * Holds released Div2View instances in pools keyed by a type string for reuse, and frees them all
 * when the owning lifecycle is destroyed. DivWrapperView.releaseView checks lruOrder and the pool
 * sizes before appending a view, so a view is pooled only when its type is listed and its pool is
 * under maxViewCountBySize. onDestroy detaches handlers, cleans up every pooled view and empties
 * both structures.
 */
package flex.section.divkit.cache;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galraro.slab.Slab;
import com.yandex.div.core.view2.Div2View;
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import okhttp3.ConnectionPoolApp;

public final class Div2ViewCache implements DefaultLifecycleObserver {
    public final HashMap<String, LinkedList<CachedDiv2View>> cache;
    public final FeedSdkDiv2ContextProvider div2ContextProvider;
    public final ConnectionPoolApp div2ViewFactory;
    public final Slab.SlabLifecycleOwner lifecycleOwner;
    public final LinkedList<String> lruOrder;
    public final int maxTypeCount;
    public final int maxViewCountBySize;

    public Div2ViewCache(FeedSdkDiv2ContextProvider feedSdkDiv2ContextProvider, ConnectionPoolApp connectionPool, Slab.SlabLifecycleOwner slabLifecycleOwner, int i, int i2) {
        this.div2ContextProvider = feedSdkDiv2ContextProvider;
        this.div2ViewFactory = connectionPool;
        this.lifecycleOwner = slabLifecycleOwner;
        this.maxTypeCount = i;
        this.maxViewCountBySize = i2;
        // Registration happens before cache and lruOrder are assigned, and the lifecycle registry
        // may dispatch the empty catch-up callbacks right here, so those callbacks must not touch
        // these fields.
        slabLifecycleOwner.lifecycleRegistry.addObserver(this);
        this.cache = new HashMap();
        this.lruOrder = new LinkedList();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Every pooled view gets its action handler cleared before cleanup, the same as
        // releaseView does for the views it drops.
        HashMap hashMap = this.cache;
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((Iterable) it.next()).iterator();
            while (it2.hasNext()) {
                Div2View div2View = ((CachedDiv2View) it2.next()).view;
                div2View.setActionHandler(null);
                div2View.cleanup();
            }
        }
        hashMap.clear();
        this.lruOrder.clear();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {

    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {

    }
}
