/*
 * A do-nothing DivExtensionHandler, offered as one shared STUB instance. Its bind and unbind
 * methods are empty. Its matches method returns false for every div.
 */
package ru.yandex.searchplugin.morda.div.extensions.debugpanel;

import android.view.View;

import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivBase;

public final class DebugDivExtensionHandler$Companion$STUB$1 implements DivExtensionHandler {
        public static final DebugDivExtensionHandler$Companion$STUB$1 STUB = new DebugDivExtensionHandler$Companion$STUB$1();

        @Override // com.yandex.div.core.extension.DivExtensionHandler
        public final void bindView(Div2View divView, ExpressionResolver resolver, View view, DivBase div) {
        }

        @Override // com.yandex.div.core.extension.DivExtensionHandler
        public final boolean matches(DivBase div) {
            // Because every div is rejected here, a caller that checks matches first never passes
            // a div to bindView or unbindView.
            return false;
        }

        @Override // com.yandex.div.core.extension.DivExtensionHandler
        public final void unbindView(Div2View divView, View view, DivBase div) {
        }
    }
