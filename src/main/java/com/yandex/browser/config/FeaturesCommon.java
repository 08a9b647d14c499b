package com.yandex.browser.config;

import com.yandex.experiments.ExperimentsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The state every feature reads: overrides from the command line, the debug panel or a referrer,
 * which win over experiments, and the experiments manager whose active study groups decide the
 * rest.
 */
public class FeaturesCommon {
    /** Forced enabled states, by feature identifier. */
    public final HashMap<String, Boolean> mFeatureOverrideMap = new HashMap<>();
    /** Forced param values, by feature identifier and then by param name. */
    public final HashMap<String, Map<String, String>> mParamOverrideMap = new HashMap<>();
    public ExperimentsManager mManager;
}
