package com.yandex.quark.volume

/**
 * The volume manager used when the host gives none: it controls nothing.
 */
class NullVolumeManager : VolumeManager
