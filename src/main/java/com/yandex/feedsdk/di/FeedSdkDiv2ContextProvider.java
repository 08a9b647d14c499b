/*
 * Builds and caches one Div2Context per Context, merging a host-supplied DivKit configuration with
 * internal custom view adapters and extension handlers. getDivContextFor looks up the
 * contextToDivContext map; on a miss it builds the configuration, creates and stores the context,
 * notifies registered OnDivContextCreated listeners and attaches an observer that clears the entry
 * when the lifecycle is destroyed. The map and listener list are plain mutable collections shared
 * by all callers.
 */
package com.yandex.feedsdk.di;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.DivCustomContainerViewAdapter;
import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.feedsdk.DivkitConfiguration;
import com.yandex.feedsdk.DivkitConfigurationProvider;
import com.yandex.feedsdk.internal.adapters.CompositeDivCustomViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;


public final class FeedSdkDiv2ContextProvider {
    public final DivkitConfigurationProvider divConfigurationProvider;
    public final List internalDivCustoms;
    public final List internalDivExtensions;
    public final LinkedHashMap contextToDivContext = new LinkedHashMap();
    public final ArrayList onDivContextCreatedListeners = new ArrayList();

    public FeedSdkDiv2ContextProvider(DivkitConfigurationProvider divConfigurationProvider, List divCustoms, List internalDivExtensions) {
        this.divConfigurationProvider = divConfigurationProvider;
        this.internalDivCustoms = divCustoms;
        this.internalDivExtensions = internalDivExtensions;
    }

    /**
     * On a cache hit the stored Div2Context is returned and lifecycleOwner plays no part, so a
     * later owner gets no observer and no listener calls.
     */
    public final Div2Context getDivContextFor(Context context, LifecycleOwner lifecycleOwner) {
        List adapters;
        LinkedHashMap linkedHashMap = this.contextToDivContext;
        Div2Context div2Context = (Div2Context) linkedHashMap.get(context);
        if (div2Context == null) {
            // provide.themeResId is used as the theme for both the wrapper and the Div2Context.
            // provide.builder holds the configuration builder.
            DivkitConfiguration provide = this.divConfigurationProvider.provide(context, lifecycleOwner.getLifecycle());
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, provide.themeResId);
            // The provider's builder is changed below and built twice: the first build only reads
            // back any custom container adapter the host set.
            DivConfiguration.Builder array = provide.builder;
            DivConfiguration build = array.build();
            List list = this.internalDivCustoms;
            DivCustomContainerViewAdapter divCustomContainerViewAdapter = build.mDivCustomContainerViewAdapter;
            if (divCustomContainerViewAdapter != null) {
                adapters = Collections.singletonList(divCustomContainerViewAdapter);
            } else {
                adapters = null;
            }
            // Example: host adapter A with internal customs [B, C] gives a composite over [A, B,
            // C]; with no host adapter it covers [B, C].
            if (adapters == null) {
                adapters = CollectionsKt.emptyList();
            }
            // The composite replaces the host adapter on the builder, keeping the host one first
            // in the list.
            array.mDivCustomContainerViewAdapter = new CompositeDivCustomViewAdapter((ArrayList) CollectionsKt.plus((Iterable) adapters, (Collection) list));
            // Hyphenation is forced on and every internal extension handler is added, whatever the
            // host configured.
            array.mSupportHyphenation = true;
            for (DivExtensionHandler divExtensionHandler : (List<DivExtensionHandler>) this.internalDivExtensions) {
                array.extension(divExtensionHandler);
            }
            DivConfiguration build2 = array.build();
            Div2Context div2Context2 = new Div2Context(contextThemeWrapper, build2, provide.themeResId, null);
            div2Context2.div2Component.cacheDiv2Builder();
            // Stored before listeners run, so a listener that calls getDivContextFor with the same
            // Context gets this instance instead of building another.
            linkedHashMap.put(context, div2Context2);
            ArrayList listeners = this.onDivContextCreatedListeners;
            // The size is read once, so listeners added while notifying are not called for this
            // context.
            int listenerCount = listeners.size();
            int i = 0;
            while (i < listenerCount) {
                Object listener = listeners.get(i);
                i++;
                ((FeedSdkDiv2ContextProvider$OnDivContextCreated) listener).onDivContextCreated(div2Context2, lifecycleOwner.getLifecycle());
            }
            // Each miss registers one eviction observer on the owner's lifecycle; its onDestroy
            // removes this Context's entry.
            lifecycleOwner.getLifecycle().addObserver(new FeedSdkDiv2ContextProvider$getDivContextFor$2$2(this, context));
            return div2Context2;
        }
        return div2Context;
    }
}
