/*
 * Declares the experiment flags for the quark features, each one a named BooleanFlag with a
 * default value. Every flag defaults to false except quark_spotter, which defaults to true.
 */
package com.yandex.alice.quark.api.experiments;

import com.yandex.alicekit.core.experiments.BooleanFlag;

public abstract class AliceQuarkFlags {
    public static final BooleanFlag QUARK;
    public static final BooleanFlag QUARK_SPEECHMODE;
    public static final BooleanFlag QUARK_RECOGNIZER;
    public static final BooleanFlag QUARK_SPOTTER;
    public static final BooleanFlag QUARK_NOTES;
    public static final BooleanFlag QUARKENSTEIN;
    public static final BooleanFlag QUARKENSTEIN_UNIFIED_INIT;

    static {
        // This single FALSE default is shared by every flag except the spotter flag.
        Boolean bool = Boolean.FALSE;
        QUARK = new BooleanFlag("quark", bool);
        QUARK_SPEECHMODE = new BooleanFlag("quark_speechmode", bool);
        QUARK_RECOGNIZER = new BooleanFlag("quark_recognizer", bool);
        // This is the only flag that is on unless an experiment turns it off.
        QUARK_SPOTTER = new BooleanFlag("quark_spotter", Boolean.TRUE);
        QUARK_NOTES = new BooleanFlag("quark_notes", bool);
        QUARKENSTEIN = new BooleanFlag("quarkenstein", bool);
        QUARKENSTEIN_UNIFIED_INIT = new BooleanFlag("quarkenstein_unified_init", bool);
    }
}
