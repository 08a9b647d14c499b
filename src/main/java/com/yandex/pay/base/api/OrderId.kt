package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Container for an order identifier.
 */
@Parcelize
@Serializable
public class OrderId(
    /**
     * An order identifier
     */
    public val value: String,
) : Parcelable
