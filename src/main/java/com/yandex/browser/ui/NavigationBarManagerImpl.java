/*
 * Picks the navigation bar color, either from a default state or from registered overrides, and
 * applies it. Overrides are stored by source in overrideCheckMap, and their order is kept in
 * overrideOrderList, keyed by an integer priority. The lowest key wins, and within a key the
 * source added last wins. Each putOverride, removeOverride and distinct default-state change runs
 * update$7$1, which passes the winner, or the default when no override exists, to apply. apply
 * cancels the running color animation, starts a new one from the current bar color and pushes the
 * color to the observers' holders.
 */
package com.yandex.browser.ui;

import android.animation.ValueAnimator;
import android.view.Window;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.bar.NavigationBarDefaultColorController;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.render.insets.SystemBar;
import com.yandex.browser.render.insets.SystemBarsHolder;
import com.yandex.browser.render.insets.SystemBarsHolderNavigationBarObserver;
import com.yandex.browser.ui.insets.NavBarView;
import com.yandex.browser.ui.insets.SystemBarView;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;

import org.chromium.base.ObserverList;

public final class NavigationBarManagerImpl implements Observable {
    public final NavigationBarSystemState navigationBarState;
    public final NavigationBarDefaultColorController defaultColorController;
    /**
     * Holds SystemBarsHolderNavigationBarObserver instances; apply reads each one's holder to
     * mirror the applied color.
     */
    public final ObserverList observers;
    /**
     * Maps each priority key to its sources in insertion order. removeOverride drops any list that
     * becomes empty, so the first entry, when present, has at least one source.
     */
    public final TreeMap overrideOrderList;
    /**
     * Maps each source to its current override; its keys are exactly the sources listed in
     * overrideOrderList.
     */
    public final HashMap overrideCheckMap;

    public NavigationBarManagerImpl(LifecycleOwner lifecycleOwner, NavigationBarSystemState navigationBarState, NavigationBarDefaultColorController defaultColorController) {
        this.navigationBarState = navigationBarState;
        this.defaultColorController = defaultColorController;
        this.observers = new ObserverList();
        this.overrideOrderList = new TreeMap();
        this.overrideCheckMap = new HashMap();
        // Filtering out repeated equal defaults keeps the same color from being re-applied and its
        // animation restarted.
        LiveData distinctUntilChanged = FlowExtAppKt.distinctUntilChanged(defaultColorController.getDefaultState());
        // A new default state is applied through update, which shows it only while no override is
        // registered.
        distinctUntilChanged.observe(lifecycleOwner, defaultState -> update$7$1());
    }

    @Override
    public final void addObserver(Object obj) {
        SystemBarsHolderNavigationBarObserver observer = (SystemBarsHolderNavigationBarObserver) obj;
        this.observers.addObserver(observer);
    }

    @Override
    public final void removeObserver(Object obj) {
        SystemBarsHolderNavigationBarObserver observer = (SystemBarsHolderNavigationBarObserver) obj;
        this.observers.removeObserver(observer);
    }

    /**
     * Returns the last source in the lowest-key list, or null when no override exists. For
     * example, with A under key 1, then B and C under key 0 added in that order, the result is C.
     */
    public final NavigationBarColorSource getCurrentOverrideSource() {
        List list;
        TreeMap treeMap = this.overrideOrderList;
        Map.Entry firstEntry = treeMap.firstEntry();
        if (firstEntry != null) {
            list = (List) firstEntry.getValue();
        } else {
            list = null;
        }
        if (list != null) {
            return (NavigationBarColorSource) CollectionsKt.lastOrNull(list);
        } else {
            return null;
        }
    }

    /**
     * A source already present keeps its original key and position, and only its override is
     * replaced. After put(0, A, x) and then put(5, A, y), A stays under key 0 with y.
     */
    public final void putOverride(int i, NavigationBarColorSource navigationBarColorSource, NavigationBarColorOverride navigationBarColorOverride) {
        if (Log.isEnabled()) {
            navigationBarColorSource.toString();
            navigationBarColorOverride.toString();
        }
        HashMap hashMap = this.overrideCheckMap;
        // Checking the hash map first keeps a source from appearing in two lists or twice in one
        // list.
        if (!hashMap.containsKey(navigationBarColorSource)) {
            TreeMap treeMap = this.overrideOrderList;
            Object obj = treeMap.get(Integer.valueOf(i));
            if (obj == null) {
                obj = new ArrayList();
                treeMap.put(Integer.valueOf(i), obj);
            }
            ((List) obj).add(navigationBarColorSource);
        }
        hashMap.put(navigationBarColorSource, navigationBarColorOverride);
        update$7$1();
    }

