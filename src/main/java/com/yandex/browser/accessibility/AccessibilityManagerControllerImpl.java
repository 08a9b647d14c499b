/*
 * Keeps registered views grouped by type and hides them from accessibility services in two ways:
 * per source, where only views that are visible and not yet hidden are changed and recorded, or
 * per type, where nothing is recorded. Restoring a source resets its recorded views to auto and
 * asks for accessibility focus on the view the navigation controller last reported, if that view
 * still exists. The constructor registers the instance for activity destruction, which drops all
 * state without restoring any view.
 */
package com.yandex.browser.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;

/**
 * Hides the registered view groups from accessibility services while a UI element (the source)
 * covers them, and gives them back when that source lets go. For each source it keeps the views it
 * hid and, weakly, the view that had accessibility focus, so that focus returns on restore.
 */
public final class AccessibilityManagerControllerImpl implements AccessibilityManagerController, ActivityDestroy {
    private final Optional<NavigationAccessibilityController> mNavigationController;
    private final EnumMap<ViewGroupType, ArrayList<View>> mViews = new EnumMap<>(ViewGroupType.class);
    /**
     * A source's entry exists from its hide call until its restore call, even when its list is
     * empty; canShowPopup reads only whether any entry exists.
     */
    private final EnumMap<InaccessibilitySource, ArrayList<View>> mHiddenBySource = new EnumMap<>(InaccessibilitySource.class);
    private final LastFocusHolder mLastFocus = new LastFocusHolder(0);

    public AccessibilityManagerControllerImpl(ActivityCallbackDispatcher dispatcher,
            Optional<NavigationAccessibilityController> navigationController) {
        mNavigationController = navigationController;
        dispatcher.addListener(this);
    }

    @Override
    public final void makeInaccessibleAllVisibleView(InaccessibilitySource source) {
        ArrayList<View> hidden = new ArrayList<>();
        for (ArrayList<View> views : mViews.values()) {
            for (View view : views) {
                if (view.getVisibility() == View.VISIBLE && hide(view)) {
                    hidden.add(view);
                }
            }
        }
        // A second call for the same source replaces the earlier list, and views hidden by the
        // first call are not in the new one because hide returns false for them.
        mHiddenBySource.put(source, hidden);
        if (mNavigationController.isPresent()) {
            mLastFocus.set(source, mNavigationController.get().lastFocus);
        }
    }

    @Override
    public final void restorePreviouslyAccessibleVisibleViews(InaccessibilitySource source) {
        // Removing the entry makes a repeated restore a no-op and lets canShowPopup turn true once
        // every source has restored.
        ArrayList<View> hidden = mHiddenBySource.remove(source);
        if (hidden != null) {
            for (View view : hidden) {
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }
        // Focus is read and removed even when no hidden list existed; a cleared weak reference
        // yields null and no focus action is sent.
        WeakReference<View> focus = (WeakReference<View>) mLastFocus.lastFocusState.remove(source);
        View view = focus == null ? null : focus.get();
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    @Override
    public final void makeInaccessibleViewTypes(ViewGroupType... accessibilityViewTypes) {
        // Views hidden here belong to no source, so only makeAccessibleViewTypes brings them back.
        for (ViewGroupType type : accessibilityViewTypes) {
            ArrayList<View> views = mViews.get(type);
            if (views != null) {
                for (View view : views) {
                    hide(view);
                }
            }
        }
    }

    @Override
    public final void makeAccessibleViewTypes(InaccessibilitySource source, ViewGroupType... accessibilityViewTypes) {
        // Views shown here are also dropped from the source's list, so a later restore skips them;
        // the source's entry stays, so canShowPopup still returns false.
        ArrayList<View> hiddenBySource = mHiddenBySource.get(source);
        for (ViewGroupType type : accessibilityViewTypes) {
            ArrayList<View> views = mViews.get(type);
            if (views != null) {
                for (View view : views) {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    if (hiddenBySource != null) {
                        hiddenBySource.remove(view);
                    }
                }
            }
        }
    }

    @Override
    public final void addView(View view, ViewGroupType accessibilityViewType) {
        ArrayList<View> views = mViews.get(accessibilityViewType);
        if (views == null) {
            views = new ArrayList<>();
            mViews.put(accessibilityViewType, views);
        }
        // Ignoring duplicates keeps a view from being visited twice in one pass.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public final void removeView(View view, ViewGroupType accessibilityViewType) {
        ArrayList<View> views = mViews.get(accessibilityViewType);
        if (views != null) {
            views.remove(view);
        }
    }

    @Override
    public final void removeViewType(ViewGroupType accessibilityViewType) {
        // Views of this type already recorded for a source are still restored by that source.
        mViews.remove(accessibilityViewType);
    }

    @Override
    public final void forgetLastFocus() {
        // Only focus snapshots go; hidden views are still restored.
        mLastFocus.lastFocusState.clear();
    }

    /** Popups wait while some source keeps the screen's views hidden. */
    @Override
    public final boolean canShowPopup() {
        return mHiddenBySource.isEmpty();
    }

    @Override
    public final void onActivityDestroy() {
        mViews.clear();
        mHiddenBySource.clear();
        mLastFocus.lastFocusState.clear();
    }

    /** Returns false when the view was already hidden, so a source restores only what it hid. */
    private static boolean hide(View view) {
        // If source A hid view V and source B then hides everything, B gets false for V, so
        // restoring B leaves V hidden until A restores.
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) {
            return false;
        }
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        return true;
    }
}
