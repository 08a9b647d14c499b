/*
 * Describes an icon source: a drawable resource id or a remote Uri.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes

import com.yandex.auth.authenticator.common.Uri

sealed interface Icon {
    class Local(@DrawableRes val resId: Int) : Icon
    class Remote(val uri: Uri) : Icon
}
