/*
 * Shows an omnibox title as host, then splitter, then title text. The splitter string is read from
 * resources once, when the view is constructed. The view also records whether the title counts as
 * a search title, and it declines touch-downs that land to the right of the first text line.
 */
package com.yandex.browser.omnibar.bars.address.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.yazeka.R;

public class PhoneTitleTextView extends RenderDecoratorTextView {
  public final String mSplitterString;
  public boolean mIsSearchTitle;

  public PhoneTitleTextView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhoneTitleTextView(final Context context) {
    this(context, null);
  }

  public PhoneTitleTextView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mSplitterString = context.getResources().getString(R.string
        .bro_common_omnibox_host_title_splitter_fixed);
  }

  public void setTitle(final BarTitle title) {
    setIsSearchTitle(title);
    StringBuilder builder = new StringBuilder();
    builder.append(title.getHost());
    String text = title.text;
    // The splitter goes in only when both parts are non-empty. For example, host "a.ru" with empty
    // text gives just "a.ru", and an empty host gives the bare text.
    if (!(text.isEmpty() || title.getHost().isEmpty())) {
      builder.append(this.mSplitterString);
    }
    builder.append(text);
    setText(builder);
  }

  public void setColor(final int color) {
    setTextColor(color);
  }

  @Override
  public final boolean onTouchEvent(final MotionEvent event) {
    // Action 0 is ACTION_DOWN. Returning false for it means the rest of that gesture is not
    // delivered to this view.
    if (event.getAction() == 0) {
      // Ignore presses to the right of the text
      Layout layout = getLayout();
      if (layout != null && event.getX() - (float) getPaddingLeft() > layout.getLineWidth(0)) {
        return false;
      }
    }
    return super.onTouchEvent(event);
  }

  public final void setIsSearchTitle(final BarTitle title) {
    // A title is a search title only when both its URL and its host are empty.
    this.mIsSearchTitle = title.getUrl().isEmpty() && title.getHost().isEmpty();
  }
}
