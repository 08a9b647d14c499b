/*
 * Converts Alice client types into IO and speechkit types through stateless static mappings. A
 * spotter model becomes an IO spotter model with an activation type. A quasar state becomes an
 * integer engine state code. An IO error becomes a speechkit Error, or null for codes without a
 * mapping.
 */
package com.yandex.alice.io;

import androidx.room.util.DBUtilApp;

import com.yandex.io.AliceError;
import com.yandex.io.SpotterModel;
import com.yandex.io.SpotterModel;

import ru.yandex.quasar.protobuf.AliceState;

import yads.EnumSwitch$$ExternalSyntheticLambda0;

public abstract class CompatibilityUtilsKt {
    public static final SpotterModel asIOModel(com.yandex.alice.SpotterModel spotterModel) {
        SpotterModel.SpotterType spotterModel$SpotterType;
        String str = spotterModel.path;
        String str2 = spotterModel.spotterWord;
        // Linear search for the first enum constant whose type string is "activation".
        SpotterModel.SpotterType[] values = SpotterModel.SpotterType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                spotterModel$SpotterType = null;
                break;
            }
            spotterModel$SpotterType = values[i];
            if ("activation".equals(spotterModel$SpotterType.getType())) {
                break;
            }
            i++;
        }
        // When no constant matches, the assertion hook runs and ACTIVATION is used, so the model
        // passed on never gets a null type.
        if (spotterModel$SpotterType == null) {
            DBUtilApp.assertsAreIgnored();
            spotterModel$SpotterType = SpotterModel.SpotterType.ACTIVATION;
        }
        return new SpotterModel(str, str2, true, spotterModel$SpotterType);
    }

    /**
     * The codes do not follow declaration order: BUSY gives 5 and SPEAKING gives 6. Passing null
     * throws NullPointerException from the enum switch.
     */
    public static final int toEngineState(AliceState.State $this$toEngineState) {
        switch ($this$toEngineState) {
            case NONE:
                return 1;
            case IDLE:
                return 2;
            case LISTENING:
                return 3;
            case SHAZAM:
                return 4;
            case SPEAKING:
                return 6;
            case BUSY:
                return 5;
            default:
                EnumSwitch$$ExternalSyntheticLambda0.m();
                return 0;
        }
    }

    public static final ru.yandex.speechkit.Error toSpeechkitError(AliceError e) {
        AliceState.Error code = e.code;
        // ErrorOther and ErrorNetwork leave this default untouched, so an ErrorNetwork becomes
        // Error(7, message).
        int errorCode = 7;
        switch (code) {
            case ErrorOther:
            case ErrorNetwork:
                break;
            case ErrorBlocked:
            case ErrorDeviceNotReady:
                // Two different causes share the code -1, so the speechkit side cannot tell them
                // apart.
                errorCode = -1;
                break;
            case ErrorInterrupted:
                errorCode = 5;
                break;
            case ErrorNoSpeechDetected:
                errorCode = 9;
                break;
            case ErrorServer:
                errorCode = 8;
                break;
            case ErrorSpottingRejected:
                errorCode = 12;
                break;
            case ErrorTimeout:
                errorCode = 15;
                break;
            case ErrorAudioRecorder:
                errorCode = 2;
                break;
            default:
                EnumSwitch$$ExternalSyntheticLambda0.m();
                // Callers must handle a null result for any code that reaches this branch.
                return null;
        }
        return new ru.yandex.speechkit.Error(errorCode, e.message);
    }
}
