package com.yandex.passport.sloth.ui.dependencies;

/**
 * Configuration for the sloth loader background
 */
public interface SlothLoaderBackground {
}
