/*
 * Marker interface with no methods, implemented by JniSoundLogger.
 */
package com.yandex.quark.sound.logger;

public interface SoundLogger {
}
