/*
 * Binds an ordinary icon row, taking its title, icon, enabled state, view id and text appearance
 * from one ContextMenuItem. The constructor finds the text and image views once by the ids passed
 * in. When the item asks for a tint, the icon is tinted with the colour resource given to the
 * constructor.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;

public final class ContextMenuAdapterWithIcons$ItemViewHolder extends ContextMenuAdapterWithIcons$ViewHolder
{
  public final ImageView imageView;
  public final TextView textView;
  public final int tintColorId;

  public ContextMenuAdapterWithIcons$ItemViewHolder(View view, int textId, int imageId, int tintColorId)
  {
    this.tintColorId = tintColorId;
    textView = (TextView)view.findViewById(textId);
    imageView = ((ImageView)view.findViewById(imageId));
  }

  public final void bind(ContextMenuItem contextMenuItem, View view)
  {
    view.setImportantForAccessibility(1);
    boolean enabled = contextMenuItem.mIsEnabled;
    view.setEnabled(enabled);
    // Clickability is the inverse of enabled, as in ContextMenuAdapter.
    view.setClickable(enabled ^ true);
    view.setId(contextMenuItem.mId);
    CharSequence title = contextMenuItem.mTitle;
    TextView itemTextView = textView;
    itemTextView.setText(title);
    Drawable icon = contextMenuItem.mIcon;
    ImageView itemImageView = imageView;
    itemImageView.setImageDrawable(icon);
    // With no icon there is no drawable to filter, so the tint step is skipped.
    if (contextMenuItem.mIcon != null)
    {
      if (contextMenuItem.mIconNeedTint)
      {
        itemImageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), tintColorId), PorterDuff.Mode.SRC_IN));
      } else
      {
        // Clears any filter already on the drawable, so an untinted item shows its own colours.
        itemImageView.getDrawable().setColorFilter(null);
      }
    }
    itemTextView.setTextAppearance(contextMenuItem.mTextAppearance);
    AccessibilityUtils.setAccessibilityDelegateButtonClassName(itemTextView, false);
  }
}
