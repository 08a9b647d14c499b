package com.yandex.div.zoom

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.yandex.yazeka.R

/**
 * Shows the view for id 0; otherwise returns one of the inflection item text views, failing if it is absent.
 */
class FinishZoomTouchLambda(val id: Int, val view: View) : Function0<Any?> { override fun invoke(): Any? = when (id) {
    0 -> {
        // Only id 0 changes view state and returns Unit; every other id returns the found
        // TextView.
        view.visibility = View.VISIBLE
        Unit
    }
    1 -> {
        ViewCompat.requireViewById<TextView>(view, R.id.inflection_item_noun_variant_ex_multi)
    }
    2 -> {
        ViewCompat.requireViewById<TextView>(view, R.id.inflection_item_noun_variant_ex_single)
    }
    3 -> {
        ViewCompat.requireViewById<TextView>(view, R.id.inflection_item_noun_variant_title)
    }
    4 -> {
        ViewCompat.requireViewById<TextView>(view, R.id.inflection_item_noun_variant_ex_multi_description)
    }
    else -> {
        // Any id outside 0–4, including negatives, lands here, so the dispatch never rejects an id
        // itself.
        ViewCompat.requireViewById<TextView>(view, R.id.inflection_item_noun_variant_ex_single_description)
    }
} }
