/*
 * Reads dimension resources and the theme's action bar height from a Context, either at once or
 * through lazy holders that defer the lookup to first access.
 */
package com.yandex.smartcam.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class ContextUtilsKt {
   /**
    * Read once when the class loads, from the system Resources rather than any Context, so no
    * Context is needed to use it.
    */
   public static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

   public static final Lazy dimenFLazy(Context context, int dimenResId) {
      // NONE mode adds no locking, so each holder should be read from one thread; the float
      // dimension is returned unrounded, while dimenLazy goes through getDimen and yields whole
      // pixels.
      return LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         return context.getResources().getDimension(dimenResId);
      });
   }

   public static final Lazy dimenLazy(Context context, int dimenResId) {
      return LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         return getDimen(context, dimenResId);
      });
   }

   public static final int getActionBarHeight(Context context) {
      int height;
      TypedValue tv = new TypedValue();
      // With resolveRefs true, references are followed to the final value; when the theme lacks
      // actionBarSize the height falls back to 0.
      if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
         height = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
      } else {
         height = 0;
      }

      return height;
   }

   public static final int getDimen(Context context, int dimenResId) {
      // Rounds to whole pixels, and a nonzero dimension never becomes 0.
      return context.getResources().getDimensionPixelSize(dimenResId);
   }

   public static final float getDimenFloat(Context context, int floatResId) {
      return context.getResources().getDimension(floatResId);
   }
}
