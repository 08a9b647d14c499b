/*
 * Defines one string experiment flag and the EXPERIMENT_FLAGS array that holds it. Both are
 * assigned in the static initializer after AliceFlags has been read.
 */
package ru.yandex.searchplugin.dialog.experiments;

import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.alicekit.core.experiments.LongFlag;
import com.yandex.alicekit.core.experiments.StringFlag;

public abstract class AliceViewFlags {
    public static final StringFlag IMAGE_RECOGNIZER_HELP_URL;
    public static final ExperimentFlag[] EXPERIMENT_FLAGS;

    static {
        // Reading the timeouts flag makes sure AliceFlags is initialized first.
        LongFlag timeoutsFlag = AliceFlags.ALICE_TIMEOUTS;
        LongFlag timeoutsFlagSecond = AliceFlags.ALICE_TIMEOUTS;
        LongFlag timeoutsFlagThird = AliceFlags.ALICE_TIMEOUTS;
        LongFlag timeoutsFlagFourth = AliceFlags.ALICE_TIMEOUTS;
        LongFlag timeoutsFlagFifth = AliceFlags.ALICE_TIMEOUTS;
        LongFlag timeoutsFlagSixth = AliceFlags.ALICE_TIMEOUTS;
        // The first argument is the flag key and the second is its default value.
        StringFlag stringFlag = new StringFlag("aliceImageRecognizerHelpUrl", "https://dialogs.yandex.ru/store/essentials#vision");
        IMAGE_RECOGNIZER_HELP_URL = stringFlag;
        // The array holds the same instance as IMAGE_RECOGNIZER_HELP_URL, so it has exactly one
        // element.
        EXPERIMENT_FLAGS = new ExperimentFlag[]{stringFlag};
    }
}
