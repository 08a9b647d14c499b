/*
 * Recomputes the title's ellipsizing or horizontal gravity whenever the title, size or padding
 * changes. setTitle stores the BarTitle before the parent sets the text, so updateTitleEllipsize
 * works from the new title. onSizeChanged and setPadding rerun it because the usable width may
 * have changed. Every constructor turns on the fading-edge flag, so the gravity path is the one
 * taken: start-aligned when the text fits or is a hint, end-aligned when it overflows, and left
 * unchanged when the 2024 redesign feature is on.
 */
package com.yandex.browser.omnibar.bars.address.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.BarTitle;

public class ElipsizedPhoneCenteredTitleTextView extends PhoneCenteredTitleTextView {
  public final boolean mIsFadingEdgeEnabled;
  public BarTitle mBarTitle;

  public ElipsizedPhoneCenteredTitleTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    Config.isBrowser();
    // All three constructors set this to true, so updateTitleEllipsize always goes to its gravity
    // branches.
    this.mIsFadingEdgeEnabled = true;
  }

  public ElipsizedPhoneCenteredTitleTextView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Config.isBrowser();
    this.mIsFadingEdgeEnabled = true;
  }

  public ElipsizedPhoneCenteredTitleTextView(final Context context) {
    super(context);
    Config.isBrowser();
    this.mIsFadingEdgeEnabled = true;
  }

  @Override
  public final void onSizeChanged(
      final int width, final int height, final int oldWidth, final int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    updateTitleEllipsize();
  }

  @Override
  public final void setPadding(
      final int left, final int top, final int right, final int bottom) {
    super.setPadding(left, top, right, bottom);
    // New padding changes the usable text width, so the check is rerun, but only while a layout
    // pass is pending.
    if (isLayoutRequested()) {
      updateTitleEllipsize();
    }
  }

  @Override
  public void setTitle(final BarTitle title) {
    mBarTitle = title;
    // This runs before super.setTitle changes the text. That is why updateTitleEllipsize rebuilds
    // the display string from the title instead of reading the view's current text.
    updateTitleEllipsize();
    super.setTitle(title);
  }

  public final void updateTitleEllipsize() {
    // With no title yet there is nothing to measure, so the current ellipsize and gravity are
    // kept.
    if (this.mBarTitle == null) {
      return;
    }
    if (!this.mIsFadingEdgeEnabled) {
      if (!this.mBarTitle.getUrl().isEmpty()) {
        // Spoofable URLs are cut at the end. Other URLs are cut at the start, so the end of the
        // string stays visible.
        if (UrlUtils.isPotentiallySpoofableUrl(this.mBarTitle.getUrl())) {
          setEllipsize(TextUtils.TruncateAt.END);
          return;
        } else {
          setEllipsize(TextUtils.TruncateAt.START);
          return;
        }
      } else if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
        setEllipsize(TextUtils.TruncateAt.END);
        return;
      } else {
        setEllipsize(null);
        return;
      }
    } else if (this.mBarTitle.getUrl().isEmpty() || this.mBarTitle.isHint) {
      if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
        return;
      }
      // START | CENTER_VERTICAL
      setGravity(8388627);
      return;
    }
    boolean isTurbo = this.mBarTitle.isTurboApp;
    String str = this.mBarTitle.text;
    // Builds the same display string as PhoneCenteredTitleTextView.setTitle, so the width test
    // measures exactly what will be shown.
    if ((!isTurbo || !Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled())
        && !UrlUtils.isYandexWeatherFromNtp(this.mBarTitle.getUrl())) {
      str = InitErrors.StartError.getOmnibarTextFromBarTitle(this.mBarTitle);
    }
    // The fit test compares the painted text width with the measured width minus the horizontal
    // padding. For example, 300 px of text in a 320 px view with 16 px padding on each side has
    // 288 px available, so it overflows and is end-aligned. A missing layout, empty text or the
    // weather page also take the start branch.
    if (getLayout() == null || TextUtils.isEmpty(str) ||
        getPaint().measureText((CharSequence) str, 0, str.length())
            <= getMeasuredWidth() - getPaddingLeft() - getPaddingRight() ||
        UrlUtils.isYandexWeatherFromNtp(this.mBarTitle.getUrl())) {
      if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
        return;
      }
      // START | CENTER_VERTICAL
      setGravity(8388627);
      return;
    }
    if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
      return;
    }
    // END | CENTER_VERTICAL: the text does not fit, keep its tail visible
    setGravity(8388629);
  }
}
