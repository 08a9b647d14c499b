/*
 * Switches between title text views with fade animations and fills the one being shown from a
 * BarTitle. setViewsProvider must run first, since it inflates the two children a ViewSwitcher
 * alternates. prepareTitleText chooses the text color, passes the protect icon and its click
 * listener to protect-capable views and then lets the padding delegate adjust the view. The
 * colors, drawable and listener are only stored by their setters and reach a view on its next
 * prepareTitleText call.
 */
package com.yandex.browser.omnibar.bars.address.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerListener;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.PhoneProtectTitleTextView;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.yazeka.R;

public class TitleView extends ViewSwitcher {

    public interface TitlePaddingUpdateDelegate {
        void updateTitleViewPadding(View titleTextView);
        void setTitleLeftOffset(int offset, boolean isAnimated);
    }

    public interface OnSizeChangedListener {
    }

    public int mTitleColor;
    public int mHintColor;
    /**
     * Null means no override; otherwise it replaces mTitleColor for non-hint titles.
     */
    public Integer mProtectTitleColor;

    public Drawable mProtectDrawable;
    public View.OnClickListener mProtectDrawableClickListener;

    public OnSizeChangedListener mOnSizeChangedListener;
    public final TitleView$DefaultClickListener mDefaultClickListener = new TitleView$DefaultClickListener(this);
    public TitleViewsProvider mTitleViewsProvider;

    public TitlePaddingUpdateDelegate mTitlePaddingDelegate = new MainRoot$3();

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fade animations play whenever the switcher changes its displayed child.
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.title_view_fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.title_view_fade_out));
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services are told this view is an EditText.
        return EditText.class.getName();
    }

    public void setHintColor(int hintColor) {
        mHintColor = hintColor;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public void setProtectTitleColor(Integer protectTitleColor) {
        mProtectTitleColor = protectTitleColor;
    }

    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener) {
        mOnSizeChangedListener = onSizeChangedListener;
    }

    public void setTitlePaddingDelegate(TitlePaddingUpdateDelegate titlePaddingDelegate) {
        mTitlePaddingDelegate = titlePaddingDelegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (info != null) {
            // Adds an accessibility action with id 32 and an empty label.
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(32, ""));
        }
    }

    // Lets the listener recalculate the title padding for the new size.
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mOnSizeChangedListener != null) {
            ((TitlePositionChangerListener) mOnSizeChangedListener).changer.updateTitlePadding();
        }
    }

    // A NullPointerException thrown during a long click is swallowed and the click reported as handled.
    @Override
    public final boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (NullPointerException ignored) {
            return true;
        }
    }

    public void setViewsProvider(TitleViewsProvider provider) {
        mTitleViewsProvider = provider;
        // Tops the switcher up to two children, e.g. 0 children inflates 2 and 2 inflates none;
        // with more than two the loop does not run, so repeat calls add nothing.
        int difference = 2 - getChildCount();

        int i = 0;
        for (int howMuchViews = difference; i < howMuchViews; ++i) {
            // Inflated with attachToRoot false so the layout params come from this parent and
            // addView attaches the view once.
            addView(((com.yandex.browser.protect.PageInfoHolderFactory) mTitleViewsProvider).mInflater.inflate(R.layout.bro_omnibar_address_title_text_search_app, this, false));
        }
    }

    public final void prepareTitleText(View titleView, BarTitle barTitle) {
        // The cast throws ClassCastException unless the view came from the title layout as a
        // PhoneTitleTextView.
        PhoneTitleTextView phoneTitleView = (PhoneTitleTextView) titleView;

        // Hint titles always use mHintColor, even when a protect color is set.
        if (barTitle.isHint) {
            phoneTitleView.setColor(mHintColor);
        } else {
            int titleColor = mProtectTitleColor != null ? mProtectTitleColor : mTitleColor;
            phoneTitleView.setColor(titleColor);
        }

        phoneTitleView.setTitle(barTitle);

        if (phoneTitleView instanceof PhoneProtectTitleTextView) {
            PhoneProtectTitleTextView titleTextView = (PhoneProtectTitleTextView) phoneTitleView;

            titleTextView.setProtectIcon(mProtectDrawable);
            titleTextView.setProtectIconClickListener(mProtectDrawableClickListener);
        }
        // Runs after the title and icon are set, so the delegate sees the view's final content.
        mTitlePaddingDelegate.updateTitleViewPadding(titleView);
    }

    public void setProtectDrawable(Drawable protectDrawable) {
        mProtectDrawable = protectDrawable;
    }

    public void setProtectIconClickListener(View.OnClickListener protectIconClickListener) {
        mProtectDrawableClickListener = protectIconClickListener;
    }
}
