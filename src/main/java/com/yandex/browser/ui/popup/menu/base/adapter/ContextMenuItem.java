/*
 * Carries one menu row's title, id, text appearance, link, icon and tint flag, and the id also
 * decides the row kind in ContextMenuAdapterWithIcons. The shorter constructors fill in defaults:
 * text appearance 0, EMPTY_LINK, no icon and no tint.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.graphics.drawable.Drawable;

import com.yandex.browser.ui.popup.menu.base.LinkWrapper;
import com.yandex.yazeka.R;

public final class ContextMenuItem
{
  public static final LinkWrapper EMPTY_LINK = new LinkWrapper("", 3);
  public final int mId;
  public final Boolean mIsEnabled;
  public final LinkWrapper mLinkWrapper;
  public Drawable mIcon;
  public final Boolean mIconNeedTint;
  public final int mTextAppearance;
  public final CharSequence mTitle;

  public ContextMenuItem(CharSequence title, int id, int textAppearance, Drawable icon, boolean iconNeedTint)
  {
    this(title, id, textAppearance, EMPTY_LINK, icon, iconNeedTint);
  }

  public ContextMenuItem(String title, int id)
  {
    this(title, id, 0, EMPTY_LINK, null, false);
  }

  /**
   * Builds a header row, because the header id makes getItemViewType return 0.
   */
  public ContextMenuItem(String title, LinkWrapper linkWrapper, Drawable icon)
  {
    this(title, R.id.bro_menu_item_header, 0, linkWrapper, icon, false);
  }

  public ContextMenuItem(CharSequence title, int id, int textAppearance, LinkWrapper linkWrapper, Drawable icon, boolean iconNeedTint)
  {
    mId = id;
    mTextAppearance = textAppearance;
    mTitle = title;
    mIcon = icon;
    mLinkWrapper = linkWrapper;
    mIconNeedTint = iconNeedTint;
    // Every item starts enabled, and the field is final.
    mIsEnabled = true;
  }

  public final String toString()
  {
    // Requires a non-null title.
    return mTitle.toString();
  }
}
