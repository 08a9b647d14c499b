package com.yandex.quark.deeplink;

/**
 * Declares no members; DeeplinkWrapper$Companion keeps one shared instance as DUMMY.
 */
public final class DeeplinkWrapper$Companion$$ExternalSyntheticLambda0 {}
