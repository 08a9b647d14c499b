package com.yandex.android.common.assertion;

/** Set as AssertEnvironment.sOverriddenEnv, it turns assertion reports off. */
public final class DisableAssertsSpec {
}
