package com.yandex.passport.sloth.ui.error;

/**
 * Marker for what an error-screen button does; Cancel and SendUiEvent implement it.
 */
public interface ButtonAction {}
