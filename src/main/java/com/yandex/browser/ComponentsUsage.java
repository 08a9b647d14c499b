package com.yandex.browser;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the first DI component has been created yet. It stood in YazekaApplication's companion;
 * it stands here so that its readers don't wait on the application class.
 */
public final class ComponentsUsage {

    public static final AtomicBoolean sWasFirstComponentCreated = new AtomicBoolean(false);

    public static void setComponentsUsed() {
        // The flag is only ever set to true here, never reset.
        sWasFirstComponentCreated.set(true);
    }
}
