/*
 * Shows a user bubble whose size can be animated from its current size to the size a pending text
 * needs. bind fills in the card text, ends any running animator, applies the fixed right padding
 * and text colour, pins the text view to a measured size once the item view has a width, hides the
 * cancel icon and sets a background built by the configurator. makeAndStartAnimation measures the
 * target size for mAnimatedText without changing the shown text, then starts a 300 ms animator.
 * The animator is kept in mAnimator so a later bind can end it. The text view mText and long click
 * handling come from the parent holder.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.yandex.alice.model.DialogItem;
import com.yandex.alicekit.core.views.TightTextView;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

import org.chromium.ui.widget.LoadingView$2$1;


import yads.AlicengerResourcesProvider;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public final class DialogItemHumanImitateViewHolder extends DialogItemHumanViewHolder {
    public final View mView;
    public final int mTextColor;
    public final ImageView mCancel;
    /**
     * Right padding forced onto the text view in each bind, replacing whatever the layout or an
     * earlier bind set.
     */
    public final int mRightPadding;
    public String mAnimatedText;
    public String mFinalText;
    /**
     * Animator started by makeAndStartAnimation; kept so bind can end it before the holder shows
     * another item, and null when none is running.
     */
    public ValueAnimator mAnimator;

    /**
     * Holds the bubble drawable and mText; bind asks it for a new background for every item.
     */
    public final DialogItemViewHolderConfigurator mDialogItemViewHolderConfigurator;

    public DialogItemHumanImitateViewHolder(
        View mvView,
        View.OnClickListener dialogItemOnClickListener,
        DialogItemLongClickHandler dialogItemLongClickHandler,
        AlicengerResourcesProvider alicengerResourcesProvider) {
        super(mvView, dialogItemLongClickHandler, alicengerResourcesProvider);
        mAnimatedText = null;
        mFinalText = null;
        mAnimator = null;
        mView = mvView;
        mCancel = (ImageView) Safe.findViewAndCast(R.id.allou_dialog_cancel, mvView);
        DialogItemDrawable dialogItemDrawable = new DialogItemDrawable(
            mView.getResources(), ContextCompat.getColor(
            mView.getContext(), R.color.dialog_item_background_human_v2));
        dialogItemDrawable.mItemType = 4;
        Resources resources = mvView.getResources();
        resources.getColor(R.color.dialog_item_background_human_imitate);
        resources.getColor(R.color.dialog_item_border_color_human_imitate);
        mTextColor = resources.getColor(R.color.dialog_item_text_color_human_imitate);
        resources.getDimensionPixelSize(R.dimen.dialog_item_stroke_width);
        mRightPadding = resources.getDimensionPixelSize(R.dimen.dialog_item_imitate_right_padding);

        mDialogItemViewHolderConfigurator = new DialogItemViewHolderConfigurator(alicengerResourcesProvider);
        mDialogItemViewHolderConfigurator.metrikaProvider = dialogItemDrawable;
        mDialogItemViewHolderConfigurator.executor = mText;
        resources.getColor(R.color.dialog_item_background_human_v2);
        // The listener is wrapped by AsmOnClick and set on the whole item view, not only on the
        // text.
        mView.setOnClickListener(AsmOnClick.wrapClickListener(dialogItemOnClickListener));
    }

    @Override
    public final void applyTheme(DialogTheme dialogTheme) {
        int fillColor = dialogTheme.userBubbleFillColor;
    }

    @Override
    public final void bind(DialogItem dialogItem) {
        String str = dialogItem.getCard().text;
        TightTextView textView = mText;
        textView.setText(str);
        Animator animator = mAnimator;
        // end() jumps the animation to its final values and runs its end listeners, so an old size
        // animation cannot keep resizing the view after it shows a new item.
        if (animator != null) {
            animator.end();
            mAnimator = null;
        }
        mFinalText = null;
        mAnimatedText = null;

        textView.setPadding(
            mText.getPaddingLeft(), mText.getPaddingTop(), mRightPadding, mText.getPaddingBottom());
        textView.setTextColor(mTextColor);

        View view = mView;
        // Only once the item view is laid out: the text is measured at most as wide as the item
        // (Integer.MIN_VALUE is the AT_MOST mode) with unspecified height (0), and the layout
        // params are fixed to that size. Before the first layout the width is 0, so the params are
        // left alone.
        if (view.getWidth() > 0) {
            ViewGroup.LayoutParams params1 = textView.getLayoutParams();
            textView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), Integer.MIN_VALUE), 0);
            params1.width = textView.getMeasuredWidth();
            params1.height = textView.getMeasuredHeight();
            textView.requestLayout();
        }

        // 8 is View.GONE, so the hidden cancel icon takes no space.
        mCancel.setVisibility(8);
        // The flag given to the configurator is true for every item that is not from the
        // assistant.
        boolean z = !dialogItem.isAssistantItem();
        Context context = view.getContext();
        textView.setBackground(mDialogItemViewHolderConfigurator.updateBackgroundViewHolder(context, z, false));
    }

    public final void makeAndStartAnimation() {
        String mAnimatedText = this.mAnimatedText;
        // A null pending text is measured as an empty string.
        String str = mAnimatedText == null ? "" : mAnimatedText;
        int width = mView.getWidth();
        AccelerateDecelerateInterpolator animationInterpolator = DialogAnimationHelper.INTERPOLATOR;

        TightTextView textView = mText;
        // The current text is saved and put back right after measuring, so str only supplies the
        // target size and the visible text does not change here.
        CharSequence text = textView.getText();
        textView.setText(str);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), 0);
        int measuredWidth = textView.getMeasuredWidth();
        int measuredHeight = textView.getMeasuredHeight();
        textView.setText(text);
        // The start size is the text view's current laid-out size; the target size is the one
        // measured above.
        int width1 = textView.getWidth();
        int height = textView.getHeight();
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The update listener gets the layout params, the start and target widths and heights, and
        // the text view, while the animator runs from 0 to 1.
        valueAnimator.addUpdateListener(
            new DialogAnimationHelper$$ExternalSyntheticLambda0
                    (layoutParams,
                     width1,
                     measuredWidth,
                     height,
                     measuredHeight,
                     textView));
        valueAnimator.setInterpolator(DialogAnimationHelper.INTERPOLATOR);
        valueAnimator.setDuration(300L);
        // Stored before start() so that bind can end this animator while it is still running.
        mAnimator = valueAnimator;
        valueAnimator.addListener(new LoadingView$2$1(this, 2));
        mAnimator.start();
    }
}
