/*
 * ParameterizedDependencyKind variant carrying DefaultAudioSinkArgs in argsForDefault, set once in
 * the constructor and never replaced.
 */
package com.yandex.quark.setup;

import com.yandex.quark.audio.DefaultAudioSinkArgs;

public final class ParameterizedDependencyKind$Default implements ParameterizedDependencyKind {

    public final DefaultAudioSinkArgs argsForDefault;

    public ParameterizedDependencyKind$Default(DefaultAudioSinkArgs defaultAudioSinkArgs) {
        this.argsForDefault = defaultAudioSinkArgs;
    }
}
