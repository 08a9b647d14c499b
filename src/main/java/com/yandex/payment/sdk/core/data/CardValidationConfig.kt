package com.yandex.payment.sdk.core.data

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
class CardValidationConfig(
    val ranges: List<Serializable>?,
    val errorMessage: String?
) : Parcelable {
    companion object {
        /**
         * Default resolves to null ranges and a null error message. It is exposed to Java as a
         * static field.
         */
        @JvmField
        val Default = run {
            val dummyList = ArrayList<Serializable>()
            if (dummyList.isEmpty()) {
                CardValidationConfig(null, null)
            } else {
                CardValidationConfig(dummyList, null)
            }
        }
    }
}
