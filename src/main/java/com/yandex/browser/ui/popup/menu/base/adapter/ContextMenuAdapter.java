/*
 * Fills each plain context menu row from the ContextMenuItem at its position: the title and an
 * optional leading icon go into the row's text view, and the item also sets the row's enabled
 * state, clickability and text appearance.
 */
package com.yandex.browser.ui.popup.menu.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.yazeka.R;

public final class ContextMenuAdapter extends AbstractContextMenuAdapter
{
  public ContextMenuAdapter(Context context, int itemLayoutId)
  {
    super(context, itemLayoutId);
  }

  public final void bind(int position, View view)
  {
    TextView textView = (TextView)view.findViewById(R.id.text);
    ContextMenuItem item = (ContextMenuItem)mItems.get(position);
    textView.setText(item.mTitle);
    boolean enabled = item.mIsEnabled;
    view.setEnabled(enabled);
    // A disabled row is made clickable and an enabled one is not, so a disabled row takes its own
    // taps instead of passing them to the list.
    view.setClickable(enabled ^ true);
    int textAppearance = item.mTextAppearance;
    // Zero keeps the layout's own text appearance.
    if (textAppearance != 0)
    {
      textView.setTextAppearance(textAppearance);
    }
    Drawable icon = item.mIcon;
    if (icon != null)
    {
      textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
      textView.setCompoundDrawablePadding(view.getContext().getResources().getDimensionPixelSize(R.dimen.bro_custo_menu_item_drawable_padding));
    } else
    {
      // Clears any icon the view already carries, so a row without an icon shows none.
      textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    AccessibilityUtils.setAccessibilityDelegateButtonClassName(textView, true);
  }
}
