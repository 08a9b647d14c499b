/*
 * View and resource helpers: theme-aware color and drawable lookup, visibility and lock state,
 * usable screen height, accessibility class overrides, colored annotation text, and image loading
 * through the shared loader from ImageLoaderProvider. The methods are independent static
 * functions; setTextOrHide reuses hide, and both loadImage overloads enqueue asynchronous requests
 * whose target is the view.
 */
package com.yandex.pay.core.design.extensions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import coil.RealImageLoader;
import coil.request.ImageRequest;

import com.yandex.pay.core.design.coil.ImageLoaderProvider;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.yandex.pay.core.design.R;

import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ArrayIteratorKt;

public abstract class ViewExtKt {
   public static final ViewExtKt$RecyclerViewLockListener$1 RecyclerViewLockListener = new ViewExtKt$RecyclerViewLockListener$1();

   /**
    * The color is resolved against the theme of the view's context, so theme-dependent color
    * resources follow the current theme.
    */
   public static final int getColor(int id, View view) {
      Resources resources = view.getResources();
      Resources.Theme theme = view.getContext().getTheme();
      return resources.getColor(id, theme);
   }

   public static final Drawable getCompatDrawable(int id, View view) {
      Resources resources = view.getResources();
      Resources.Theme theme = view.getContext().getTheme();
      return resources.getDrawable(id, theme);
   }

   public static final Drawable getCompatDrawable(Context context, int id) {
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      return resources.getDrawable(id, theme);
   }

   public static final Locale getCurrentLocale(Context context) {
      return context.getResources().getConfiguration().getLocales().get(0);
   }

   public static final float getDimension(Context context, int id) {
      return context.getResources().getDimension(id);
   }

   // 16dp converted to pixels
   public static final int getDpToPx() {
      // Unit 1 is COMPLEX_UNIT_DIP, and the system display metrics are used rather than a
      // context's; at density 1.5, 16 gives 24.0, and the int cast truncates any fraction.
      return (int)TypedValue.applyDimension(1, ((Number)Integer.valueOf(16)).floatValue(), Resources.getSystem().getDisplayMetrics());
   }

   /**
    * Returns the window or display height minus the top and bottom system bar insets; for example,
    * height 2400 with insets 80 and 48 gives 2272.
    */
   public static final int getScreenHeight(Fragment fragment) {
      Activity activity = fragment.requireActivity();
      int height;
      int top;
      int bottom;
      if(Build.VERSION.SDK_INT >= 30) {
         // From API 30 the window bounds and the system bar insets are used while ignoring
         // visibility, so hidden bars are still subtracted.
         WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
         Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
         height = metrics.getBounds().height();
         top = insets.top;
         bottom = insets.bottom;
      } else {
         // Before API 30 the real display size and the decor view's stable insets are used.
         WindowInsets rootInsets = activity.getWindow().getDecorView().getRootWindowInsets();
         Point point = new Point();
         activity.getWindowManager().getDefaultDisplay().getRealSize(point);
         height = point.y;
         top = rootInsets.getStableInsetTop();
         bottom = rootInsets.getStableInsetBottom();
      }

      return height - top - bottom;
   }

   public static final void hide(View view) {
      // 8 is View.GONE, so the view also stops taking layout space.
      view.setVisibility(8);
   }

   public static final boolean isDarkMode(Resources resources) {
      int uiMode = resources.getConfiguration().uiMode;
      boolean dark = true;
      // 48 masks the night bits of uiMode and 32 means night yes; uiMode 33 gives 32 and therefore
      // true, while 17 gives 16 and therefore false, as does an undefined night mode.
      if((uiMode & 48) != 32) {
         dark = false;
      }

      return dark;
   }

   public static final void loadImage(ImageView view, Object data) {
      ImageLoaderProvider provider = ImageLoaderProvider.INSTANCE;
      Context context = view.getContext();
      RealImageLoader imageLoader = provider.getImageLoader(context);
      ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
      builder.data(data);
      builder.target(view);
      // enqueue returns at once, and the drawable is set into the view when the load finishes.
      imageLoader.enqueue(builder.build());
   }

