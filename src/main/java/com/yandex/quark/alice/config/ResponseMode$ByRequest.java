/*
 * Stateless response mode: equals returns true for any two instances of this class, and every
 * instance shares one hash code and one string, all taken from the same voice-mode constant.
 */
package com.yandex.quark.alice.config;

/**
 * Response mode whose directives voice mode is always {@link VoiceMode$Voice#INSTANCE$3}.
 */
public final class ResponseMode$ByRequest {

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ResponseMode$ByRequest) {
                VoiceMode$Voice directivesVoiceMode = VoiceMode$Voice.INSTANCE$3;
                if (directivesVoiceMode.equals(directivesVoiceMode)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return VoiceMode$Voice.INSTANCE$3.hashCode();
    }

    @Override
    public final String toString() {
        return "ByRequest(" + "directivesVoiceMode=" + VoiceMode$Voice.INSTANCE$3 + ")";
    }
}
