/*
 * Abstract base for voice modes; it declares no members or behavior.
 */
package com.yandex.quark.alice.config;

public abstract class VoiceMode {}
