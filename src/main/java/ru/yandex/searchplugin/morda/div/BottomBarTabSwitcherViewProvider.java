/*
 * Supplies the custom div view for the bottom-bar tab switcher button and publishes the most
 * recently created view to LiveData observers. isCustomTypeSupported accepts exactly one custom
 * type string. createView inflates the layout, stores a weak reference to it as the LiveData value
 * and returns it. bindView and release do nothing.
 */
package ru.yandex.searchplugin.morda.div;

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

public final class BottomBarTabSwitcherViewProvider extends LiveData<WeakReference<View>> implements DivCustomContainerViewAdapter {

    public final boolean isCustomTypeSupported(final String customType) {
        return "bottombar_tab_switcher_button".equals(customType);
    }

    public final View createView(final DivCustom divCustom, final Div2View div2View,
            final ExpressionResolver expressionResolver, final DivStatePath divStatePath) {
        View view = LayoutInflater.from(div2View.getContext()).inflate(R.layout.bottombar_tab_switcher_layout, null);
        // setValue must run on the main thread. The weak reference lets the view be collected once
        // div drops it, so observers must handle a cleared reference.
        setValue(new WeakReference<>(view));
        return view;
    }

    public final void bindView(final View view, final DivCustom divCustom, final Div2View div2View,
            final ExpressionResolver expressionResolver, final DivStatePath divStatePath) {
    }

    public final void release(final View view, final DivCustom divCustom) {
    }
}
