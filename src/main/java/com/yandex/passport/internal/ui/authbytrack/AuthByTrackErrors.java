/*
 * Maps errors to messages for authorization by track, adding nothing to CommonErrors.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.ui.CommonErrors;

public final class AuthByTrackErrors extends CommonErrors {
}
