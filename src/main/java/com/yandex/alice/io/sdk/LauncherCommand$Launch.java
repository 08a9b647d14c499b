/*
 * A shared, stateless launch command whose only behaviour, its key, comes from LauncherCommand.
 */
package com.yandex.alice.io.sdk;

public final class LauncherCommand$Launch extends LauncherCommand {
    public static final LauncherCommand$Launch INSTANCE = new LauncherCommand$Launch();
}
