/*
 * Keeps incognito-related div global variables in step. updateIncognitoGlobalVariable writes the
 * incognito flag, the status and navigation bar theme names and a logo visibility flag in one
 * pass. onCreateView seeds them with non-incognito values the first time a view is created.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.config.Features;
import com.yandex.yatagan.Lazy;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class IncognitoDivVariableSetter implements SearchappFragmentOnCreateViewListener {
    public final Lazy divContext;

    public IncognitoDivVariableSetter(Lazy divContext) {
        this.divContext = divContext;
    }

    @Override // ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
    public final void onCreateView(Lifecycle lifecycle) {
        // Only is_incognito is checked; the other three are assumed present whenever it is,
        // because this class writes all four together.
        if (((Div2Context) this.divContext.get()).div2Component.mDivVariableController.get("is_incognito") == null) {
            updateIncognitoGlobalVariable(false);
        }
    }

    public final void updateIncognitoGlobalVariable(boolean isIncognito) {
        Variable.BooleanVariable incognitoVariable = new Variable.BooleanVariable("is_incognito", isIncognito);
        // For example, true gives "dark" for both bar themes and false gives "system".
        Variable.StringVariable statusBarThemeVariable = new Variable.StringVariable("morda_status_bar_theme", isIncognito ? "dark" : "system");
        Variable.StringVariable navigationBarThemeVariable = new Variable.StringVariable("morda_navigation_bar_theme", isIncognito ? "dark" : "system");
        // Does not depend on isIncognito: it is recomputed from the VOICE_SEARCH_2024 flag on
        // every call and is true only while that feature is disabled.
        Variable.BooleanVariable logoVisibleVariable = new Variable.BooleanVariable("is_visible_logo_in_incognito", !Features.VOICE_SEARCH_2024.isEnabled());
        Lazy divContext = this.divContext;
        ((Div2Context) divContext.get()).div2Component.mDivVariableController.putOrUpdate(statusBarThemeVariable);
        ((Div2Context) divContext.get()).div2Component.mDivVariableController.putOrUpdate(navigationBarThemeVariable);
        ((Div2Context) divContext.get()).div2Component.mDivVariableController.putOrUpdate(incognitoVariable);
        ((Div2Context) divContext.get()).div2Component.mDivVariableController.putOrUpdate(logoVisibleVariable);
    }
}
