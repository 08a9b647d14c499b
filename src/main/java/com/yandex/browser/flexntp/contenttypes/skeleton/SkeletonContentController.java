/*
 * Shows a placeholder view inflated from a layout resource for one content type. The no-argument
 * constructor uses the flex_default_skeleton layout and the "default" content type. Subclasses can
 * override setupViews to adjust the inflated views, while state updates and view destruction do
 * nothing.
 */
package com.yandex.browser.flexntp.contenttypes.skeleton;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.yazeka.R;

import flex.engine.ui.content.ContentController;

public class SkeletonContentController extends ContentController {
    public final String contentType;
    public final int layoutId;

    @Override // flex.engine.ui.content.ContentController
    public final void onDestroyView() {
    }

    @Override // flex.engine.ui.content.ContentController
    public final void onUpdateState(Object obj) {
    }

    public SkeletonContentController() {
        this(R.layout.flex_default_skeleton, "default");
    }

    public SkeletonContentController(int layoutId, String contentType) {
        this.layoutId = layoutId;
        this.contentType = contentType;
    }

    @Override // flex.engine.ui.content.ContentController
    public final View onCreateView(ViewGroup viewGroup) {
        // Inflates into a new LinearLayout rather than into viewGroup, so the layout is attached
        // to that wrapper, and the wrapper is what is returned and passed to setupViews.
        View inflate = View.inflate(viewGroup.getContext(), this.layoutId, new LinearLayout(viewGroup.getContext()));
        setupViews(inflate);
        return inflate;
    }

    public void setupViews(View view) {
    }
}
