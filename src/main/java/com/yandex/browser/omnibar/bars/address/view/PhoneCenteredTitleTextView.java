/*
 * Replaces the parent's host-plus-splitter title with a single string. The search-title flag is
 * still updated first.
 */
package com.yandex.browser.omnibar.bars.address.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.BarTitle;

public class PhoneCenteredTitleTextView extends PhoneTitleTextView {
  public PhoneCenteredTitleTextView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhoneCenteredTitleTextView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PhoneCenteredTitleTextView(final Context context) {
    this(context, null);
  }

  @Override
  public void setTitle(final BarTitle title) {
    String titleText;
    setIsSearchTitle(title);
    boolean isTurboApp = title.isTurboApp;
    String text = title.text;
    // The raw title text is used for turbo apps when their in-omnibox title feature is on, and for
    // the weather page opened from the new tab page. Every other title is converted by
    // getOmnibarTextFromBarTitle.
    if ((!isTurboApp || !Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled())
        && !UrlUtils.isYandexWeatherFromNtp(title.getUrl())) {
      titleText = InitErrors.StartError.getOmnibarTextFromBarTitle(title);
    } else {
      titleText = text;
    }
    setText(titleText);
  }
}
