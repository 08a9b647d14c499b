/*
 * Declares two boolean experiment flags, both defaulting to true, and gathers them in ALL so that
 * every flag can be handled together.
 */
package com.yandex.alice;

import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.ExperimentFlag;

import java.util.Arrays;
import java.util.List;

public abstract class AlicengerFlags {

    public static final BooleanFlag IS_CHAT_LIST_ON = new BooleanFlag("aliceIsChatListOn", Boolean.valueOf(true));

    public static final BooleanFlag IS_CURTAIN_MODE_ON = new BooleanFlag("aliceIsCurtainModeOn", Boolean.valueOf(true));

    /**
     * A new flag must also be added here to appear in ALL. Arrays.asList returns a fixed-size
     * list, so add or remove on it throws.
     */
    public static final List ALL =
        Arrays.asList(new ExperimentFlag[]{IS_CHAT_LIST_ON, IS_CURTAIN_MODE_ON});

}
