/*
 * Builds the view for one div custom type and publishes each newly created view through LiveData,
 * so observers see the latest one. The view is wrapped in a WeakReference so the LiveData does not
 * keep it alive, and observers must cope with a cleared reference. bindView and release do
 * nothing.
 */
package ru.yandex.searchplugin.morda.bender.view.omni;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.yandex.div.core.DivCustomContainerViewAdapter;
import com.yandex.div.core.state.DivStatePath;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivCustom;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

public final class OmniboxTabSwitcherViewProvider
        extends LiveData<WeakReference<View>>
        implements DivCustomContainerViewAdapter {

    @Override
    public boolean isCustomTypeSupported(final String customType) {
        // The constant is on the left, so a null type returns false instead of throwing.
        return "bender_omnibox_tab_manager_button".equals(customType);
    }

    @Override
    public View createView(
            final DivCustom divCustom,
            final Div2View divView,
            final ExpressionResolver expressionResolver,
            final DivStatePath path
    ) {
        final View customView = LayoutInflater.from(divView.getContext())
                .inflate(R.layout.omnibox_tab_switcher_layout, null);
        // setValue is LiveData's main-thread setter, so createView must run on the main thread.
        this.setValue(new WeakReference<>(customView));
        return customView;
    }

    @Override
    public void bindView(
            final View view,
            final DivCustom divCustom,
            final Div2View div2View,
            final ExpressionResolver expressionResolver,
            final DivStatePath divStatePath
    ) {

    }

    @Override
    public void release(final View view, final DivCustom divCustom) {

    }
}
