/*
 * Parcelable wrapper for a short personalization token string, compared by value.
 */
package com.yandex.pay.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ShortPersonalizationToken(val value: String): Parcelable
