/*
 * Lets many draw listeners share one registration on a view's ViewTreeObserver. The helper
 * registers itself only while its list is non-empty and a view is attached. The attach and detach
 * callbacks keep _view current, so the registration follows the view's window. Adding or removing
 * a listener during dispatch is refused, which matches ViewTreeObserver's own rule for draw
 * listeners.
 */
package com.yandex.browser.ui.rootlayout;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import yads.mx$$ExternalSyntheticLambda0;

public final class OnDrawListenerHelper implements ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {
    public View _view;
    /**
     * True only while onDraw walks the list. The add and remove methods check it, so the list is
     * not changed under a loop that read its size once.
     */
    public boolean inDispatchOnDraw;
    public final ArrayList onDrawListeners = new ArrayList();

    public final void addListener(ViewTreeObserver.OnDrawListener onDrawListener) {
        if (this.inDispatchOnDraw) {
            mx$$ExternalSyntheticLambda0.m$2("Cannot call addOnDrawListener inside of onDraw");
            return;
        }
        ArrayList arrayList = this.onDrawListeners;
        boolean isEmpty = arrayList.isEmpty();
        boolean add = arrayList.add(onDrawListener);
        // Registers only when the list goes from empty to non-empty. ArrayList.add accepts
        // duplicates, so a listener added twice is called twice per frame and needs two removals.
        if (isEmpty && add) {
            View view = this._view;
            // With no attached view the listener is only stored, and onViewAttachedToWindow
            // registers the helper later.
            if (view == null) {
                return;
            }
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver == null) {
                return;
            }
            viewTreeObserver.addOnDrawListener(this);
        }
    }

    @Override
    public final void onDraw() {
        this.inDispatchOnDraw = true;
        ArrayList arrayList = this.onDrawListeners;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            ((ViewTreeObserver.OnDrawListener) listener).onDraw();
        }
        this.inDispatchOnDraw = false;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this._view = view;
        ArrayList arrayList = this.onDrawListeners;
        if (arrayList.isEmpty()) {
            return;
        }
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnDrawListener(this);
        this._view = null;
    }

    public final void removeListener(ViewTreeObserver.OnDrawListener onDrawListener) {
        if (this.inDispatchOnDraw) {
            mx$$ExternalSyntheticLambda0.m$2("Cannot call removeOnDrawListener inside of onDraw");
            return;
        }
        ArrayList arrayList = this.onDrawListeners;
        boolean remove = arrayList.remove(onDrawListener);
        boolean isEmpty = arrayList.isEmpty();
        // Unregisters only when this call removed the last listener; removing a listener that is
        // not in the list changes nothing.
        if (!remove || !isEmpty) {
            return;
        }
        View view = this._view;
        if (view == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver == null) {
            return;
        }
        viewTreeObserver.removeOnDrawListener(this);
    }
}
