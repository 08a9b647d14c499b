/*
 * An observable property delegate tied to one UpdatableMenuItem: after each change of the value it
 * calls every listener in that item's subscribers list, passing the needsRemeasure flag fixed when
 * the delegate was built.
 */
package com.yandex.smartcam.menu;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class MenuUpdater$updatableProperty$$inlined$observable$1 extends ObservableProperty {
    public final boolean $needsRemeasure$inlined;
    public final UpdatableMenuItem this$0;

    /**
     * obj is the initial value handed to ObservableProperty. z becomes the flag that every
     * notification carries, so one delegate always reports the same remeasure need.
     */
    public MenuUpdater$updatableProperty$$inlined$observable$1(Object obj, UpdatableMenuItem updatableMenuItem, boolean z) {
        super(obj);
        this.this$0 = updatableMenuItem;
        this.$needsRemeasure$inlined = z;
    }

    @Override
    public final void afterChange(KProperty kProperty, Object obj, Object obj2) {
        // Notifies every subscriber of the item that the property has changed
        ArrayList subscribers = this.this$0.subscribers;
        // The size is read once before the loop, so a subscriber added during this pass is not
        // called until the next change.
        int size = subscribers.size();
        for (int i = 0; i < size; i++) {
            ((Function1) subscribers.get(i)).invoke(Boolean.valueOf(this.$needsRemeasure$inlined));
        }
    }
}
