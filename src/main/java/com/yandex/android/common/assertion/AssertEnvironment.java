package com.yandex.android.common.assertion;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where failed assertions go: to every reporter in sReporters, unless sOverriddenEnv turns
 * assertions off.
 */
public final class AssertEnvironment {
    public static volatile DisableAssertsSpec sOverriddenEnv;

    public static final CopyOnWriteArrayList<AssertionReporter> sReporters = new CopyOnWriteArrayList<>();

    private AssertEnvironment() {
    }

    public static boolean isEnabled() {
        return sOverriddenEnv == null;
    }
}
