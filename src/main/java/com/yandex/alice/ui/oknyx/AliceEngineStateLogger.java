/*
 * Forwards engine events to two loggers. Finished speech and finished request processing are
 * logged as dialog stages, and each state change is reported as an ALICE_STATE_CHANGED event.
 */
package com.yandex.alice.ui.oknyx;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.engine.AliceEngineListener;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.alice.ui.AliceLogger;

import java.util.Map;

public final class AliceEngineStateLogger extends AliceEngineListener {
    public final AliceDialogLogger dialogLogger;
    public final AliceLogger logger;

    public AliceEngineStateLogger(AliceLogger aliceLogger, AliceDialogLogger aliceDialogLogger) {
        this.logger = aliceLogger;
        this.dialogLogger = aliceDialogLogger;
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onSpeechFinished() {
        this.dialogLogger.log(DialogStage.ANSWER_SPEECH_FINISHED);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onStateChanged(int state) {
        // The event parameters are built from the key "state" and the result of nameOfState for
        // the integer state, not the raw number.
        Map map = CachePolicy$EnumUnboxingLocalUtility.m_2("state", ToNumberPolicy$EnumUnboxingLocalUtility.nameOfState(state));
        this.logger.reporter.reportEvent("ALICE_STATE_CHANGED", map);
    }

    @Override // com.yandex.alice.engine.AliceEngineListener
    public final void onVinsFinished() {
        this.dialogLogger.log(DialogStage.REQUEST_FINISHED);
    }
}
