/*
 * Builds a layout made of one androidx FragmentContainerView that takes the navigator's default
 * id, so fragments can be placed into it.
 */
package com.yandex.iot.ui.presentation;

import android.content.Context;
import android.view.View;

import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.ui.LayoutUi;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.iot.navigation.domain.navigator.FragmentContainerView;

public final class InnerIotFragmentUi extends LayoutUi {
    public InnerIotFragmentUi(Context context, int i) {
        super(context, i);
    }

    @Override
    public View layout(ViewBuilder viewBuilder) {
        int id = FragmentContainerView.DEFAULT_ID;
        androidx.fragment.app.FragmentContainerView fragmentContainerView = new androidx.fragment.app.FragmentContainerView(viewBuilder.getCtx());
        // A value of -1 leaves the container without an id.
        if (id != -1) {
            fragmentContainerView.setId(id);
        }
        // Other builders do not attach the view, so the caller must add the returned container
        // itself.
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent((View) fragmentContainerView);
        }
        return fragmentContainerView;
    }
}
