/*
 * Remembers the last view given accessibility focus through a listener placed in the monitor's
 * shared list. On every fragment back stack change, if no focus has been recorded, searches the
 * content root for views whose content description matches lastFocusOnFragment and gives them
 * accessibility focus. The constructor makes both registrations and onActivityDestroy removes
 * them, so the two calls must pair up.
 */
package com.yandex.browser.accessibility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKtApp;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class NavigationAccessibilityController implements ActivityDestroy {

    public final AccessibilityTreeViewMonitor accessibilityTreeViewMonitor;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reused output buffer for findViewsWithText, cleared after each hit so one subtree's matches
     * do not carry into the next.
     */
    public final ArrayList<View> out = new ArrayList<>();
    public final NavigationAccessibilityControllerListener listener = new NavigationAccessibilityControllerListener(this);
    public final FragmentManager fragmentManager;
    public final FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Set by NavigationAccessibilityControllerListener on each focus event. The back stack handler
     * only searches while this is null.
     */
    public View lastFocus;
    public View lastFocusOnFragment;

    /**
     * Only a FragmentActivity supplies a fragment manager; for any other activity no back stack
     * listener exists, and only the focus listener is registered.
     */
    public NavigationAccessibilityController(ActivityCallbackDispatcher activityCallbackDispatcher, Activity activity, AccessibilityTreeViewMonitor accessibilityTreeViewMonitor) {
        FragmentManager fragmentManager;
        boolean isFragmentActivity;
        this.accessibilityTreeViewMonitor = accessibilityTreeViewMonitor;
        if (activity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            isFragmentActivity = true;
        } else {
            fragmentManager = null;
            isFragmentActivity = false;
        }
        this.fragmentManager = isFragmentActivity ? fragmentManager : null;
        // After a search, lastFocusOnFragment is reset so the same description is not searched
        // again on the next back stack change.
        this.backStackListener = () -> {
            if (lastFocus == null) {
                findAndFocusView(this.accessibilityTreeViewMonitor.rootView);
                lastFocusOnFragment = null;
            }
        };
        activityCallbackDispatcher.addListener(this);
        ArrayList<AccessibilityListener> list = accessibilityTreeViewMonitor.listeners;
        // The contains check keeps the listener from being added twice to the shared list.
        if (!list.contains(this.listener)) {
            list.add(this.listener);
        }
        FragmentManager fragmentManager2 = this.fragmentManager;
        if (fragmentManager2 != null) {
            fragmentManager2.addOnBackStackChangedListener(this.backStackListener);
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.accessibilityTreeViewMonitor.listeners.remove(this.listener);
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(this.backStackListener);
        }
    }

    /**
     * Visits the root's children in order and searches each child's subtree by content
     * description. On a hit it focuses the first match and does not descend into that child;
     * otherwise it recurses into child groups. Iteration continues with later siblings after a
     * hit.
     */
    public final void findAndFocusView(ViewGroup root) {
        Iterator<View> children = ViewGroupKtApp.iterator(root);
        while (children.hasNext()) {
            View v = children.next();
            CharSequence charSequence = null;
            View lastFocusOnFragment = this.lastFocusOnFragment;
            if (lastFocusOnFragment != null) {
                charSequence = lastFocusOnFragment.getContentDescription();
            }
            // Flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so matching uses content
            // descriptions rather than displayed text.
            v.findViewsWithText(out, charSequence, 2);
            if (!out.isEmpty()) {
                View view3 = (View) CollectionsKt.first(out);
                AccessibilityUtils.gainAccessibilityFocus(view3);
                out.clear();
            } else if (v instanceof ViewGroup) {
                findAndFocusView((ViewGroup) v);
            }
        }
    }
}
