/*
 * String wrapper that Parcelize can parcel and kotlinx.serialization can serialize.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public class Metadata(public val value: String) : Parcelable
