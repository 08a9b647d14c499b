/*
 * Holds a list of postprocessors and a dialog logger, both stored as given in public final fields.
 */
package com.yandex.alice.io.vins;

import com.yandex.alice.log.AliceDialogLogger;

import java.util.ArrayList;

public final class IODirectiveConverter {
    public final ArrayList postprocessors;
    public final AliceDialogLogger dialogLogger;

    public IODirectiveConverter(ArrayList postprocessors, AliceDialogLogger aliceDialogLogger) {
        this.postprocessors = postprocessors;
        this.dialogLogger = aliceDialogLogger;
    }
}
