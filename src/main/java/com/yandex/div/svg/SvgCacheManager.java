/*
 * Keeps weak links from views to layer-type switchers. Each update sets every tracked view to the
 * hardware layer while at least one rule of its switcher matches, and otherwise to the switcher's
 * default layer type. A view's entry drops out once nothing else strongly references the view.
 */
package com.yandex.div.svg;

import android.view.View;

import com.yandex.browser.base.utils.ui.LayerTypeController$Switcher;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.omnibarmenu.sliding.MenuExpandController;

import java.util.Set;
import java.util.WeakHashMap;

import ru.yandex.searchlib.InstallManager;

/**
 * Holds layer type switchers of views.
 */
public final class SvgCacheManager {
    public final WeakHashMap cache;

    /**
     * Both branches build the same empty map, so the argument does not change the result.
     */
    public SvgCacheManager(int i) {
        switch (i) {
            case 1:
                this.cache = new WeakHashMap();
                return;
            default:
                this.cache = new WeakHashMap();
                return;
        }
    }

    /** Uses the hardware layer while any rule of a view's switcher matches, else its default layer type. */
    public void updateLayerTypes() {
        WeakHashMap cache = this.cache;
        for (View view : (Set<View>) cache.keySet()) {
            // Every key is expected to map to a non-null switcher. A null value would throw
            // NullPointerException when its rules are read.
            LayerTypeController$Switcher switcher = (LayerTypeController$Switcher) cache.get(view);
            boolean anyRuleMatches = false;
            for (WebView$$ExternalSyntheticLambda5 rule : switcher.mRules) {
                InstallManager installManager = (InstallManager) rule.f$0;
                SlidingMenuViewProvider menuViewProvider = (SlidingMenuViewProvider) installManager.mClidManager;
                // A rule matches when the menu expand controller's state is 0, or when the sliding
                // menu view is prepared and its recycler view is scrolling. The && stops
                // getSlidingRecyclerView from being called on an unprepared view. The |= keeps a
                // match once one is found.
                anyRuleMatches |= MenuExpandController.toState(((MenuExpandController) installManager.mAppContext).expandStep) == 0
                        || menuViewProvider.isViewPrepared() && menuViewProvider.getSlidingRecyclerView().getScrollState() != 0;
            }
            // 2 is View.LAYER_TYPE_HARDWARE.
            int layerType = 2;
            if (!anyRuleMatches) {
                layerType = switcher.mDefaultLayerType;
            }
            // setLayerType is called only when the type changes, so views already on the right
            // layer are left alone.
            if (view.getLayerType() != layerType) {
                view.setLayerType(layerType, null);
            }
        }
    }
}
