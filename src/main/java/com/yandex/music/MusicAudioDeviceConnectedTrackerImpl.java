/*
 * An empty final class with no fields, constructors beyond the default, or methods.
 */
package com.yandex.music;

public final class MusicAudioDeviceConnectedTrackerImpl {
}
