/*
 * Keeps one "theme" string variable and pushes it into every Div2Context the provider tracks
 * whenever the theme changes. The constructor also registers a callback, built from this listener,
 * that runs when the provider creates a context. onThemeChanged first sets the variable and then
 * writes that same object into each tracked context's variable controller.
 */
package com.yandex.feedsdk.theme;

import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;
import com.yandex.feedsdk.DivkitStateDaemonController$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider;

import flex.theme.ThemeChangeListener;

import java.util.Collection;

public final class DivkitThemeChangeListener implements ThemeChangeListener {
    public final FeedSdkDiv2ContextProvider div2ContextProvider;
    public final Variable.StringVariable themeVariable;

    public DivkitThemeChangeListener(FeedSdkDiv2ContextProvider div2GlobalContext) {
        this.div2ContextProvider = div2GlobalContext;
        // Holds "<default>" until the first onThemeChanged call.
        themeVariable = new Variable.StringVariable("theme", "<default>");
        div2GlobalContext.onDivContextCreatedListeners.add(new DivkitStateDaemonController$$ExternalSyntheticLambda0(this, 1));
    }

    @Override
    public final void onThemeChanged(String theme) {
        // Set before the loop, so every context receives the new value.
        themeVariable.set(theme);
        FeedSdkDiv2ContextProvider globalContext = this.div2ContextProvider;
        // Only contexts present in the map at call time are updated here.
        Collection div2Contexts = globalContext.contextToDivContext.values();

        for (Object element : div2Contexts) {
            ((Div2Context) element).div2Component.mDivVariableController.putOrUpdate(themeVariable);
        }
    }
}
