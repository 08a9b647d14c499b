/*
 * Exposes the soft keyboard's height and visibility to div layouts as variables. Each variable is
 * built by a creator function that reads the keyboard controller only when invoked.
 * getVariablesCreator returns these creators keyed by variable name, and subscribeOnChanges
 * attaches a listener to the same controller.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.div.data.Variable;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class SearchAppKeyboardVariablesController extends BaseVariablesController implements FlexNtpVariableController {
    /**
     * A fixed map from "keyboard_height" and "keyboard_visible" to their creators, where each key
     * equals the name of the variable its creator builds.
     */
    public final Object variablesCreator;
    public final KeyboardController keyboardController;

    /**
     * Builds a fresh variable on each invoke from the keyboard height at that moment.
     */
    static final class KeyboardHeightVariableCreator implements Function0<Variable.IntegerVariable> {
        final KeyboardController keyboardController;

        KeyboardHeightVariableCreator(KeyboardController keyboardController) {
            this.keyboardController = keyboardController;
        }

        @Override
        public final Variable.IntegerVariable invoke() {
            return new Variable.IntegerVariable("keyboard_height",
                    SizeKt.pxToDp(((BrowserKeyboardController) this.keyboardController).getKeyboardHeight()));
        }
    }

    static final class KeyboardVisibleVariableCreator implements Function0<Variable.BooleanVariable> {
        final KeyboardController keyboardController;

        KeyboardVisibleVariableCreator(KeyboardController keyboardController) {
            this.keyboardController = keyboardController;
        }

        /**
         * The cast to BrowserKeyboardController holds for instances made here, because the
         * constructor accepts only that type.
         */
        @Override
        public final Variable.BooleanVariable invoke() {
            return new Variable.BooleanVariable("keyboard_visible",
                    ((BrowserKeyboardController) this.keyboardController).isKeyboardOpened());
        }
    }

    @Override
    public Map getVariablesCreator() {
        return (Map) this.variablesCreator;
    }

    public SearchAppKeyboardVariablesController(Lazy divDataTagCreator, BrowserKeyboardController keyboardController) {
        super(divDataTagCreator);
        this.keyboardController = keyboardController;
        // Both creators share the controller passed in, so they always read the same keyboard
        // state that subscribeOnChanges listens to.
        this.variablesCreator = MapsKt.mapOf(new Pair[] {new Pair<>("keyboard_height", new KeyboardHeightVariableCreator(keyboardController)), new Pair<>("keyboard_visible", new KeyboardVisibleVariableCreator(keyboardController))});
    }

    @Override
    public void subscribeOnChanges() {
        // Only this method attaches to the keyboard controller; the creators merely read it.
        final OfflinePageSaver$$ExternalSyntheticLambda0 keyboardListener = new OfflinePageSaver$$ExternalSyntheticLambda0(this, 10);
        ((BrowserKeyboardController) this.keyboardController).addListener(keyboardListener);
    }
}
