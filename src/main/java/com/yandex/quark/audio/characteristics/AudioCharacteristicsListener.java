package com.yandex.quark.audio.characteristics;

/**
 * Declares no methods, so implementers are recognised only by their type.
 */
public interface AudioCharacteristicsListener {}
