package com.vk.push.core.remote.config.omicron;

import androidx.annotation.NonNull;

/**
 * Four fixed environments; callers tell them apart through name(), which must not return null.
 */
public interface OmicronEnvironment {
    // DEV, ALPHA and BETA were LibBroHost(6), MergedHelpers(5) and PopupState(7), whose name()
    // returned these same strings; they are built here like RELEASE.
    OmicronEnvironment DEV = () -> "DEV";
    OmicronEnvironment ALPHA = () -> "ALPHA";
    OmicronEnvironment BETA = () -> "BETA";
    OmicronEnvironment RELEASE = () -> "RELEASE";

    @NonNull
    String name();
}
