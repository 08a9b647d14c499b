package com.yandex.passport.sloth.ui.dependencies;

/**
 * Configuration for the sloth loader size
 */
public interface SlothLoaderSize {

    /**
     * Resolves the configuration to a concrete width and height.
     */
    SlothLoaderSize$Size toSize();
}
