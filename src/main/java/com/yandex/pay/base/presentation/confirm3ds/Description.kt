/*
 * Nullable string resource ids for the title and subtitle, plus a step value.
 */
package com.yandex.pay.base.presentation.confirm3ds

data class Description(
    val title: Int?,
    val subTitle: Int?,
    val step: Int?,
)
