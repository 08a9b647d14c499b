/*
 * Speech mode state that carries a loaded SpeechModeModuleImpl. Equality, hash code and string
 * form all delegate to that module, so two Loaded states are equal exactly when their modules are
 * equal.
 */
package com.yandex.browser.alice.quark.speechmode;

import com.yandex.quark.speechmode.internal.SpeechModeModuleImpl;

public final class SpeechModeState$Loaded implements SpeechModeState {
    public final SpeechModeModuleImpl module;

    public SpeechModeState$Loaded(SpeechModeModuleImpl speechModeModuleImpl) {
        this.module = speechModeModuleImpl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechModeState$Loaded)) {
            return false;
        }
        SpeechModeState$Loaded other = (SpeechModeState$Loaded) obj;
        // module is dereferenced with no null check, so equals and hashCode require a non-null
        // module.
        return module.equals(other.module);
    }

    public final int hashCode() {
        return module.hashCode();
    }

    public final String toString() {
        return "Loaded(module=" + module + ")";
    }
}
