/*
 * Sets up a skeleton placeholder view. The fixed variant picks one anchor view inside the inflated
 * skeleton, and that anchor gets an attach-state listener carrying a variant-specific callback.
 * The layout id and name go to the base controller, which inflates the layout and then hands the
 * view to setupViews.
 */
package com.yandex.lib.the.feed.android.skeleton;

import android.view.View;

import androidx.compose.runtime.Updater$$ExternalSyntheticLambda0;

import com.yandex.browser.flexntp.contenttypes.skeleton.SkeletonContentController;
import com.yandex.messenger.websdk.internal.utils.AutoClosing$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import core.divkit.wrap.factory.AttachStateListener;

public final class VizorSkeletonContentController extends SkeletonContentController {
    /**
     * Chosen once at construction; values 0 to 3 select specific anchors and any other value falls
     * to the default branch.
     */
    public final int variant;

    public VizorSkeletonContentController(int skeletonLayout, String skeletonName, int variant) {
        super(skeletonLayout, skeletonName);
        this.variant = variant;
    }

    @Override
    public final void setupViews(View view) {
        // Each variant attaches its own listener to a different anchor view.
        switch (variant) {
            case 0:
                {
                    // The skeleton layout must contain this id; findViewById returns null
                    // otherwise and the next call would throw.
                    View anchor = view.findViewById(R.id.actions_stub);
                    Updater$$ExternalSyntheticLambda0 lambda = new Updater$$ExternalSyntheticLambda0(8);
                    // The listener is given the anchor itself together with the callback; the
                    // leading 5 is passed unchanged in every branch.
                    anchor.addOnAttachStateChangeListener(new AttachStateListener(5, anchor, lambda));
                    return;
                }
            case 1:
                {
                    // Variants 1 and 2 use the same container and the same callback, so they
                    // behave identically.
                    View anchor = view.findViewById(R.id.searchapp_flex_popup_skeleton_container);
                    Updater$$ExternalSyntheticLambda0 lambda = new Updater$$ExternalSyntheticLambda0(9);
                    anchor.addOnAttachStateChangeListener(new AttachStateListener(5, anchor, lambda));
                    return;
                }
            case 2:
                {
                    View anchor = view.findViewById(R.id.searchapp_flex_popup_skeleton_container);
                    Updater$$ExternalSyntheticLambda0 lambda = new Updater$$ExternalSyntheticLambda0(9);
                    anchor.addOnAttachStateChangeListener(new AttachStateListener(5, anchor, lambda));
                    return;
                }
            case 3:
                {
                    // This is the only variant whose callback comes from AutoClosing rather than
                    // Updater.
                    View anchor = view.findViewById(R.id.bottom_bar);
                    AutoClosing$$ExternalSyntheticLambda0 lambda = new AutoClosing$$ExternalSyntheticLambda0(17);
                    anchor.addOnAttachStateChangeListener(new AttachStateListener(5, anchor, lambda));
                    return;
                }
            default:
                {
                    // Any variant outside 0 to 3, for example 4 or -1, anchors on top_bar.
                    View anchor = view.findViewById(R.id.top_bar);
                    Updater$$ExternalSyntheticLambda0 lambda = new Updater$$ExternalSyntheticLambda0(9);
                    anchor.addOnAttachStateChangeListener(new AttachStateListener(5, anchor, lambda));
                    return;
                }
        }
    }
}
