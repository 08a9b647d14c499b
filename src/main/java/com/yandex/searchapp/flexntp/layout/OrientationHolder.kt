package com.yandex.searchapp.flexntp.layout

import androidx.recyclerview.widget.OrientationHelper

/**
 * [TornLayoutManager]'s two orientation helpers, made on first use: primary measures along the
 * scroll axis, secondary across it. A change of orientation swaps them.
 */
class OrientationHolder(
    val primary: Lazy<OrientationHelper>,
    val secondary: Lazy<OrientationHelper>
)
