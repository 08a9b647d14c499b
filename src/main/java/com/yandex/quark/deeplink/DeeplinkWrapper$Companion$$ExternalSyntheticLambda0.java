package com.yandex.quark.deeplink;

/**
 * The default wrapper: declares no members of its own; DeeplinkWrapper's companion keeps one
 * shared instance as DUMMY.
 */
public final class DeeplinkWrapper$Companion$$ExternalSyntheticLambda0 implements DeeplinkWrapper {}
