package com.yandex.passport.sloth.dependencies

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a login page of the web flow is told about the login: the origin the host started it from. */
@Parcelize
data class SlothLoginProperties(val origin: String?) : Parcelable
