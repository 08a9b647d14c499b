/*
 * Immutable request option holding one flag, isVoice, which alone decides equality, hash and text
 * form.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

public final class TextRequestConfig {

    public final boolean isVoice;

    public TextRequestConfig(boolean isVoice) {
        this.isVoice = isVoice;
    }

    @NonNull
    @Override
    public String toString() {
        return "TextRequestConfig(isVoice=" + this.isVoice + ')';
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible configs
        // hash differently.
        return Boolean.hashCode(this.isVoice);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TextRequestConfig)
                && (this.isVoice == ((TextRequestConfig) obj).isVoice);
    }
}
