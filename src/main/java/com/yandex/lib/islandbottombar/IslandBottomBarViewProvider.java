/*
 * Supplies the island bottom bar view: a FrameLayout wrapping a ComposeView whose content is
 * rendered from viewState. doCreate builds both views, and postCreate allows updates and renders
 * once. Each later updateContent call re-applies padding, background color and composed content
 * from the current viewState.
 */
package com.yandex.lib.islandbottombar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidFontResourceLoader;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

public final class IslandBottomBarViewProvider extends BaseViewProvider {
    public final ComponentActivity activity;
    /**
     * False until postCreate, so any updateContent call before then does nothing.
     */
    public boolean canUpdateView;
    public ComposeView composeView;
    /**
     * Public and mutable; assigning it changes nothing on screen until updateContent runs again.
     */
    public IslandBottomBarViewState viewState;

    public IslandBottomBarViewProvider(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.activity = yandexBrowserMainActivity;
        // The initial state is the light theme, a hidden tooltip and the shared empty listener.
        this.viewState = new IslandBottomBarViewState(IslandBottomBarTheme.LIGHT_ISLAND, IslandTooltipViewState$Hidden.INSTANCE, IslandBottomBarViewState.EmptyListener.INSTANCE);
    }

    public final View doCreate() {
        ComponentActivity componentActivity = this.activity;
        ComposeView view = new ComposeView(componentActivity);
        view.setViewCompositionStrategy(AndroidFontResourceLoader.INSTANCE$1);
        this.composeView = view;
        FrameLayout frameLayout = new FrameLayout(componentActivity);
        frameLayout.addView(view);
        return frameLayout;
    }

    public final void postCreate(View view) {
        this.canUpdateView = true;
        updateContent();
    }

    public final void updateContent() {
        if (this.canUpdateView) {
            IslandBottomBarViewState islandBottomBarViewState = this.viewState;
            View view = getView();
            islandBottomBarViewState.getClass();
            // Bottom padding is forced to 0 on every update, while the other sides keep their
            // current values.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
            view.setBackgroundColor(ContextCompat.getColor(this.activity, islandBottomBarViewState.theme.backgroundColor));
            ComposeView composeView = this.composeView;
            if (composeView != null) {
                // Each call replaces the whole composed content with a lambda that captures the
                // viewState read above.
                composeView.setContent(new ComposableLambdaImpl(740912489, true, new IslandBottomBarViewKt$$ExternalSyntheticLambda4(islandBottomBarViewState, 3)));
            }
        }
    }
}
