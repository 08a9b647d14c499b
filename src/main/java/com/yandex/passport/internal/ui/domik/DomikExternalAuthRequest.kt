package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A request from outside to sign in through the login screens, handed to them as an intent extra.
 * No code reads its content yet, so it carries none.
 */
@Parcelize
class DomikExternalAuthRequest : Parcelable
