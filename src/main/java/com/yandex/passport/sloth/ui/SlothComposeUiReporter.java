/*
 * Marker type for UI reporting that declares no methods, so code using it casts to a concrete
 * implementation.
 */
package com.yandex.passport.sloth.ui;

public interface SlothComposeUiReporter {
}
