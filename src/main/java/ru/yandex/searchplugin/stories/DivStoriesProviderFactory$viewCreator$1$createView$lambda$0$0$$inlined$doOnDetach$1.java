/*
 * One-shot detach listener that releases a Div2View. On the first detach of the watched view it
 * unregisters itself and then calls cleanup() on the Div2View, so a later attach and detach does
 * not repeat the cleanup. $r8$classId selects a switch branch, and both branches act the same.
 */
package ru.yandex.searchplugin.stories;

import android.view.View;

import com.yandex.div.core.view2.Div2View;

public final class DivStoriesProviderFactory$viewCreator$1$createView$lambda$0$0$$inlined$doOnDetach$1 implements View.OnAttachStateChangeListener {
    public final int $r8$classId;
    public final Div2View $this_apply$inlined;
    public final View $this_doOnDetach;

    public DivStoriesProviderFactory$viewCreator$1$createView$lambda$0$0$$inlined$doOnDetach$1(View view, Div2View div2View, int classId) {
        this.$r8$classId = classId;
        this.$this_doOnDetach = view;
        this.$this_apply$inlined = div2View;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        int i = this.$r8$classId;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.$r8$classId) {
            case 0:
                // Unregistering before cleanup means the listener is already gone even if
                // cleanup() throws.
                this.$this_doOnDetach.removeOnAttachStateChangeListener(this);
                this.$this_apply$inlined.cleanup();
                return;
            default:
                this.$this_doOnDetach.removeOnAttachStateChangeListener(this);
                this.$this_apply$inlined.cleanup();
                return;
        }
    }

    private final void onViewAttachedToWindowForTutorial(View v) {
    }

    private final void onViewAttachedToWindowForStories(View v) {
    }
}
