/*
 * Keeps two named page variables, an activation flag and an input text, and lets callers read the
 * text, overwrite it, or reset both. The variables come from the factory map that
 * getVariablesCreator hands out, and each method looks them up by name through getVariable. Every
 * access checks the lookup for null, so a variable that is not there makes a read return empty and
 * a write do nothing.
 */
package com.yandex.searchapp.flexntp.voicesearch;

import com.yandex.alicekit.core.views.EditViewController;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.yatagan.Lazy;
import com.yandex.div.data.Variable;
import com.yandex.searchapp.flexntp.FlexNtpVariableController;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MordaFlexVoiceInputMordaVariablesControllerImpl extends BaseVariablesController implements FlexNtpVariableController, EditViewController {
    /**
     * Typed as Object, but it only ever holds the two-entry map built in the constructor;
     * getVariablesCreator casts it back to Map.
     */
    public final Object variablesCreator;

    public MordaFlexVoiceInputMordaVariablesControllerImpl(Lazy serviceProvider) {
        super(serviceProvider);
        // These keys are the same names the methods below pass to getVariable; the two factories
        // differ only by their integer argument.
        this.variablesCreator = MapsKt.mapOf(new Pair("voice_input_type_activated", new MordaFlexVoiceInputMordaVariablesControllerImpl$VariableFactory(6)), new Pair("flex_morda_input_text", new MordaFlexVoiceInputMordaVariablesControllerImpl$VariableFactory(7)));
    }

    @Override
    public final String getOmniText() {
        Variable variable = getVariable("flex_morda_input_text");
        Object value = null;
        if (variable != null) {
            value = variable.getValue();
        }
        // A missing variable, a null value or a non-string value all end as the empty string, so
        // this never returns null; for example, a Boolean value gives "".
        String s = value instanceof String ? (String) value : null;
        return s == null ? "" : s;
    }

    @Override
    public final Map getVariablesCreator() {
        return (Map) this.variablesCreator;
    }

    @Override
    public final void setVoiceText(String text) {
        Variable variable = getVariable("flex_morda_input_text");
        if (variable != null) {
            variable.set(text);
        }
    }

    /**
     * Clears the text first, then sets the flag to the string "false", not a boolean; a missing
     * variable only skips its own step.
     */
    public final void resetState() {
        setVoiceText("");
        Variable variable = getVariable("voice_input_type_activated");
        if (variable != null) {
            variable.set("false");
        }
    }
}
