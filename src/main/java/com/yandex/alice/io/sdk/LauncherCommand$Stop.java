/*
 * A shared, stateless stop command whose only behaviour, its key, comes from LauncherCommand.
 */
package com.yandex.alice.io.sdk;

public final class LauncherCommand$Stop extends LauncherCommand {
    public static final LauncherCommand$Stop INSTANCE = new LauncherCommand$Stop();
}
