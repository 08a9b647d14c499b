/*
 * Builds a ViewfinderView by matching ViewfinderView's class object against a table of widget
 * classes. One table uses unstyled constructors and the other passes the style attribute and
 * resource. Each branch compares classes by equality, so a branch is taken only for an exact
 * class, not a subclass. Any class not listed is handed to UnsupportedViewCreator. Whichever view
 * is produced is cast to ViewfinderView, which throws ClassCastException if it is of another type.
 */
package com.yandex.iot.qr.ui.scanner

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.SlotView
import com.galraro.visum.UnsupportedViewCreator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Creates a [ViewfinderView]: unstyled when both [defStyleAttr] and [defStyleRes] are 0,
 * otherwise with the given style attribute and style resource.
 */
internal fun createViewfinderView(context: Context, defStyleAttr: Int, defStyleRes: Int): ViewfinderView {
    // The value every when branch below is compared against.
    val viewClass: Class<*> = ViewfinderView::class.java
    // Both values zero selects the table whose constructors take only the context.
    if (defStyleAttr == 0 && defStyleRes == 0) {
        val view: View = when (viewClass) {
            // Here a framework class and its AppCompat counterpart share a branch, and both
            // produce the AppCompat variant.
            TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context)
            Button::class.java -> Button(context)
            ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context)
            EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context)
            Spinner::class.java -> Spinner(context)
            ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context)
            CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context)
            RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context)
            RadioGroup::class.java -> RadioGroup(context)
            CheckedTextView::class.java -> CheckedTextView(context)
            AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
            MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
            RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context)
            SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context)
            ProgressBar::class.java -> ProgressBar(context)
            Space::class.java -> Space(context)
            RecyclerView::class.java -> RecyclerView(context)
            View::class.java -> View(context)
            Toolbar::class.java -> Toolbar(context)
            FloatingActionButton::class.java -> FloatingActionButton(context)
            // SwitchCompat yields a SwitchMaterial in both tables.
            SwitchCompat::class.java -> SwitchMaterial(context)
            else -> UnsupportedViewCreator.createUnstyledView(context, ViewfinderView::class.java)
        }
        // A checked cast: it fails at runtime unless the created view is a ViewfinderView.
        return view as ViewfinderView
    }
    // The styled table passes a null AttributeSet, so only the style attribute and style resource
    // shape the view.
    val view: View = when (viewClass) {
        // Framework widgets get the four-argument constructor with both style values.
        TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
        // AppCompat widgets, RecyclerView, Toolbar, FloatingActionButton and SwitchMaterial take
        // only defStyleAttr here, so defStyleRes is not passed to them.
        AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
        Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
        ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
        AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
        EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
        AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
        Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
        ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
        AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
        CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
        AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
        RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
        AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
        CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
        AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
        AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
        SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
        AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
        ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
        Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
        RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
        Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
        View::class.java -> View(context, null, defStyleAttr, defStyleRes)
        FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)
        SwitchCompat::class.java -> SwitchMaterial(context, null, defStyleAttr)
        // SlotView appears only in the styled table; with both style values zero it would go to
        // the unstyled fallback.
        SlotView::class.java -> SlotView(context, null, defStyleAttr, defStyleRes)
        else -> UnsupportedViewCreator.createStyledView(ViewfinderView::class.java, context, defStyleAttr, defStyleRes)
    }
    return view as ViewfinderView
}
