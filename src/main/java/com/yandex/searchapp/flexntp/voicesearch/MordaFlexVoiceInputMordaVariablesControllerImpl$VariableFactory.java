package com.yandex.searchapp.flexntp.voicesearch;

import com.yandex.div.data.Variable;

import kotlin.jvm.functions.Function0;

/**
 * Builds the voice-input variables of MordaFlexVoiceInputMordaVariablesControllerImpl in their
 * reset state: kind 6 the voice-input flag (read as a Boolean by MordaNtpVoiceInputViewController),
 * kind 7 the input text (read as a String by getOmniText). Written for the missing
 * com.yandex.smartcam.view.AutoScrollableNSV$$ExternalSyntheticLambda0 kinds 6/7 built only there.
 */
public final class MordaFlexVoiceInputMordaVariablesControllerImpl$VariableFactory implements Function0<Variable> {
    private final int kind;

    public MordaFlexVoiceInputMordaVariablesControllerImpl$VariableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Variable invoke() {
        switch (kind) {
            case 6:
                return new Variable.BooleanVariable("voice_input_type_activated", false);
            case 7:
                return new Variable.StringVariable("flex_morda_input_text", "");
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
