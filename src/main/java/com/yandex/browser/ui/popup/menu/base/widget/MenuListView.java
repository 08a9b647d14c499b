/*
 * List view for menus that sizes a wrap_content width to its widest item. calculateChildrenWidth
 * measures every adapter row and caches the widest width in mChildrenWidth. onMeasure adds the
 * padding to that width and turns it into an exact width spec, no wider than the parent allows.
 * The width is recomputed on requestLayout, when wrap_content layout params are set, and lazily
 * while it is still zero. setAdapter moves the data-set observer to the new adapter.
 */
package com.yandex.browser.ui.popup.menu.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.viewpager.widget.ViewPagerApp$PagerObserver;

public class MenuListView extends MenuListViewBase
{
  public int mChildrenWidth;
  /**
   * Registered with whichever adapter is current; see setAdapter.
   */
  public final ViewPagerApp$PagerObserver mDataSetObserver = new ViewPagerApp$PagerObserver(this, 5);

  public MenuListView(Context context)
  {
    super(context);
  }

  public MenuListView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }

  public MenuListView(Context context, AttributeSet attributeSet, int defStyleAttr)
  {
    super(context, attributeSet, defStyleAttr);
  }

  public MenuListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
  {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }

  // Measures every item to find the widest one for a wrap_content width
  public final void calculateChildrenWidth()
  {
    ListAdapter adapter = getAdapter();
    // With no adapter, no rows or a width other than wrap_content, the previous width is kept.
    if ((adapter != null) && (adapter.getCount() != 0))
    {
      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      if ((layoutParams != null) && (layoutParams.width == -2))
      {
        FrameLayout measureParent = new FrameLayout(getContext());
        int count = adapter.getCount();
        int position = 0;
        int viewType = 0;
        int maxWidth = 0;
        View itemView = null;
        while (position < count)
        {
          int itemViewType = adapter.getItemViewType(position);
          // A view is passed back as convertView only to rows of the same type; a change of type
          // starts again from null, so the adapter never gets a view of another kind.
          if (itemViewType != viewType)
          {
            itemView = null;
            viewType = itemViewType;
          }
          itemView = adapter.getView(position, itemView, measureParent);
          ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
          if (itemParams == null)
          {
            itemParams = new AbsListView.LayoutParams(-2, -2);
            itemView.setLayoutParams(itemParams);
          }
          int width = itemParams.width;
          // A fixed positive width is measured exactly; otherwise width and height are both
          // unspecified (0), which gives the row's natural size.
          itemView.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, 0x40000000) : 0, 0);
          int measuredWidth = itemView.getMeasuredWidth();
          if (measuredWidth > maxWidth)
          {
            maxWidth = measuredWidth;
          }
          position += 1;
        }
        mChildrenWidth = maxWidth;
      }
    }
  }

  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int widthSpec = widthMeasureSpec;
    if (getLayoutParams().width == -2)
    {
      if (mChildrenWidth == 0)
      {
        calculateChildrenWidth();
      }
      int size = View.MeasureSpec.getSize(widthMeasureSpec);
      int contentWidth = getPaddingLeft() + getPaddingRight() + mChildrenWidth;
      // For example, padding of 8+8 and a widest row of 200 give 216: a parent offering 300 or 0
      // gets 216, and a parent offering 180 gets 180.
      if ((size <= 0) || (size > contentWidth))
      {
        size = contentWidth;
      }
      widthSpec = View.MeasureSpec.makeMeasureSpec(size, 0x40000000);
    }
    super.onMeasure(widthSpec, heightMeasureSpec);
  }

  public final void requestLayout()
  {
    super.requestLayout();
    calculateChildrenWidth();
  }

  public void setAdapter(ListAdapter adapter)
  {
    ListAdapter currentAdapter = getAdapter();
    if (adapter == currentAdapter)
    {
      return;
    }
    ViewPagerApp$PagerObserver observer = mDataSetObserver;
    if (currentAdapter != null)
    {
      getAdapter().unregisterDataSetObserver(observer);
    }
    if (adapter != null)
    {
      adapter.registerDataSetObserver(observer);
    }
    super.setAdapter(adapter);
    // Calls the observer's onChanged once directly, as the adapter would on a data change.
    observer.onChanged();
  }

  public void setLayoutParams(ViewGroup.LayoutParams layoutParams)
  {
    if (layoutParams.width == -2)
    {
      calculateChildrenWidth();
    }
    super.setLayoutParams(layoutParams);
  }

  public void setMaxHeight(int maxHeight)
  {
  }
}
