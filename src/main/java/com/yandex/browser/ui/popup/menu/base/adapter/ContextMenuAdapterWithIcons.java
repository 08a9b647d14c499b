/*
 * List adapter for context menus that mix header, icon and divider rows. getItemViewType sorts
 * each item by its id: the divider id gives 2, the header id gives 0, and any other id gives 1.
 * getView reuses a recycled view only when its tagged holder matches the row kind it needs.
 * Otherwise it inflates the matching layout and tags the view with a new holder, and then the
 * holder binds the item.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.yazeka.R;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ContextMenuAdapterWithIcons extends AbstractContextMenuAdapter
{
  public final int dividerLayoutId;
  public final int headerLayoutId;
  public final int imageId = R.id.image;
  public final int textId = R.id.text;
  public final int tintColorId;

  public ContextMenuAdapterWithIcons(Context context, int itemLayoutId, int headerLayoutId, int dividerLayoutId, int tintColorId)
  {
    super(context, itemLayoutId);
    this.headerLayoutId = headerLayoutId;
    this.dividerLayoutId = dividerLayoutId;
    this.tintColorId = tintColorId;
  }

  /**
   * Does nothing; this adapter binds its rows through the holders in getView.
   */
  public final void bind(int position, View view)
  {
  }

  public final Object getItem(int position)
  {
    return (ContextMenuItem)mItems.get(position);
  }

  public final int getItemViewType(int position)
  {
    int id = ((ContextMenuItem)mItems.get(position)).mId;
    if (id == R.id.bro_menu_item_divider)
    {
      return 2;
    }
    return id != R.id.bro_menu_item_header ? 1 : 0;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    // The index from getItemViewType picks an element of
    // ZoomStateImpl$$ExternalSyntheticOutline0.values(3). That value is compared with the tag code
    // below and passed to ordinal when a view must be inflated.
    int viewType = ZoomStateImpl$$ExternalSyntheticOutline0.values(3)[getItemViewType(position)];
    ContextMenuAdapterWithIcons$ViewHolder holder = null;
    boolean reused = false;
    if (view != null)
    {
      // Map the recycled view's holder to its view type; 0 means unknown
      Object tag = view.getTag();
      int tagType = 3;
      if (tag instanceof ContextMenuAdapterWithIcons$ItemViewHolder)
      {
        tagType = 2;
      } else
      if (!(tag instanceof ContextMenuAdapterWithIcons$DividerViewHolder))
      {
        tagType = tag instanceof ContextMenuAdapterWithIcons$HeaderViewHolder ? 1 : 0;
      }
      // Tag codes: a header holder is 1, an item holder 2, a divider holder 3, and anything else
      // 0.
      if (tagType == viewType)
      {
        reused = true;
        if (tag instanceof ContextMenuAdapterWithIcons$ViewHolder)
        {
          holder = (ContextMenuAdapterWithIcons$ViewHolder)tag;
        }
      }
    }
    if (!reused)
    {
      int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(viewType);
      // Ordinal 0 inflates the header layout, 1 the item layout and 2 the divider layout; for any
      // other value getView returns null.
      if (ordinal != 0)
      {
        if (ordinal == 1)
        {
          view = mInflater.inflate(mItemLayoutId, parent, false);
          holder = new ContextMenuAdapterWithIcons$ItemViewHolder(view, textId, imageId, tintColorId);
        } else
        if (ordinal == 2)
        {
          view = mInflater.inflate(dividerLayoutId, parent, false);
          holder = new ContextMenuAdapterWithIcons$DividerViewHolder();
        } else
        {
          bl0$$ExternalSyntheticLambda0.m();
          return null;
        }
      } else
      {
        view = mInflater.inflate(headerLayoutId, parent, false);
        holder = new ContextMenuAdapterWithIcons$HeaderViewHolder(view);
      }
      if (view != null)
      {
        view.setTag(holder);
      }
    }
    // A reused view whose tag is not a holder is returned without binding.
    if ((view != null) && (holder != null))
    {
      holder.bind((ContextMenuItem)mItems.get(position), view);
    }
    return view;
  }

  public final int getViewTypeCount()
  {
    // Equals the length of the array that getView indexes, so every index getItemViewType returns
    // must be below this count.
    return ZoomStateImpl$$ExternalSyntheticOutline0.values(3).length;
  }
}
