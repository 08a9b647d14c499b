/*
 * Component that exposes a raw javax.inject Provider through getSessionProvider.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import javax.inject.Provider;

public interface DeleteForeverComponent {
    Provider getSessionProvider();
}
