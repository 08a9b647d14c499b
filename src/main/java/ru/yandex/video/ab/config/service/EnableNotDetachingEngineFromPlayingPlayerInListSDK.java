/*
 * Boolean A/B flag built on ServiceAbFlag and serializable through its serializer class. Its
 * default and current values are both true unless data supplies them, and a missing current value
 * copies whatever default was read.
 */
package ru.yandex.video.ab.config.service;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class EnableNotDetachingEngineFromPlayingPlayerInListSDK extends ServiceAbFlag<Boolean> {

    @NotNull
    public static final EnableNotDetachingEngineFromPlayingPlayerInListSDK$Companion Companion = new EnableNotDetachingEngineFromPlayingPlayerInListSDK$Companion();

    public final boolean defaultFlagValue;
    public final boolean flagValue;

    /**
     * Both values start true, which is the case where the serializer omits both booleans when
     * encoding.
     */
    public EnableNotDetachingEngineFromPlayingPlayerInListSDK() {
        this.defaultFlagValue = true;
        this.flagValue = true;
    }

    // Bits of seen mark which serialized elements were present; absent ones fall back to defaults.
    public EnableNotDetachingEngineFromPlayingPlayerInListSDK(int seen, String service, boolean defaultFlagValue, boolean flagValue) {
        super(seen, service);
        // For seen=3 with defaultFlagValue=false, bit 4 is clear, so flagValue copies the default
        // and becomes false; this step depends on defaultFlagValue being assigned first.
        if ((seen & 2) == 0) {
            this.defaultFlagValue = true;
        } else {
            this.defaultFlagValue = defaultFlagValue;
        }
        if ((seen & 4) == 0) {
            this.flagValue = this.defaultFlagValue;
        } else {
            this.flagValue = flagValue;
        }
    }

    @Override
    public final Boolean getDefaultFlagValue() {
        return this.defaultFlagValue;
    }

    @Override
    public final Boolean getFlagValue() {
        return this.flagValue;
    }

    @Override
    public final String toString() {
        // The service value is left out of this text.
        return "EnableNotDetachingEngineFromPlayingPlayerInListSDK(defaultFlagValue=" + this.defaultFlagValue + ", flagValue=" + this.flagValue + ')';
    }
}
