/*
 * Scroll view whose height can be capped by a layout attribute.
 */
package com.yandex.browser.ui.popup.menu.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.yandex.browser.ui.R$styleable;

public class MaxHeightScrollView extends ScrollView
{
  public int mMaxHeight;

  public MaxHeightScrollView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    if (attributeSet != null)
    {
      TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R$styleable.MaxHeightScrollView);
      // Reads the first attribute of the MaxHeightScrollView styleable as pixels; with no
      // attributes, or when it is unset, the cap stays 0 and is off.
      mMaxHeight = typedArray.getDimensionPixelSize(0, 0);
      typedArray.recycle();
    }
  }

  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int maxHeight = mMaxHeight;
    if (maxHeight > 0)
    {
      // Replaces the parent's height spec with AT_MOST the cap. For example, a 400px cap over
      // 600px of content gives a 400px view that scrolls.
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, 0x80000000);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
