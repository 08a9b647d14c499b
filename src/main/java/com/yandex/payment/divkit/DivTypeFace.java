/*
 * Supplies DivKit with typefaces for four weights from one of four bundled font families, chosen
 * once by the constructor's fontSet. Each getter runs the same switch on fontSet and loads the
 * matching font resource through ResourcesCompat. Only the families for fontSet 1 and 2 substitute
 * Typeface.DEFAULT when loading yields null.
 */
package com.yandex.payment.divkit;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.div.core.font.DivTypefaceProvider;
import com.yandex.yazeka.R;

public final class DivTypeFace implements DivTypefaceProvider {

  public final Context context;
  /**
   * Family selector: 0, 1 and 2 pick specific families, and any other value, such as 3 or -5,
   * falls to the default branch.
   */
  public final int fontSet;

  public DivTypeFace(Context context, int fontSet) {
    this.fontSet = fontSet;
    this.context = context;
  }

  /**
   * For example, fontSet 2 loads ys_text_bold and returns Typeface.DEFAULT if that comes back
   * null. Cases 0 and default return getFont's result as is, so they may return null.
   */
  public final Typeface getBold() {
    Typeface typeface;
    switch (this.fontSet) {
      case 0:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_bold);
        return typeface;
      case 1:
        Typeface typeface2 = ResourcesCompat.getFont(this.context, R.font.ys_display_bold);
        return typeface2 != null ? typeface2 : Typeface.DEFAULT;
      case 2:
        Typeface typeface3 = ResourcesCompat.getFont(this.context, R.font.ys_text_bold);
        return typeface3 != null ? typeface3 : Typeface.DEFAULT;
      default:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_display_bold);
        return typeface;
    }
  }

  /**
   * Uses the same selection as getBold with the light faces. Only cases 1 and 2 replace a null
   * with Typeface.DEFAULT.
   */
  public final Typeface getLight() {
    Typeface typeface;
    switch (this.fontSet) {
      case 0:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_light);
        return typeface;
      case 1:
        Typeface typeface2 = ResourcesCompat.getFont(this.context, R.font.ys_display_light);
        return typeface2 != null ? typeface2 : Typeface.DEFAULT;
      case 2:
        Typeface typeface3 = ResourcesCompat.getFont(this.context, R.font.ys_text_light);
        return typeface3 != null ? typeface3 : Typeface.DEFAULT;
      default:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_display_light);
        return typeface;
    }
  }

  /**
   * Uses the same selection as getBold with the medium faces. Only cases 1 and 2 replace a null
   * with Typeface.DEFAULT.
   */
  public final Typeface getMedium() {
    Typeface typeface;
    switch (this.fontSet) {
      case 0:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_medium);
        return typeface;
      case 1:
        Typeface typeface2 = ResourcesCompat.getFont(this.context, R.font.ys_display_medium);
        return typeface2 != null ? typeface2 : Typeface.DEFAULT;
      case 2:
        Typeface typeface3 = ResourcesCompat.getFont(this.context, R.font.ys_text_medium);
        return typeface3 != null ? typeface3 : Typeface.DEFAULT;
      default:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_display_medium);
        return typeface;
    }
  }

  /**
   * Uses the same selection as getBold with the regular faces. Only cases 1 and 2 replace a null
   * with Typeface.DEFAULT.
   */
  public final Typeface getRegular() {
    Typeface typeface;
    switch (this.fontSet) {
      case 0:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_regular);
        return typeface;
      case 1:
        Typeface typeface2 = ResourcesCompat.getFont(this.context, R.font.ys_display_regular);
        return typeface2 != null ? typeface2 : Typeface.DEFAULT;
      case 2:
        Typeface typeface3 = ResourcesCompat.getFont(this.context, R.font.ys_text_regular);
        return typeface3 != null ? typeface3 : Typeface.DEFAULT;
      default:
        typeface = ResourcesCompat.getFont(this.context, R.font.ya_display_regular);
        return typeface;
    }
  }
}
