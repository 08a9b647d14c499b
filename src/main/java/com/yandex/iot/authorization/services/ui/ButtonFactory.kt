/*
 * Creates a Button for a given Context and two style integers, with the constructor chosen by
 * whether both integers are zero. createView sets the class to look up to Button, then matches it
 * in one of two class-to-constructor tables. When style and defStyleAttr are both 0 it uses the
 * no-style table; otherwise it uses the styled table, which passes the integers on. Either result
 * is cast to Button before it is returned. The object keeps no state, so calls can come in any
 * order.
 */
package com.yandex.iot.authorization.services.ui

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

internal object ButtonFactory {
    /**
     * ctx becomes the new view's Context, and style and defStyleAttr are passed through unchanged.
     * A value of 0 in both means no explicit style, which is what LegalInfoUi's buttonAct passes.
     */
    fun createView(ctx: Context, style: Int, defStyleAttr: Int): Button {
        // Each when below compares this class object by equality, so with Button::class.java the
        // Button branch supplies the returned view.
        val viewClass: Class<*> = Button::class.java
        // Only when both values are zero does the one-argument constructor run, leaving the
        // theme's default button style to apply. For example, createView(ctx, 0, 0) returns
        // Button(ctx), while (ctx, 0, A) with A nonzero goes to the styled table.
        if (style == 0 && defStyleAttr == 0) {
            return when (viewClass) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(ctx)
                Button::class.java -> Button(ctx)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(ctx)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(ctx)
                Spinner::class.java -> Spinner(ctx)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(ctx)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx)
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx)
                RadioGroup::class.java -> RadioGroup(ctx)
                CheckedTextView::class.java -> CheckedTextView(ctx)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(ctx)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(ctx)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx)
                ProgressBar::class.java -> ProgressBar(ctx)
                Space::class.java -> Space(ctx)
                RecyclerView::class.java -> RecyclerView(ctx)
                View::class.java -> View(ctx)
                Toolbar::class.java -> Toolbar(ctx)
                FloatingActionButton::class.java -> FloatingActionButton(ctx)
                SwitchCompat::class.java -> SwitchMaterial(ctx)
                else -> {
                    // Classes missing from the no-style table are passed to UnsupportedViewCreator
                    // together with the Button class.
                    UnsupportedViewCreator.createUnstyledView(ctx, Button::class.java)
                }
            } as Button
        }
        // Styled path, reached when either integer is nonzero. For example, style = A and
        // defStyleAttr = 0 yields Button(ctx, null, A, 0).
        return when (viewClass) {
            TextView::class.java -> TextView(ctx, null, style, defStyleAttr)
            // The AppCompat constructors used here take three arguments, so only style is passed
            // to them and defStyleAttr is not used.
            AppCompatTextView::class.java -> AppCompatTextView(ctx, null, style)
            // The framework's four-argument View constructor takes (context, attrs, defStyleAttr,
            // defStyleRes). This method's style therefore fills the theme-attribute slot and its
            // defStyleAttr fills the style-resource slot. attrs is null because nothing is
            // inflated from XML.
            Button::class.java -> Button(
                ctx,
                null,
                style,
                defStyleAttr
            )
            ImageView::class.java -> ImageView(ctx, null, style, defStyleAttr)
            AppCompatImageView::class.java -> AppCompatImageView(ctx, null, style)
            EditText::class.java -> EditText(ctx, null, style, defStyleAttr)
            AppCompatEditText::class.java -> AppCompatEditText(ctx, null, style)
            Spinner::class.java -> Spinner(ctx, null, style, defStyleAttr)
            ImageButton::class.java -> ImageButton(ctx, null, style, defStyleAttr)
            AppCompatImageButton::class.java -> AppCompatImageButton(ctx, null, style)
            CheckBox::class.java -> CheckBox(ctx, null, style, defStyleAttr)
            AppCompatCheckBox::class.java -> AppCompatCheckBox(ctx, null, style)
            RadioButton::class.java -> RadioButton(ctx, null, style, defStyleAttr)
            AppCompatRadioButton::class.java -> AppCompatRadioButton(ctx, null, style)
            CheckedTextView::class.java -> CheckedTextView(ctx, null, style, defStyleAttr)
            AutoCompleteTextView::class.java -> AutoCompleteTextView(
                ctx,
                null,
                style,
                defStyleAttr
            )
            MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                ctx,
                null,
                style,
                defStyleAttr
            )
            RatingBar::class.java -> RatingBar(ctx, null, style, defStyleAttr)
            AppCompatRatingBar::class.java -> AppCompatRatingBar(ctx, null, style)
            SeekBar::class.java -> SeekBar(ctx, null, style, defStyleAttr)
            AppCompatSeekBar::class.java -> AppCompatSeekBar(ctx, null, style)
            ProgressBar::class.java -> ProgressBar(ctx, null, style, defStyleAttr)
            Space::class.java -> Space(ctx, null, style, defStyleAttr)
            RecyclerView::class.java -> RecyclerView(ctx, null, style)
            Toolbar::class.java -> Toolbar(ctx, null, style)
            View::class.java -> View(ctx, null, style, defStyleAttr)
            FloatingActionButton::class.java -> FloatingActionButton(ctx, null, style)
            SwitchCompat::class.java -> SwitchMaterial(ctx, null, style)
            SlotView::class.java -> SlotView(ctx, null, style, defStyleAttr)
            else -> UnsupportedViewCreator.createStyledView(
                Button::class.java,
                ctx,
                style,
                defStyleAttr
            )
        } as Button
    }

}
