/*
 * Builds a view from a context and two style integers, choosing the constructor by comparing the
 * fixed viewClass against a list of platform, AppCompat, RecyclerView, Material and SlotView
 * classes. If both integers are zero, it uses the context-only constructors. Otherwise it passes
 * the AttributeSet as null, passes attrs as the default style attribute and, where the constructor
 * accepts it, passes defStyle as the default style resource. Classes that match no branch go to
 * UnsupportedViewCreator. The result is cast to ComposeView, so the created instance must be one
 * or the cast throws ClassCastException.
 */
package com.yandex.iot.connectivity.presentation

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
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.SlotView
import com.galraro.visum.UnsupportedViewCreator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * As a Function3, it can be passed wherever a (Context, Int, Int) -> ComposeView factory is
 * expected.
 */
object ComposeViewCreator : Function3<Context, Int, Int, ComposeView> {

    /**
     * Every branch in invoke compares against this single class, so it alone decides which
     * constructor runs.
     */
    private val viewClass = ComposeView::class.java

    /**
     * The result depends only on the context, on whether attrs and defStyle are both zero, and on
     * viewClass.
     */
    override fun invoke(context: Context, attrs: Int, defStyle: Int): ComposeView {
        // Only the pair (0, 0) selects the unstyled branch. For example, attrs = 0 with defStyle =
        // 5 goes to the styled branch and reaches TextView(context, null, 0, 5).
        return (if (attrs == 0 && defStyle == 0) {
            when {
                // In the unstyled branch, a platform class and its AppCompat counterpart share one
                // branch that creates the AppCompat variant, so TextView and AppCompatTextView
                // both produce an AppCompatTextView.
                viewClass == TextView::class.java || viewClass == AppCompatTextView::class.java -> AppCompatTextView(context)
                viewClass == Button::class.java -> Button(context)
                viewClass == ImageView::class.java || viewClass == AppCompatImageView::class.java -> AppCompatImageView(context)
                viewClass == EditText::class.java || viewClass == AppCompatEditText::class.java -> AppCompatEditText(context)
                viewClass == Spinner::class.java -> Spinner(context)
                viewClass == ImageButton::class.java || viewClass == AppCompatImageButton::class.java -> AppCompatImageButton(context)
                viewClass == CheckBox::class.java || viewClass == AppCompatCheckBox::class.java -> AppCompatCheckBox(context)
                viewClass == RadioButton::class.java || viewClass == AppCompatRadioButton::class.java -> AppCompatRadioButton(context)
                viewClass == RadioGroup::class.java -> RadioGroup(context)
                viewClass == CheckedTextView::class.java -> CheckedTextView(context)
                viewClass == AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                viewClass == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                viewClass == RatingBar::class.java || viewClass == AppCompatRatingBar::class.java -> AppCompatRatingBar(context)
                viewClass == SeekBar::class.java || viewClass == AppCompatSeekBar::class.java -> AppCompatSeekBar(context)
                viewClass == ProgressBar::class.java -> ProgressBar(context)
                viewClass == Space::class.java -> Space(context)
                viewClass == RecyclerView::class.java -> RecyclerView(context)
                // Fully qualified, so the check matches the base View class itself, not a
                // subclass.
                viewClass == android.view.View::class.java -> android.view.View(context)
                viewClass == Toolbar::class.java -> Toolbar(context)
                viewClass == FloatingActionButton::class.java -> FloatingActionButton(context)
                // SwitchCompat is served by SwitchMaterial, a Material subclass of it, in both
                // branches. Anything unmatched above falls through to
                // UnsupportedViewCreator.createUnstyledView with the context and class.
                viewClass == SwitchCompat::class.java -> SwitchMaterial(context)
                else -> UnsupportedViewCreator.createUnstyledView(context, viewClass)
            }
        } else {
            // In the styled branch, each class gets its own constructor, and no class is swapped
            // for its AppCompat variant.
            when {
                // Platform widgets take the four-argument constructor, so both attrs and defStyle
                // reach the view.
                viewClass == TextView::class.java -> TextView(context, null, attrs, defStyle)
                // The AppCompat constructors take only a default style attribute, so defStyle is
                // dropped here and in every other AppCompat branch.
                viewClass == AppCompatTextView::class.java -> AppCompatTextView(context, null, attrs)
                viewClass == Button::class.java -> Button(context, null, attrs, defStyle)
                viewClass == ImageView::class.java -> ImageView(context, null, attrs, defStyle)
                viewClass == AppCompatImageView::class.java -> AppCompatImageView(context, null, attrs)
                viewClass == EditText::class.java -> EditText(context, null, attrs, defStyle)
                viewClass == AppCompatEditText::class.java -> AppCompatEditText(context, null, attrs)
                viewClass == Spinner::class.java -> Spinner(context, null, attrs, defStyle)
                viewClass == ImageButton::class.java -> ImageButton(context, null, attrs, defStyle)
                viewClass == AppCompatImageButton::class.java -> AppCompatImageButton(context, null, attrs)
                viewClass == CheckBox::class.java -> CheckBox(context, null, attrs, defStyle)
                viewClass == AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, attrs)
                viewClass == RadioButton::class.java -> RadioButton(context, null, attrs, defStyle)
                viewClass == AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, attrs)
                viewClass == CheckedTextView::class.java -> CheckedTextView(context, null, attrs, defStyle)
                viewClass == AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, attrs, defStyle)
                viewClass == MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, attrs, defStyle)
                viewClass == RatingBar::class.java -> RatingBar(context, null, attrs, defStyle)
                viewClass == AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, attrs)
                viewClass == SeekBar::class.java -> SeekBar(context, null, attrs, defStyle)
                viewClass == AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, attrs)
                viewClass == ProgressBar::class.java -> ProgressBar(context, null, attrs, defStyle)
                viewClass == Space::class.java -> Space(context, null, attrs, defStyle)
                // RecyclerView, Toolbar, FloatingActionButton and SwitchMaterial are also built
                // with three arguments, so defStyle has no effect on them.
                viewClass == RecyclerView::class.java -> RecyclerView(context, null, attrs)
                viewClass == Toolbar::class.java -> Toolbar(context, null, attrs)
                viewClass == android.view.View::class.java -> android.view.View(context, null, attrs, defStyle)
                viewClass == FloatingActionButton::class.java -> FloatingActionButton(context, null, attrs)
                viewClass == SwitchCompat::class.java -> SwitchMaterial(context, null, attrs)
                // SlotView is matched only in this branch. An unmatched class goes to
                // UnsupportedViewCreator.createStyledView with both style values.
                viewClass == SlotView::class.java -> SlotView(context, null, attrs, defStyle)
                else -> UnsupportedViewCreator.createStyledView(viewClass, context, attrs, defStyle)
            }
        }) as ComposeView
    }
}
