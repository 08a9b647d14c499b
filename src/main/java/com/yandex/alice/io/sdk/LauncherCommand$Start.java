/*
 * A shared, stateless start command whose only behaviour, its key, comes from LauncherCommand.
 */
package com.yandex.alice.io.sdk;

public final class LauncherCommand$Start extends LauncherCommand {
    public static final LauncherCommand$Start INSTANCE = new LauncherCommand$Start();
}
