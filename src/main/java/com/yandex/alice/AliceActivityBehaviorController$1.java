/*
 * Reruns the builder's behavior setup each time a child view is added to or removed from the
 * watched view group, so setup follows hierarchy changes.
 */
package com.yandex.alice;

import android.view.View;
import android.view.ViewGroup;

import coil.ComponentRegistry$Builder;

public final class AliceActivityBehaviorController$1 implements ViewGroup.OnHierarchyChangeListener {
    public final ComponentRegistry$Builder builder;

    public AliceActivityBehaviorController$1(ComponentRegistry$Builder builder2) {
        this.builder = builder2;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        // Both view arguments are ignored, and only the fact of a change matters; the same call
        // runs on removal.
        ComponentRegistry$Builder._$$Nest$msetupBehavior(this.builder);
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        ComponentRegistry$Builder._$$Nest$msetupBehavior(this.builder);
    }
}