    /**
     * An unknown source returns early without calling update, so the displayed color is left as it
     * is.
     */
    public final void removeOverride(NavigationBarColorSource navigationBarColorSource) {
        if (Log.isEnabled()) {
            navigationBarColorSource.toString();
        }
        HashMap hashMap = this.overrideCheckMap;
        if (!hashMap.containsKey(navigationBarColorSource)) {
            return;
        }
        hashMap.remove(navigationBarColorSource);
        TreeMap treeMap = this.overrideOrderList;
        Iterator it = treeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List list = (List) entry.getValue();
            // Each source sits in exactly one list, so the loop stops at the first list that
            // contained it.
            if (!list.remove(navigationBarColorSource)) {
                continue;
            }
            // Removing the empty list keeps firstEntry from returning a key with no sources.
            if (list.isEmpty()) {
                it.remove();
            }
            break;
        }
        update$7$1();
    }

    /**
     * Reapplies the current winner, so it must run after every change to the two maps or to the
     * default state.
     */
    public final void update$7$1() {
        HashMap hashMap = this.overrideCheckMap;
        // With no overrides registered, the default state's current value is used.
        if (hashMap.isEmpty()) {
            apply((NavigationBarColorOverride) this.defaultColorController.getDefaultState().getValue());
            return;
        }
        TreeMap treeMap = this.overrideOrderList;
        Map.Entry firstEntry = treeMap.firstEntry();
        List list = null;
        if (firstEntry != null) {
            list = (List) firstEntry.getValue();
        }
        NavigationBarColorSource source = null;
        if (list != null) {
            source = (NavigationBarColorSource) CollectionsKt.lastOrNull(list);
        }
        // The winning source always has an entry in the hash map, so a null here only arises from
        // a null source.
        NavigationBarColorOverride override = (NavigationBarColorOverride) hashMap.get(source);
        if (override != null) {
            apply(override);
        }
    }

    /**
     * The visible color is read before the old animator is cancelled, so the new animation starts
     * from wherever the previous one stopped.
     */
    public final void apply(NavigationBarColorOverride navigationBarColorOverride) {
        SystemBarView navBar;
        int color = navigationBarColorOverride.getColor();
        if (Log.isEnabled()) {
            Objects.toString(navigationBarColorOverride);
        }
        NavigationBarSystemState state = this.navigationBarState;
        Lazy lazy = (Lazy) ((Optional) state.navBar).value;
        if (lazy != null) {
            navBar = (NavBarView) lazy.get();
        } else {
            navBar = null;
        }
        // A NavBarView supplies the starting color when one is available; otherwise the window's
        // navigation bar color is used.
        int intValue = navBar != null ? navBar.getBackgroundColor() : ((Window) state.window).getNavigationBarColor();
        ValueAnimator valueAnimator = (ValueAnimator) state.animator;
        // Cancelling first stops two animations from writing colors at the same time.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        int newColor = navigationBarColorOverride.getColor();
        boolean animated = navigationBarColorOverride.getAnimated();
        // The returned animator is stored in the shared state, which lets the next apply cancel
        // it.
        state.animator = DaggerKt.changeColor(intValue, newColor, animated, new NavigationBarIconsUpdater(state, navigationBarColorOverride), new NavigationBarColorSetter(navBar, state));
        ObserverList observerList = this.observers;
        Iterator itR = observerList.iterator();
        while (itR.hasNext()) {
            SystemBarsHolder systemBarsHolder = ((SystemBarsHolderNavigationBarObserver) itR.next()).holder;
            // While FULLSCREEN_TRANSITION is the winning source, the holders' navigation bar color
            // stays unchanged, but the animation above still runs.
            if (systemBarsHolder.mNavigationBarManager.getCurrentOverrideSource() != NavigationBarColorSource.FULLSCREEN_TRANSITION) {
                SystemBar systemBar = systemBarsHolder.mNavigationBar;
                // This color is the override's color, the same value passed to the animation as
                // newColor.
                systemBar.mColor = color;
                systemBar.updateImpl();
            }
        }
    }
}
