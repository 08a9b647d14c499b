/*
 * Names four quark modules: superapp, speech mode, spotter and notes.
 */
package com.yandex.alice.quark.api.modules;

public enum QuarkModuleAlias {
    QUARK_SUPERAPP,
    SPEECH_MODE,
    SPOTTER,
    NOTES
}
