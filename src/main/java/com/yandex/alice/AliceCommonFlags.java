/*
 * Declares the experiment config string flag, empty by default, and an immutable one-element list
 * of all flags.
 */
package com.yandex.alice;

import com.yandex.alicekit.core.experiments.StringFlag;

import java.util.Collections;
import java.util.List;

public abstract class AliceCommonFlags {
    public static final List ALL;
    public static final StringFlag VINS_EXPERIMENTS;

    static {
        StringFlag stringFlag = new StringFlag("experiment_config", "");
        VINS_EXPERIMENTS = stringFlag;
        ALL = Collections.singletonList(stringFlag);
    }
}
