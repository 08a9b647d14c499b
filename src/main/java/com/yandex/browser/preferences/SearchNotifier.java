/*
 * Single observable type serving several kinds of listener, in which classId decides both the
 * backing store and the casts used in addObserver and removeObserver. The int constructor creates
 * an ArrayList for 1, a CopyOnWriteArrayList for 2 and an ObserverList for any other value. The
 * delegate constructor fixes classId at 3 and wraps the supplied ObservableDelegate. Each listener
 * must have the type that its classId branch casts to, or a ClassCastException is thrown.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;

import com.yandex.browser.assertionui.VisibilityController$assertionUiLifecycleCallbacks$1;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightHolder$3;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.base.ObserverList;

public final class SearchNotifier implements Observable {
    public final int classId;
    /**
     * Typed as Object because its concrete class depends on classId, and every access casts it
     * back.
     */
    public final Object observers;

    public SearchNotifier(final @NonNull ObservableDelegate observers) {
        this.classId = 3;
        this.observers = observers;
    }

    public SearchNotifier(int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.observers = new ArrayList<>();
                break;
            case 2:
                // Copy-on-write lets the list be iterated while observers are added or removed, at
                // the cost of a copy on each change.
                this.observers = new CopyOnWriteArrayList<>();
                break;
            default:
                this.observers = new ObserverList();
        }
    }

    @Override
    public void addObserver(Object listener) {
        switch (this.classId) {
            // Case 0 relies on the ObserverList that the int constructor's default branch creates.
            case 0:
                final SearchListener searchListener = (SearchListener) listener;
                ((ObserverList) this.observers).addObserver(searchListener);
                break;
            // An ArrayList accepts duplicates, and remove drops only the first equal entry.
            case 1:
                VisibilityController$assertionUiLifecycleCallbacks$1 lifecycleCallbacks = (VisibilityController$assertionUiLifecycleCallbacks$1) listener;
                ((ArrayList) this.observers).add(lifecycleCallbacks);
                break;
            case 2:
                ((CopyOnWriteArrayList) this.observers).add(listener);
                break;
            // Reached for classId 3 from the delegate constructor, so calls are forwarded to the
            // wrapped delegate.
            default:
                ((ObservableDelegate) this.observers).addObserver((ContentHeightHolder$3) listener);
        }
    }

    @Override
    public void removeObserver(Object listener) {
        switch (this.classId) {
            case 0:
                final SearchListener searchListener = (SearchListener) listener;
                ((ObserverList) this.observers).removeObserver(searchListener);
                break;
            case 1:
                VisibilityController$assertionUiLifecycleCallbacks$1 lifecycleCallbacks = (VisibilityController$assertionUiLifecycleCallbacks$1) listener;
                ((ArrayList) this.observers).remove(lifecycleCallbacks);
                break;
            case 2:
                ((CopyOnWriteArrayList) this.observers).remove(listener);
                break;
            default:
                ((ObservableDelegate) this.observers).removeObserver((ContentHeightHolder$3) listener);
        }
    }
}
