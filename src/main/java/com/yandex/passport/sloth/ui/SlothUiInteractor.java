/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.yandex.passport.sloth.ui;

public interface SlothUiInteractor {}
