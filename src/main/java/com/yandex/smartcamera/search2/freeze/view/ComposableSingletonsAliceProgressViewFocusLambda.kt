/*
 * Moves input focus to the given requester by calling requestFocus on it.
 */
package com.yandex.smartcamera.search2.freeze.view

import androidx.compose.ui.focus.FocusRequester

fun ComposableSingletonsAliceProgressViewFocusLambda(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
