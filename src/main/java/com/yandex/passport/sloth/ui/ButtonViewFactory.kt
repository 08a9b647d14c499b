/*
 * Builds an android.widget.Button in code and exposes the factory as a singleton function
 * reference bound to Hooks.createView, so it can be called like a lambda taking a Context and two
 * style values. invoke takes a styled path when any style value is non-zero and a
 * plain-constructor path otherwise. On each path, Button's class is tested against a fixed chain
 * of widget classes, and the first equal class decides which constructor runs. Classes not in a
 * chain are handed to UnsupportedViewCreator. The created view is cast to Button before it is
 * returned, so a view of another type would fail with ClassCastException.
 */
package com.yandex.passport.sloth.ui

import android.content.Context
import android.util.AttributeSet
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
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evraro.slab.SlotView
import com.galraro.visum.UnsupportedViewCreator
import com.yandex.bricks.Hooks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A function reference of arity 3 bound to Hooks.createView; its invoke takes (Context, Int, Int)
 * and returns a Button, so it can be called like the lambda it stands for.
 */
public object ButtonViewFactory : FunctionReferenceImpl(
   /* arity = */ 3,
   /* owner = */ Hooks::class.java,
   /* name = */ "createView",
   /* signature = */ "createView(Landroid/content/Context;II)Landroid/view/View;",
   /* flags = */ 1,
), Function3<Context, Int, Int, Any?> {
   /**
    * Takes the styled path when either defStyleAttr or defStyleRes is non-zero, for example (attr,
    * 0) or (0, res). With both zero it takes the plain path, which is what SlothZeroPageUi relies
    * on when it passes (0, 0).
    */
   public override fun invoke(
      context: Context,
      defStyleAttr: Int,
      defStyleRes: Int,
   ): Button = (if (defStyleAttr != 0 || defStyleRes != 0) {
      // Each test compares two Class objects, so only an exact class match counts; a subclass of a
      // listed type does not match its parent's branch. For Button the first two tests are false
      // and the Button branch below is the one taken.
      if (Button::class.java == TextView::class.java) {
         TextView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatTextView::class.java) {
         // AppCompat widgets are built with their three-argument constructor, so on these branches
         // defStyleRes is not passed on and only defStyleAttr styles the view.
         androidx.appcompat.widget.AppCompatTextView(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == Button::class.java) {
         // Button's class matches here, so the styled path yields a framework Button from the
         // four-argument constructor with no AttributeSet. Under Android's View rules, defStyleRes
         // is consulted only when defStyleAttr is 0 or the theme does not define that attribute.
         Button(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == ImageView::class.java) {
         ImageView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) {
         androidx.appcompat.widget.AppCompatImageView(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == EditText::class.java) {
         EditText(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatEditText::class.java) {
         androidx.appcompat.widget.AppCompatEditText(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == Spinner::class.java) {
         Spinner(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == ImageButton::class.java) {
         ImageButton(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) {
         androidx.appcompat.widget.AppCompatImageButton(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == CheckBox::class.java) {
         CheckBox(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatCheckBox::class.java) {
         androidx.appcompat.widget.AppCompatCheckBox(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == RadioButton::class.java) {
         RadioButton(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatRadioButton::class.java) {
         androidx.appcompat.widget.AppCompatRadioButton(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == CheckedTextView::class.java) {
         CheckedTextView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == AutoCompleteTextView::class.java) {
         AutoCompleteTextView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
         MultiAutoCompleteTextView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == RatingBar::class.java) {
         RatingBar(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatRatingBar::class.java) {
         androidx.appcompat.widget.AppCompatRatingBar(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == SeekBar::class.java) {
         SeekBar(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.appcompat.widget.AppCompatSeekBar::class.java) {
         androidx.appcompat.widget.AppCompatSeekBar(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == ProgressBar::class.java) {
         ProgressBar(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == Space::class.java) {
         Space(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == androidx.recyclerview.widget.RecyclerView::class.java) {
         androidx.recyclerview.widget.RecyclerView(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == Toolbar::class.java) {
         Toolbar(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == View::class.java) {
         View(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else if (Button::class.java == FloatingActionButton::class.java) {
         FloatingActionButton(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == SwitchCompat::class.java) {
         // A SwitchCompat request is met with SwitchMaterial, the Material library's subclass of
         // SwitchCompat, so the result is still a SwitchCompat.
         SwitchMaterial(context, null as AttributeSet?, defStyleAttr)
      } else if (Button::class.java == SlotView::class.java) {
         // SlotView appears only in this styled chain. On the plain path it is not listed and
         // falls through to UnsupportedViewCreator.
         SlotView(context, null as AttributeSet?, defStyleAttr, defStyleRes)
      } else {
         // Any class not in the chain is delegated with the class and both style values. Its
         // result still goes through the final Button cast.
         UnsupportedViewCreator.createStyledView(
            Button::class.java,
            context,
            defStyleAttr,
            defStyleRes,
         )
      }
   } else {
      // With no style values the one-argument constructors are used, and several framework types
      // are swapped for AppCompat counterparts; for example, a TextView request yields
      // AppCompatTextView. Button is not swapped, because its branch below still builds a
      // framework Button.
      if (Button::class.java == TextView::class.java || Button::class.java == androidx.appcompat.widget.AppCompatTextView::class.java) {
         androidx.appcompat.widget.AppCompatTextView(context)
      } else if (Button::class.java == Button::class.java) {
         // This is the branch reached for Button, so invoke(context, 0, 0) returns
         // Button(context), styled by the theme's default button style.
         Button(context)
      } else if (Button::class.java == ImageView::class.java || Button::class.java == androidx.appcompat.widget.AppCompatImageView::class.java) {
         androidx.appcompat.widget.AppCompatImageView(context)
      } else if (Button::class.java == EditText::class.java || Button::class.java == androidx.appcompat.widget.AppCompatEditText::class.java) {
         androidx.appcompat.widget.AppCompatEditText(context)
      } else if (Button::class.java == Spinner::class.java) {
         Spinner(context)
      } else if (Button::class.java == ImageButton::class.java || Button::class.java == androidx.appcompat.widget.AppCompatImageButton::class.java) {
         androidx.appcompat.widget.AppCompatImageButton(context)
      } else if (Button::class.java == CheckBox::class.java || Button::class.java == androidx.appcompat.widget.AppCompatCheckBox::class.java) {
         androidx.appcompat.widget.AppCompatCheckBox(context)
      } else if (Button::class.java == RadioButton::class.java || Button::class.java == androidx.appcompat.widget.AppCompatRadioButton::class.java) {
         androidx.appcompat.widget.AppCompatRadioButton(context)
      } else if (Button::class.java == RadioGroup::class.java) {
         // RadioGroup is listed only on this plain path. In the styled chain a RadioGroup request
         // falls through to UnsupportedViewCreator.
         RadioGroup(context)
      } else if (Button::class.java == CheckedTextView::class.java) {
         CheckedTextView(context)
      } else if (Button::class.java == AutoCompleteTextView::class.java) {
         AutoCompleteTextView(context)
      } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
         MultiAutoCompleteTextView(context)
      } else if (Button::class.java == RatingBar::class.java || Button::class.java == androidx.appcompat.widget.AppCompatRatingBar::class.java) {
         androidx.appcompat.widget.AppCompatRatingBar(context)
      } else if (Button::class.java == SeekBar::class.java || Button::class.java == androidx.appcompat.widget.AppCompatSeekBar::class.java) {
         androidx.appcompat.widget.AppCompatSeekBar(context)
      } else if (Button::class.java == ProgressBar::class.java) {
         ProgressBar(context)
      } else if (Button::class.java == Space::class.java) {
         Space(context)
      } else if (Button::class.java == androidx.recyclerview.widget.RecyclerView::class.java) {
         androidx.recyclerview.widget.RecyclerView(context)
      } else if (Button::class.java == Toolbar::class.java) {
         Toolbar(context)
      } else if (Button::class.java == View::class.java) {
         View(context)
      } else if (Button::class.java == FloatingActionButton::class.java) {
         FloatingActionButton(context)
      } else if (Button::class.java == SwitchCompat::class.java) {
         SwitchMaterial(context)
      } else {
         // Unlisted classes go to createUnstyledView, which takes the context first and the class
         // second, the reverse of the order used by the styled call.
         UnsupportedViewCreator.createUnstyledView(
            context,
            Button::class.java,
         )
      }
   }) as Button
}
