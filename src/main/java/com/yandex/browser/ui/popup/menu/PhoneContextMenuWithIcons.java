/*
 * Phone context menu variant that puts its content straight into the dialog instead of the base
 * class's wrapper, with a fixed width and a transparent window background. getScreenRect limits
 * the usable height to 80% of the display, which caps the list height when the base getContentView
 * inflates it. prepareDialog computes the width once and reuses it on later shows.
 * cycleTextViewExpansion toggles the link and title text between a two-line clamp and full length.
 */
package com.yandex.browser.ui.popup.menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yandex.browser.config.Config;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

public final class PhoneContextMenuWithIcons extends AbstractContextMenu {
    /**
     * Share of the display height the menu may use. For example, 0.8 on a display 2340 pixels high
     * gives 1872.
     */
    public final double coefficient;
    /**
     * Menu width in pixels. 0 means not computed yet, so prepareDialog computes it on first use
     * and keeps it.
     */
    public int currentWidth;

    public PhoneContextMenuWithIcons(
            Activity activity, DisplayInfo displayInfo) {
        super(activity, displayInfo);
        Config.isBrowser();
        this.coefficient = 0.8;
    }

    /**
     * Each call flips state. If the link or title has two or more lines and neither exceeds two,
     * both are set to unlimited lines with no ellipsis. If either exceeds two, both are clamped to
     * two lines with an end ellipsis. So a four-line title is first cut to two lines, then
     * restored on the next call. When both have fewer than two lines, nothing changes. Line counts
     * are 0 until the views are laid out, so a call before layout has no effect.
     */
    @Override
    public final void cycleTextViewExpansion(View contentView) {
        this.mLinkView = (TextView) contentView.findViewById(R.id.link_text);
        this.mTitleView = (TextView) contentView.findViewById(R.id.title_text);
        TextView textView = this.mLinkView;
        int lineCount = textView != null ? textView.getLineCount() : 0;
        TextView textView2 = this.mTitleView;
        int lineCount2 = textView2 != null ? textView2.getLineCount() : 0;
        if (lineCount >= 2 || lineCount2 >= 2) {
            TextView textView3 = this.mLinkView;
            int lineCount3 = textView3 != null ? textView3.getLineCount() : 0;
            TextView textView4 = this.mTitleView;
            int lineCount4 = textView4 != null ? textView4.getLineCount() : 0;
            if (lineCount3 <= 2 && lineCount4 <= 2) {
                TextView textView5 = this.mLinkView;
                if (textView5 != null) {
                    textView5.setMaxLines(Integer.MAX_VALUE);
                    textView5.setEllipsize(null);
                }
                TextView textView6 = this.mTitleView;
                if (textView6 != null) {
                    textView6.setMaxLines(Integer.MAX_VALUE);
                    textView6.setEllipsize(null);
                    return;
                }
                return;
            }
            TextView textView7 = this.mLinkView;
            if (textView7 != null) {
                textView7.setMaxLines(2);
                textView7.setEllipsize(TextUtils.TruncateAt.END);
            }
            TextView textView8 = this.mTitleView;
            if (textView8 != null) {
                textView8.setMaxLines(2);
                textView8.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Uses the full display width but only coefficient of its height. This rect feeds both the
     * list's maximum height and the base accessible region.
     */
    @Override
    public final Rect getScreenRect() {
        Point displaySize = this.mDisplayInfo.getSize();
        int i = displaySize.x;
        return new Rect(0, 0, i, (int) (displaySize.y * this.coefficient));
    }

    @Override
    public final Dialog prepareDialog() {
        // Uses the shorter real display side minus both margins, so the width fits in portrait and
        // landscape without being recomputed on rotation. Example: a real size of 1080x2340 with
        // margins 16 and 16 gives min(1048, 2308) = 1048.
        if (this.currentWidth == 0) {
            DisplayInfo displayInfo = this.mDisplayInfo;
            Point point = displayInfo.getRealSize();
            Rect rect = new Rect(0, 0, point.x, point.y);
            int width = rect.width() - (this.mMarginLeft + this.mMarginRight);
            Point point2 = displayInfo.getRealSize();
            Rect rect2 = new Rect(0, 0, point2.x, point2.y);
            this.currentWidth =
                    Math.min(
                            width,
                            rect2.height() - (this.mMarginLeft + this.mMarginRight));
        }
        Config.isBrowser();
        // getContentView inflates against the view wrapper, which gives the content view the
        // layout params adjusted below. A height of -1 is MATCH_PARENT.
        View contentView = getContentView();
        android.view.ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = this.currentWidth;
        layoutParams.height = -1;
        contentView.setClipToOutline(true);
        // The content view replaces the wrapper as the dialog's content, so the base class's
        // measuring step does not apply here.
        getDialog().setContentView(getContentView(), getContentView().getLayoutParams());
        Dialog dialog = getDialog();
        dialog.setOnCancelListener(this.mOnCancelListener);
        dialog.setOnDismissListener(this.mOnDismissListener);
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent background leaves only the content view, clipped to its outline,
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return getDialog();
    }
}
