package com.yandex.pay.base.api

import android.os.Parcelable
import dev.drewhamilton.poko.Poko
import kotlinx.parcelize.Parcelize

/**
 * Poko gives value-based equality; Parcelize generates the parcel code.
 */
@Poko
@Parcelize
public class MerchantUrl(
    public val value: String,
) : Parcelable
