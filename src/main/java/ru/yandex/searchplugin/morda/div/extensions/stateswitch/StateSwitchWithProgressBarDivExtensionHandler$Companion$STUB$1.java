/*
 * A no-op implementation of the state-switch extension handler, used as that interface's STUB
 * constant. matches returns false for every div, so it claims none, and binding or unbinding does
 * nothing.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivBase;

public final class StateSwitchWithProgressBarDivExtensionHandler$Companion$STUB$1 implements StateSwitchWithProgressBarDivExtensionHandler {

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public void bindView(Div2View divView, ExpressionResolver resolver, View view, DivBase div) {
    }

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public boolean matches(DivBase div) {
        return false;
    }

    @Override // com.yandex.div.core.extension.DivExtensionHandler
    public void unbindView(Div2View divView, View view, DivBase div) {
    }
}
