package com.yandex.passport.sloth.ui.dependencies;

/**
 * Configuration for the sloth loader animations
 */
public interface SlothLoaderAnimation {
}
