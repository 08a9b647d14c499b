package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the host hands to a payment session that it starts itself: the session's id, if any. */
@Parcelize
data class InternalSessionDependencies(val sessionId: String?) : Parcelable
