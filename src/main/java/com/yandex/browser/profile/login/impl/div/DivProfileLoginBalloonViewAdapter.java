/*
 * Embeds a Compose-based profile login balloon as a DivKit custom container. isCustomTypeSupported
 * accepts exactly one custom type name. createView builds a new ComposeView for each call, and its
 * content is DivProfileLoginBalloonContent with id 0, which reads this adapter's dark theme and
 * view model factory. bindView and release leave the view untouched, so everything the balloon
 * shows comes from inside the composition.
 */
package com.yandex.browser.profile.login.impl.div;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.yandex.browser.profile.login.impl.internal.ProfileLoginViewModelFactory;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.div.core.DivCustomContainerViewAdapter;
import com.yandex.div.core.state.DivStatePath;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivCustom;

import kotlin.jvm.functions.Function2;

public final class DivProfileLoginBalloonViewAdapter implements DivCustomContainerViewAdapter {
    public final DarkTheme darkTheme;
    /**
     * The same factory instance is shared by every balloon view this adapter creates.
     */
    public final ProfileLoginViewModelFactory viewModelFactory;

    public DivProfileLoginBalloonViewAdapter(ProfileLoginViewModelFactory viewModelFactory, DarkTheme darkTheme) {
        this.viewModelFactory = viewModelFactory;
        this.darkTheme = darkTheme;
    }

    @Override
    public final void bindView(View view, DivCustom divCustom, Div2View div2View, ExpressionResolver expressionResolver, DivStatePath divStatePath) {
    }

    @Override
    public final View createView(DivCustom divCustom, Div2View div2View, ExpressionResolver expressionResolver, DivStatePath divStatePath) {
        // The Div2View's context is used, so the ComposeView is created in the same context as the
        // div layout that hosts it.
        ComposeView composeView = new ComposeView(div2View.getContext());
        composeView.setContent((Function2) new ComposableLambdaImpl(-1964995888, true, new DivProfileLoginBalloonContent(this, 0)));
        return composeView;
    }

    @Override
    public final boolean isCustomTypeSupported(String str) {
        // Matching is exact and case-sensitive, and the argument must be non-null because equals
        // is called on it.
        return str.equals("div_profile_login_balloon_custom");
    }

    @Override
    public final void release(View view, DivCustom divCustom) {
    }
}
