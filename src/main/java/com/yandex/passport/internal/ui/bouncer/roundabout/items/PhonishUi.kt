package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.evraro.size.metrics
import com.evraro.visum.ui.Ui

/** A phonish account row of the roundabout list: the phone number as its one title line. */
internal class PhonishUi(val ctx: Context) : Ui {

    val title = TextView(ctx).apply { textSize = 16f }

    private val rootLayout = LinearLayout(ctx).apply {
        val padding = (12 * metrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(title)
    }

    override fun getRoot(): LinearLayout = rootLayout
}
