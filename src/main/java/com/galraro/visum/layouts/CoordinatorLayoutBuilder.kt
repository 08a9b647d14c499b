/*
 * A CoordinatorLayout that also serves as a LayoutBuilder, passing its child-adding work to a
 * LayoutBuilderImpl delegate. The delegate gets a factory that builds CoordinatorLayout params
 * from a width and height. Its viewManager is pointed back at this layout, so views sent through
 * addToParent are handled against it. The one-argument constructor picks a default style attribute
 * from a class table and forwards to the primary constructor.
 */
package com.galraro.visum.layouts

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.galraro.visum.LayoutBuilder
import com.galraro.visum.LayoutBuilderImpl
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.yandex.yazeka.R

/**
 * defStyleAttr goes to CoordinatorLayout's three-argument constructor with null attributes, so
 * styling comes only from that theme attribute.
 */
class CoordinatorLayoutBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : CoordinatorLayout(ctx, null, defStyleAttr), LayoutBuilder
{
    // apply sets viewManager while the field is being initialised, so the delegate knows this
    // layout before any caller can reach addToParent.
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> LayoutParams(width, height) },
    ).apply { viewManager = this@CoordinatorLayoutBuilder }

    // The when subject is always CoordinatorLayout's class, so this constructor resolves to
    // R.attr.coordinatorLayoutStyle and passes 0 as the style resource. Casting to Class<*> lets
    // the subject be compared with every other branch's class.
    constructor(ctx: Context) : this(
        ctx,
        // Default style attribute chosen by the view class
        when (CoordinatorLayout::class.java as Class<*>) {
            // Platform widgets map to android.R.attr styles, while AppCompat and library widgets
            // map to attributes of the app's R. A class with no branch gets 0, meaning no default
            // style attribute.
            TextView::class.java, AppCompatTextView::class.java -> android.R.attr.textViewStyle
            Button::class.java -> android.R.attr.buttonStyle
            EditText::class.java -> android.R.attr.editTextStyle
            AppCompatEditText::class.java -> R.attr.editTextStyle
            Spinner::class.java -> android.R.attr.spinnerStyle
            ImageButton::class.java -> android.R.attr.imageButtonStyle
            AppCompatImageButton::class.java -> R.attr.imageButtonStyle
            CheckBox::class.java -> android.R.attr.checkboxStyle
            AppCompatCheckBox::class.java -> R.attr.checkboxStyle
            RadioButton::class.java -> android.R.attr.radioButtonStyle
            AppCompatRadioButton::class.java -> R.attr.radioButtonStyle
            CheckedTextView::class.java -> android.R.attr.checkedTextViewStyle
            AutoCompleteTextView::class.java, MultiAutoCompleteTextView::class.java -> android.R.attr.autoCompleteTextViewStyle
            RatingBar::class.java -> android.R.attr.ratingBarStyle
            AppCompatRatingBar::class.java -> R.attr.ratingBarStyle
            SeekBar::class.java -> android.R.attr.seekBarStyle
            AppCompatSeekBar::class.java -> R.attr.seekBarStyle
            ProgressBar::class.java -> android.R.attr.progressBarStyle
            RecyclerView::class.java -> R.attr.recyclerViewStyle
            // This is the branch taken, since the subject is CoordinatorLayout itself.
            CoordinatorLayout::class.java -> R.attr.coordinatorLayoutStyle
            Toolbar::class.java -> R.attr.toolbarStyle
            FloatingActionButton::class.java -> R.attr.floatingActionButtonStyle
            SwitchCompat::class.java, SwitchMaterial::class.java -> R.attr.switchStyle
            else -> 0
        },
        0,
    )

    // Returns the View's context, which is the ctx given to the constructor.
    override fun getCtx() = context

    // Forwards to the delegate, whose viewManager is this layout.
    override fun addToParent(view: View) = delegate.addToParent(view)
}
