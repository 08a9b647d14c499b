/*
 * A type with no members, which the player only passes to its lazy vocalizer builder.
 */
package com.yandex.voicereader.player;

public final class VocalizerFactory {}
