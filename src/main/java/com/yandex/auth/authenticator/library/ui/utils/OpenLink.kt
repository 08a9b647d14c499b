package com.yandex.auth.authenticator.library.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the link in whatever application handles it. */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