   public static final void loadImage(ImageView view, Object data, int errorResId) {
      ImageLoaderProvider provider = ImageLoaderProvider.INSTANCE;
      Context context = view.getContext();
      RealImageLoader imageLoader = provider.getImageLoader(context);
      ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
      builder.data(data);
      builder.target(view);
      // The drawable resource is shown in the view if the request fails.
      builder.error(errorResId);
      imageLoader.enqueue(builder.build());
   }

   /**
    * Call this before changing the group's children: the transition captures the current bounds
    * and then animates the changes made in the next layout with ChangeBounds. A null duration
    * throws NullPointerException on unboxing.
    */
   public static final void runLayoutChangesAnimation(ViewGroup group, Long duration) {
      Transition transition = (Transition)(new ChangeBounds());
      transition.setDuration(duration.longValue());
      TransitionManager.beginDelayedTransition(group, transition);
   }

   public static final void setAccessibilityNodeClass(View view, Class nodeClass) {
      // This replaces any delegate the view already has; passing Button.class, for example, makes
      // accessibility services report the view as a button.
      ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
         @Override
         public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(nodeClass.getName());
         }
      });
   }

   public static final void setAccessibilityNodeClassInfo(View view, Function1 function) {
      ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
         @Override
         public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The function runs after the default node info has been filled, so it can override
            // any field.
            function.invoke(info);
         }
      });
   }

   /**
    * For each Annotation span in the text, a click span built from the function and that
    * annotation is added over the same range, together with the secondary text color. Spans are
    * read from the SpannedString copy and written to a separate SpannableString, which is the text
    * that gets set.
    */
   public static final void setAnnotationText(TextView view, CharSequence text, Function1 function) {
      SpannedString spanned = new SpannedString(text);
      SpannableString spannable = new SpannableString((CharSequence)spanned);
      Object[] spans = spanned.getSpans(0, spanned.length(), Annotation.class);
      if(spans != null) {
         Iterator iterator = ArrayIteratorKt.iterator(spans);

         while(iterator.hasNext()) {
            Object next = iterator.next();
            Annotation annotation = (Annotation)next;
            AnnotationClickSpan clickSpan = new AnnotationClickSpan(function, annotation);
            int spanStart = spanned.getSpanStart(annotation);
            int spanEnd = spanned.getSpanEnd(annotation);
            Context context = view.getContext();
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range does
            // not extend the span.
            spannable.setSpan(clickSpan, spanStart, spanEnd, 33);
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            int color = resources.getColor(R.color.ypay_text_secondary, theme);
            spannable.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, 0);
         }
      }

      view.setText((CharSequence)spannable);
   }

   /**
    * Locking turns off both clickable and enabled; every view except EditText is also dimmed to
    * alpha 0.4, and unlocking sets alpha to 1.0 whatever it was before.
    */
   public static final void setLocked(View view, boolean locked) {
      boolean enabled;
      if(locked) {
         enabled = false;
      } else {
         enabled = true;
      }

      view.setClickable(enabled);
      view.setEnabled(enabled);
      if(!(view instanceof EditText)) {
         float alpha;
         if(locked) {
            alpha = 0.4F;
         } else {
            alpha = 1.0F;
         }

         view.setAlpha(alpha);
      }
   }

   public static final void setTextOrHide(TextView view, String text) {
      // A null view does nothing, and null text hides the view with GONE. Any other text, the
      // empty string included, makes the view VISIBLE (0) and sets the text.
      if(view == null) {
      } else if(text == null) {
         hide((View)view);
      } else {
         view.setVisibility(0);
         view.setText((CharSequence)text);
      }
   }

   public static final void setVisible(View view, boolean visible) {
      int visibility;
      if(visible) {
         // 0 is View.VISIBLE and 8 is View.GONE.
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }
}
