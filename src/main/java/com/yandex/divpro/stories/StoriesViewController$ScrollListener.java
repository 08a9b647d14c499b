/*
 * Turns pager drag gestures into a pull-to-dismiss preview. While the user drags, the content
 * follows the finger and shrinks, and the container background fades. When the gesture ends,
 * either every close listener of the controller receives a swipe dismiss source, or the content
 * and background animate back over 300 ms. The gonnaClose flag carries the decision from the last
 * scroll step to the gesture end.
 */
package com.yandex.divpro.stories;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.alice.oknyx.animation.SlaveholderPathArtist$$ExternalSyntheticLambda0;
import com.yandex.divpro.DismissSource;
import com.yandex.divpro.stories.pager.StoriesPagerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StoriesViewController$ScrollListener implements StoriesPagerView.GestureListener {

    public final StoriesViewController controller;

    public final View container;
    public final View content;

    /**
     * Set by each onScroll call and read by onGestureEnd, which clears it so the next gesture
     * starts undecided.
     */
    public boolean gonnaClose;

    public StoriesViewController$ScrollListener(StoriesViewController storiesViewController, ViewGroup viewGroup, View view) {
        this.controller = storiesViewController;
        this.container = viewGroup;
        this.content = view;
    }

    // Fades the background and shrinks the content as the drag grows; beyond 10% of the size the gesture closes the stories.
    public final void onScroll(int i, float f) {
        // Example: with i = 1000 and f = 200, alpha = 800 / 1000 * 255 = 204, scale = 0.8 * 0.1 +
        // 0.9 = 0.98, and gonnaClose becomes true because 200 > 100.
        container.getBackground().setAlpha((int) (((((float) i) - Math.abs(f)) / ((float) i)) * 255.0f));
        float abs = ((1 - Math.abs(f / ((float) i))) * 0.100000024f) + 0.9f;
        content.setScaleX(abs);
        content.setScaleY(abs);
        this.gonnaClose = ((float) i) * 0.1f < Math.abs(f);
    }

    @Override // com.yandex.divpro.stories.pager.StoriesPagerView.GestureListener
    public final void onGestureEnd() {
        if (this.gonnaClose) {
            DismissSource.Swipe swipe = new DismissSource.Swipe();
            ArrayList closeListeners = controller.closeListeners;
            int size = closeListeners.size();
            for (int index = 0; index < size; index++) {
                ((Function1) closeListeners.get(index)).invoke(swipe);
            }
        } else {
            content.animate().setDuration(300L).translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).start();
            View view = container;
            // The alpha the background had at gesture end is handed to the update listener that
            // runs on each frame of the 300 ms return animation.
            int alpha = view.getBackground().getAlpha();
            view.animate().setDuration(300L).setUpdateListener(new SlaveholderPathArtist$$ExternalSyntheticLambda0(this, alpha, 2)).start();
        }
        this.gonnaClose = false;
    }

    @Override // com.yandex.divpro.stories.pager.StoriesPagerView.GestureListener
    public final void onHorizontalScroll(float f) {
        // The content moves opposite to the reported offset. Horizontal drags measure the fade and
        // threshold against the container width, vertical ones against its height.
        content.setTranslationX(-f);
        onScroll(container.getWidth(), f);
    }

    @Override // com.yandex.divpro.stories.pager.StoriesPagerView.GestureListener
    public final void onVerticalScroll(float f) {
        content.setTranslationY(-f);
        onScroll(container.getHeight(), f);
    }
}
