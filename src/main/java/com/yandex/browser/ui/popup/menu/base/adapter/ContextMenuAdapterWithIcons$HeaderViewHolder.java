/*
 * Holds the title, link and favicon views of a header row and fills them from a ContextMenuItem.
 * The constructor looks up the three views once. bind shows the title and the link only when their
 * text is non-empty and hides them as GONE otherwise, then sets the favicon from the item's icon.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.ui.popup.menu.base.LinkWrapper;
import com.yandex.yazeka.R;

public final class ContextMenuAdapterWithIcons$HeaderViewHolder extends ContextMenuAdapterWithIcons$ViewHolder
{
  public final ImageView faviconView;
  public final TextView linkView;
  public final TextView titleView;

  public ContextMenuAdapterWithIcons$HeaderViewHolder(View view)
  {
    titleView = ((TextView)view.findViewById(R.id.title_text));
    linkView = ((TextView)view.findViewById(R.id.link_text));
    faviconView = ((ImageView)view.findViewById(R.id.favicon));
  }

  public final void bind(ContextMenuItem contextMenuItem, View view)
  {
    LinkWrapper linkWrapper = contextMenuItem.mLinkWrapper;
    // Unlike divider rows, a header is exposed to accessibility services.
    view.setImportantForAccessibility(1);
    view.setId(contextMenuItem.mId);
    CharSequence title = contextMenuItem.mTitle;
    if (!TextUtils.isEmpty(title))
    {
      titleView.setText(title);
      titleView.setVisibility(0);
    } else
    {
      titleView.setVisibility(8);
    }
    // mLinkWrapper must be non-null; items built without a link get the shared EMPTY_LINK.
    if (!TextUtils.isEmpty(linkWrapper.link))
    {
      linkView.setText(linkWrapper.link);
      linkView.setVisibility(0);
    } else
    {
      linkView.setVisibility(8);
    }
    faviconView.setImageDrawable(contextMenuItem.mIcon);
  }
}
