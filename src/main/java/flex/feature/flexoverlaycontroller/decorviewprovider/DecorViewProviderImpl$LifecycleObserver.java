/*
 * Watches one decor view id and acts only when its lifecycle is destroyed. If that id belongs to
 * the decor view of the provider's current activity window, every registered id is notified and
 * the map is emptied; otherwise only this id is notified and removed. For example, with ids 3 and
 * 7 registered and this observer on 7: if the window's decor view is 7, both ids are notified and
 * cleared, but if it is 9, only 7 goes and 3 stays.
 */
package flex.feature.flexoverlaycontroller.decorviewprovider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class DecorViewProviderImpl$LifecycleObserver implements DefaultLifecycleObserver {
    public final DecorViewProviderImpl provider;
    public final int decorViewId;

    public DecorViewProviderImpl$LifecycleObserver(DecorViewProviderImpl provider, int decorViewId) {
        this.provider = provider;
        this.decorViewId = decorViewId;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        DecorViewProviderImpl provider = this.provider;
        LinkedHashMap primary = (LinkedHashMap)provider.primary;
        Activity secondary = (FragmentActivity)provider.secondary;
        Window window;
        // Resolves to null when there is no activity or window, which makes the id count as not
        // current.
        View inflatedView = (ViewGroup)((secondary == null || (window = secondary.getWindow()) == null) ? null : window.getDecorView());
        int id = this.decorViewId;

        boolean isCurrentView = false;
        if (inflatedView != null && id == inflatedView.getId()) isCurrentView = true;

        if (!isCurrentView) {
            // Notification comes before removal, so the entry still exists while it is being
            // notified.
            provider.notifyDecorViewDetached(id);
            primary.remove(id);
            return;
        }

        // Iterates over a copied list of keys, so changes to the map during notification do not
        // affect the loop.
        Iterator iterator = ((Iterable)CollectionsKt.toList((Collection) primary.keySet())).iterator();
        while (iterator.hasNext()) {
            provider.notifyDecorViewDetached(((Number)iterator.next()).intValue());
        }

        // Clear
        primary.clear();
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
