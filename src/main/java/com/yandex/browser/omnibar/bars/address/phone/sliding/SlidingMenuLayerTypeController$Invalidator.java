/*
 * Connects two events to one action: menu expansion state changes and RecyclerView scroll state
 * changes. Each casts the owner's mExecutor to SvgCacheManager and calls updateLayerTypes. Neither
 * callback reads its arguments, so every expansion change and every scroll state transition
 * triggers the update.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.svg.SvgCacheManager;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

import ru.yandex.searchlib.InstallManager;

public final class SlidingMenuLayerTypeController$Invalidator extends RecyclerView.OnScrollListener
        implements MenuExpandController$MenuExpansionStateListener {

    public final InstallManager owner;

    public SlidingMenuLayerTypeController$Invalidator(InstallManager updateListenerFactory) {
        owner = updateListenerFactory;
    }

    @Override
    public final void onExpandStateChanged() {
        ((SvgCacheManager) owner.mExecutor).updateLayerTypes();
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ((SvgCacheManager) owner.mExecutor).updateLayerTypes();
    }
}
