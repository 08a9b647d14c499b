/*
 * Builds a PreviewView from a context, an optional default style attribute and an optional style
 * resource, and is exposed as a function object that takes (Context, Int, Int). A call runs one of
 * two if-else chains. Each chain compares PreviewView's class with a fixed list of widget classes:
 * the unstyled chain runs when both style arguments are zero, and the styled chain runs otherwise.
 * PreviewView is a different class from every one listed, so both chains end in
 * UnsupportedViewCreator, and its result is cast to PreviewView.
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

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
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
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView

import com.galraro.slab.SlotView
import com.galraro.visum.UnsupportedViewCreator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Creates a [androidx.camera.view.PreviewView], applying the given style attributes when any of them is set.
 */
@Suppress(
        "SetTextI18n",
        "SpellCheckingInspection",
        "UtilityClassWithPublicConstructor",
        "USELESS_CAST",
        "unused",
)
/**
 * As a singleton that implements the function type, it can be called directly, as in
 * PreviewViewCreator(context, 0, 0), or passed wherever a (Context, Int, Int) -> PreviewView
 * factory is expected. It keeps no state between calls.
 */
object PreviewViewCreator : (
    Context,
    Int,
    Int,
) -> PreviewView{
        /**
         * @param context context used in [android.view.View] constructors during a view tree creation
         */
    override fun invoke(
        context: Context,
        @AttrRes defStyleAttr: Int,
        @StyleRes defStyleRes: Int,
    ): PreviewView {
        // Both arguments being zero means no style was asked for, so the one-argument constructors
        // are used. If only one of them is nonzero, for example defStyleAttr set and defStyleRes
        // 0, the styled chain below runs and receives the 0 unchanged.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Branches compare Class objects for exact equality, so a subclass never matches its
            // parent's branch, and the first match decides. The whole if-expression is cast to
            // PreviewView, which throws ClassCastException if the built view is not one.
            return (if (PreviewView::class.java == TextView::class.java ||
                    PreviewView::class.java == AppCompatTextView::class.java) {
                // In this chain a framework class and its AppCompat variant both map to the
                // AppCompat widget, so a plain TextView request yields an AppCompatTextView. The
                // image, edit text, image button, check box, radio button, rating bar and seek bar
                // branches below pair up the same way.
                AppCompatTextView(context)
            } else if (PreviewView::class.java == Button::class.java) {
                // Button has no AppCompat pairing here and is built as the framework class.
                Button(context)
            } else if (PreviewView::class.java == ImageView::class.java ||
                    PreviewView::class.java == AppCompatImageView::class.java) {
                AppCompatImageView(context)
            } else if (PreviewView::class.java == EditText::class.java ||
                    PreviewView::class.java == AppCompatEditText::class.java) {
                AppCompatEditText(context)
            } else if (PreviewView::class.java == Spinner::class.java) {
                Spinner(context)
            } else if (PreviewView::class.java == ImageButton::class.java ||
                    PreviewView::class.java == AppCompatImageButton::class.java) {
                AppCompatImageButton(context)
            } else if (PreviewView::class.java == CheckBox::class.java ||
                    PreviewView::class.java == AppCompatCheckBox::class.java) {
                AppCompatCheckBox(context)
            } else if (PreviewView::class.java == RadioButton::class.java ||
                    PreviewView::class.java == AppCompatRadioButton::class.java) {
                AppCompatRadioButton(context)
            } else if (PreviewView::class.java == RadioGroup::class.java) {
                RadioGroup(context)
            } else if (PreviewView::class.java == CheckedTextView::class.java) {
                CheckedTextView(context)
            } else if (PreviewView::class.java == AutoCompleteTextView::class.java) {
                AutoCompleteTextView(context)
            } else if (PreviewView::class.java == MultiAutoCompleteTextView::class.java) {
                MultiAutoCompleteTextView(context)
            } else if (PreviewView::class.java == RatingBar::class.java ||
                    PreviewView::class.java == AppCompatRatingBar::class.java) {
                AppCompatRatingBar(context)
            } else if (PreviewView::class.java == SeekBar::class.java ||
                    PreviewView::class.java == AppCompatSeekBar::class.java) {
                AppCompatSeekBar(context)
            } else if (PreviewView::class.java == ProgressBar::class.java) {
                ProgressBar(context)
            } else if (PreviewView::class.java == Space::class.java) {
                Space(context)
            } else if (PreviewView::class.java == RecyclerView::class.java) {
                RecyclerView(context)
            } else if (PreviewView::class.java == View::class.java) {
                View(context)
            } else if (PreviewView::class.java == Toolbar::class.java) {
                Toolbar(context)
            } else if (PreviewView::class.java == FloatingActionButton::class.java) {
                FloatingActionButton(context)
            } else if (PreviewView::class.java == SwitchCompat::class.java) {
                // A SwitchCompat request produces SwitchMaterial, a Material subclass of
                // SwitchCompat, in both chains. Any class not listed falls through to
                // UnsupportedViewCreator.createUnstyledView with the context and the class object.
                SwitchMaterial(context)
            } else UnsupportedViewCreator.createUnstyledView(context, PreviewView::class.java))
            as PreviewView
        }
        // Unlike the unstyled chain, this one keeps framework and AppCompat classes apart and adds
        // a SlotView branch.
        return (if (PreviewView::class.java == TextView::class.java) {
            // Framework widgets get the four-argument constructor with a null AttributeSet, so
            // only the two style values shape their defaults.
            TextView(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatTextView::class.java) {
            // AppCompat widgets offer only a three-argument constructor, so defStyleRes is not
            // passed to them. With defStyleAttr 0 and a nonzero defStyleRes, these branches
            // receive 0 as their only style argument. RecyclerView, Toolbar, FloatingActionButton
            // and SwitchMaterial below are built the same way.
            AppCompatTextView(context, null, defStyleAttr)
        } else if (PreviewView::class.java == Button::class.java) {
            Button(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == ImageView::class.java) {
            ImageView(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatImageView::class.java) {
            AppCompatImageView(context, null, defStyleAttr)
        } else if (PreviewView::class.java == EditText::class.java) {
            EditText(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatEditText::class.java) {
            AppCompatEditText(context, null, defStyleAttr)
        } else if (PreviewView::class.java == Spinner::class.java) {
            Spinner(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == ImageButton::class.java) {
            ImageButton(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatImageButton::class.java) {
            AppCompatImageButton(context, null, defStyleAttr)
        } else if (PreviewView::class.java == CheckBox::class.java) {
            CheckBox(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatCheckBox::class.java) {
            AppCompatCheckBox(context, null, defStyleAttr)
        } else if (PreviewView::class.java == RadioButton::class.java) {
            RadioButton(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatRadioButton::class.java) {
            AppCompatRadioButton(context, null, defStyleAttr)
        } else if (PreviewView::class.java == CheckedTextView::class.java) {
            CheckedTextView(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AutoCompleteTextView::class.java) {
            AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == MultiAutoCompleteTextView::class.java) {
            MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == RatingBar::class.java) {
            RatingBar(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatRatingBar::class.java) {
            AppCompatRatingBar(context, null, defStyleAttr)
        } else if (PreviewView::class.java == SeekBar::class.java) {
            SeekBar(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == AppCompatSeekBar::class.java) {
            AppCompatSeekBar(context, null, defStyleAttr)
        } else if (PreviewView::class.java == ProgressBar::class.java) {
            ProgressBar(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == Space::class.java) {
            Space(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == RecyclerView::class.java) {
            RecyclerView(context, null, defStyleAttr)
        } else if (PreviewView::class.java == Toolbar::class.java) {
            Toolbar(context, null, defStyleAttr)
        } else if (PreviewView::class.java == View::class.java) {
            View(context, null, defStyleAttr, defStyleRes)
        } else if (PreviewView::class.java == FloatingActionButton::class.java) {
            FloatingActionButton(context, null, defStyleAttr)
        } else if (PreviewView::class.java == SwitchCompat::class.java) {
            SwitchMaterial(context, null, defStyleAttr)
        } else if (PreviewView::class.java == SlotView::class.java) {
            // SlotView receives both style arguments. Classes matched nowhere go to
            // UnsupportedViewCreator.createStyledView, which takes the class first and then the
            // context and both style values, unlike the context-first createUnstyledView.
            SlotView(context, null, defStyleAttr, defStyleRes)
        } else UnsupportedViewCreator.createStyledView(
            PreviewView::class.java,
            context,
            defStyleAttr,
            defStyleRes,
        )) as PreviewView
    }
}
