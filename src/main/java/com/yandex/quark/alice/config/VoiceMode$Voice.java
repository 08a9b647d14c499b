/*
 * Four distinct instances of one voice mode; since neither this class nor VoiceMode declares
 * equals, each compares equal only to itself.
 */
package com.yandex.quark.alice.config;

public final class VoiceMode$Voice extends VoiceMode {
    public static final VoiceMode$Voice INSTANCE$1 = new VoiceMode$Voice();
    public static final VoiceMode$Voice INSTANCE$2 = new VoiceMode$Voice();
    public static final VoiceMode$Voice INSTANCE$3 = new VoiceMode$Voice();
    public static final VoiceMode$Voice INSTANCE = new VoiceMode$Voice();
}
