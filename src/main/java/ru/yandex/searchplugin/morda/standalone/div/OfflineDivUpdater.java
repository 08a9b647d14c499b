/*
 * Keeps an offline flag for a fragment's view and feeds it from two listeners that share it.
 * onCreateView attaches this observer to each new view lifecycle. From then on, onResume registers
 * the morda update listener as a passive listener and the state change listener with the network
 * provider, and onPause removes both. Each listener is built lazily on first use and reused
 * afterwards, so the instance removed in onPause is the one added in onResume.
 */
package ru.yandex.searchplugin.morda.standalone.div;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class OfflineDivUpdater implements DefaultLifecycleObserver, SearchappFragmentOnCreateViewListener {
    public final MordaDataController mordaDataController;
    public final DefaultNetworkStateProvider networkStateProvider;

    public final MutableLiveData<Boolean> _isOffline = new MutableLiveData<>(false);
    /**
     * This is the same object as _isOffline, not a read-only copy, so a write through either name
     * changes both.
     */
    public final MutableLiveData<Boolean> isOffline = _isOffline;

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue calls are expected on one
     * thread.
     */
    public final Lazy<OfflineDivStateChangeListener> stateChangeListener =
            LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new OfflineDivStateChangeListener(this));

    public final Lazy<OfflineDivMordaUpdateListener> mordaUpdateListener =
            LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> new OfflineDivMordaUpdateListener(this));

    public OfflineDivUpdater(MordaDataController mordaDataController, DefaultNetworkStateProvider networkStateProvider) {
        this.mordaDataController = mordaDataController;
        this.networkStateProvider = networkStateProvider;

    }

    @Override
    public void onCreateView(@NonNull Lifecycle viewLifecycle) {
        // A new view lifecycle is observed each time the view is recreated. The observer ends with
        // that view's lifecycle.
        viewLifecycle.addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mordaDataController.addPassiveListener(mordaUpdateListener.getValue());
        networkStateProvider.registerStateChangeListener(stateChangeListener.getValue());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        mordaDataController.removeListener(mordaUpdateListener.getValue());
        // Unregisters straight on the context, using the listener's receiver.
        // Android's unregisterReceiver throws if that receiver is not registered, so this relies
        // on onResume having run first.
        networkStateProvider.mContext.unregisterReceiver(stateChangeListener.getValue().receiver);
    }
}
