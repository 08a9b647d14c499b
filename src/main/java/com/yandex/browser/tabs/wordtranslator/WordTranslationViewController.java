/*
 * Drives the floating word-translation popup for WordTranslationLogic. The constructor makes this
 * object the presenter's view, installs the screen-dimensions delegate, wires listeners for
 * omnibox collapse, orientation and the view provider, and sets up the optional promo and
 * nameplate views according to a feature flag. The presenter then calls back to predict the popup
 * height for a text, show the popup with or without a fade-in, move it vertically, or hide it. The
 * vertical position is applied as translationY and is shifted up when the omnibox is expanded and
 * an infobar popup is showing.
 */
package com.yandex.browser.tabs.wordtranslator;

import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.tabs.NeuroPageUtils;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.notifications.NotificationsLayoutViewHolder;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.wordtranslation.presentation.WordTranslationLogic;
import com.yandex.wordtranslation.presentation.WordTranslationView;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.navigation.toolbar.AliceButtonWarmupper$$ExternalSyntheticLambda0;

public final class WordTranslationViewController implements WordTranslationView {

    public final WordTranslationLogic mPresenter;

    public final BaseViewProvider mWordTranslatorViewProvider;

    public final IncognitoStateHelperImpl mIncognitoStateHelper;

    public final WindowHelper mWindowHelper;

    public final ActivityHandler mActivityHandler;

    /**
     * Lower bound in pixels for calculatePopupHeight, and the fallback value when the computed
     * text width is negative.
     */
    public final int mMinimumTranslationPopupHeight;

    public final ActiveTabHolder mActiveTab;

    public final NotificationsLayoutViewHolder mNotificationsLayoutViewHolder;

    /**
     * Scratch rectangle refilled from the decor view on each height calculation.
     */
    public final Rect mDisplayFrame;

    /**
     * Starts false; updatePositionY reads it to decide whether the infobar shift applies.
     */
    public boolean mIsOmniboxExpanded;

    public WordTranslationViewController(YandexBrowserMainActivity mActivity, WordTranslationLogic mPresenter, WordTranslatorViewProviderImpl mWordTranslatorViewProvider, OmniboxCollapseController omniboxCollapseController, Search2BroOmnibar search2BroOmnibar, OrientationController orientationController, IncognitoStateHelperImpl mIncognitoStateHelper, WindowHelper windowHelper, ActivityHandlerImpl mActivityHandler, Search2BroTranslatorScreenDimensions search2BroTranslatorScreenDimensions, ActiveTabHolder mActiveTab, NotificationsLayoutViewHolder notificationsLayoutViewHolder) {
        this.mDisplayFrame = new Rect();
        this.mIsOmniboxExpanded = false;
        this.mPresenter = mPresenter;
        this.mWordTranslatorViewProvider = mWordTranslatorViewProvider;
        this.mIncognitoStateHelper = mIncognitoStateHelper;
        this.mWindowHelper = windowHelper;
        this.mActivityHandler = mActivityHandler;
        // WordTranslationClickListener reaches hideTranslation through mPresenter.view, and
        // updatePositionY reads mPresenter.screenDimensionsDelegate, so both fields are set before
        // any listener below is registered.
        mPresenter.view = this;
        mPresenter.screenDimensionsDelegate = search2BroTranslatorScreenDimensions;
        this.mMinimumTranslationPopupHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.word_translation_popup_minimum_size);
        this.mActiveTab = mActiveTab;
        this.mNotificationsLayoutViewHolder = notificationsLayoutViewHolder;
        search2BroOmnibar.getClass();
        omniboxCollapseController.addOmniboxCollapseListener(new WordTranslationCollapseListener(this));
        orientationController.addOrientationChangeListener(new WowViewStateController$1(this, 18), true);
        this.mWordTranslatorViewProvider.addListener(new AliceButtonWarmupper$$ExternalSyntheticLambda0(this, mWordTranslatorViewProvider));
        // Provider variant 0 has no promo view.
        TextView textView;
        switch (mWordTranslatorViewProvider.$r8$classId) {
            case 0:
                textView = null;
                break;
            default:
                textView = (TextView) mWordTranslatorViewProvider.findViewById(R.id.translator_ya_gpt_promo);
                break;
        }
        // With the feature flag on, the promo text is set GONE and only the nameplate receives a
        // click listener; with it off, the nameplate is set GONE and only the promo receives the
        // gradient and a listener.
        if (textView != null) {
            if (Features.ALICE_AI_TRANSLATE.isEnabled()) {
                textView.setVisibility(View.GONE);
            } else {
                float measureText = textView.getPaint().measureText(textView.getText().toString());
                // The gradient runs from the origin to the measured text width and the text size,
                // so both colors span the label once. For example, a 300px-wide label at 40px text
                // size gets a gradient from (0,0) to (300,40) that repeats beyond that.
                LinearGradient shader = new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(), new int[]{ContextCompat.getColor(textView.getContext(), R.color.page_translate_ya_gpt_promo_gradient_start), ContextCompat.getColor(textView.getContext(), R.color.page_translate_ya_gpt_promo_gradient_end)}, null, Shader.TileMode.REPEAT);
                textView.getPaint().setShader(shader);
                textView.setOnClickListener(new WordTranslationClickListener(this, 0));
            }
        }
        View mAliceAINameplateView;
        switch (mWordTranslatorViewProvider.$r8$classId) {
            case 0:
                mAliceAINameplateView = null;
                break;
            default:
                mAliceAINameplateView = mWordTranslatorViewProvider.findViewById(R.id.translator_alice_ai_nameplate);
                break;
        }
        if (mAliceAINameplateView != null) {
            if (Features.ALICE_AI_TRANSLATE.isDisabled()) {
                mAliceAINameplateView.setVisibility(View.GONE);
            } else {
                mAliceAINameplateView.setOnClickListener(new WordTranslationClickListener(this, 1));
            }
        }
    }

    /**
     * Predicts the popup height in pixels without laying out the real view. It lays the text out
     * in a StaticLayout at the width the text view would receive and adds the vertical margins and
     * padding. It returns 0 if either view lacks margin layout params.
     */
    @Override
    public int calculatePopupHeight(String translatedText) {
        TextView translationTextView = ((WordTranslatorViewProviderImpl) this.mWordTranslatorViewProvider).getTranslationTextView();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) translationTextView.getLayoutParams();
        View popupView = this.mWordTranslatorViewProvider.getView();
        ViewGroup.MarginLayoutParams viewMarginLayoutParams = (ViewGroup.MarginLayoutParams) popupView.getLayoutParams();
        if (layoutParams == null || viewMarginLayoutParams == null) {
            return 0;
        }
        TextPaint textPaint = translationTextView.getPaint();
        View decorView = this.mWindowHelper.getDecor();
        Rect rect = this.mDisplayFrame;
        // Width comes from the visible window frame, not from popupView.getWidth(), so the result
        // does not depend on the popup's current size.
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenWidth = rect.width();
        int availableWidth = screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin) - (viewMarginLayoutParams.leftMargin + viewMarginLayoutParams.rightMargin);
        // For example, a 1080px frame with text margins 16+16, popup margins 24+24 and popup
        // padding 20+20 leaves 1080-32-48-40 = 960px for the text.
        int textViewWidth = availableWidth - (popupView.getPaddingLeft() + popupView.getPaddingRight());
        // A Layout rejects a negative width, so the inputs are logged as an event and the minimum
        // height is returned instead of building the layout.
        if (textViewWidth < 0) {
            WordTranslationLogic wordTranslationLogic = this.mPresenter;
            int width = popupView.getWidth();
            int screenWidth2 = rect.width();
            // Despite their names, these four locals hold the text view's left and right margins
            // and the popup's left and right margins, matching the report keys they are stored
            // under.
            int topMargin = layoutParams.leftMargin;
            int bottomMargin = layoutParams.rightMargin;
            int rightMargin = viewMarginLayoutParams.leftMargin;
            int rightMargin2 = viewMarginLayoutParams.rightMargin;
            int left = popupView.getPaddingLeft();
            int right = popupView.getPaddingRight();
            boolean isLaidOut = popupView.isLaidOut();
            boolean isAttachedToWindow2 = popupView.isAttachedToWindow();
            GalleryReportManager galleryReportManager = wordTranslationLogic.logger;
            ReportBundle bundle = new ReportBundle();
            bundle.put("popupWidth", String.valueOf(width));
            bundle.put("displayWidth", String.valueOf(screenWidth2));
            bundle.put("textMarginLeft", String.valueOf(topMargin));
            bundle.put("textMarginRight", String.valueOf(bottomMargin));
            bundle.put("popupMarginLeft", String.valueOf(rightMargin));
            bundle.put("popupMarginRight", String.valueOf(rightMargin2));
            bundle.put("popupPaddingLeft", String.valueOf(left));
            bundle.put("popupPaddingRight", String.valueOf(right));
            bundle.put("isPopupViewLaidOut", String.valueOf(isLaidOut));
            bundle.put("isPopupViewAttached", String.valueOf(isAttachedToWindow2));
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent("word translation popup text bad width", bundle);
            return this.mMinimumTranslationPopupHeight;
        }
        int maxLines = translationTextView.getMaxLines();
        // The layout copies the text view's line limit and end ellipsis, so a long translation is
        // capped at maxLines rows; a spacing multiplier of 1 with 0 extra adds no line spacing.
        StaticLayout build = StaticLayout.Builder.obtain(translatedText, 0, translatedText.length(), textPaint, textViewWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0.0f, 1.0f).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(maxLines).build();
        int topMargin2 = build.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin + viewMarginLayoutParams.topMargin + viewMarginLayoutParams.bottomMargin;
        // For example, a 96px layout plus text margins 8+8, popup margins 12+12 and padding 16+16
        // gives 168, which is kept unless the minimum height is larger.
        return Math.max(popupView.getPaddingTop() + topMargin2 + popupView.getPaddingBottom(), this.mMinimumTranslationPopupHeight);
    }

    /**
     * Uses GONE, so the popup takes no layout space; within this class, only
     * showTranslationImmediately makes it visible again.
     */
    @Override
    public void hideTranslation() {
        this.mWordTranslatorViewProvider.getView().setVisibility(View.GONE);
    }

    @Override
    public boolean isIncognito() {
        return this.mIncognitoStateHelper.isIncognito();
    }

    @Override
    public void isNeuroPage() {
        NeuroPageUtils.isNeuroPage(this.mActiveTab.value);
    }

    /**
     * Alpha is forced to 0 after the popup has been made visible and positioned, so each call
     * restarts the fade-in even if the popup was already showing.
     */
    @Override
    public void showTranslation(int position, String translatedText) {
        showTranslationImmediately(position, translatedText);
        View popupView = this.mWordTranslatorViewProvider.getView();
        popupView.setAlpha(0.0f);
        popupView.animate().alpha(1.0f).start();
    }

    @Override
    public void showTranslationImmediately(int position, String translatedText) {
        BaseViewProvider mWordTranslatorViewProvider = this.mWordTranslatorViewProvider;
        // The transition begins before the text changes, so any size change inside the popup
        // caused by the new text is animated.
        TransitionManager.beginDelayedTransition((ViewGroup)mWordTranslatorViewProvider.getView());
        ((WordTranslatorViewProviderImpl) mWordTranslatorViewProvider).getTranslationTextView().setText(translatedText);
        mWordTranslatorViewProvider.getView().setVisibility(View.VISIBLE);
        updatePositionY(position);
    }

    /**
     * The position is applied directly as the popup's translationY in pixels, after an optional
     * infobar adjustment.
     */
    @Override
    public void updatePositionY(int position) {
        View popupView = this.mWordTranslatorViewProvider.getView();
        int topOffset = this.mPresenter.screenDimensionsDelegate.getTopOffset();
        // The shift applies only when the omnibox is expanded and the position is below the
        // delegate's top offset; a visible infobar popup then moves the popup up by its height.
        // For example, position 900 with a 120px infobar becomes 780.
        if (this.mIsOmniboxExpanded && position > topOffset) {
            View noResultsItem = this.mNotificationsLayoutViewHolder.getFrameView().findViewById(R.id.bro_infobar_popup);
            if (noResultsItem != null && noResultsItem.isShown()) {
                position -= noResultsItem.getHeight();
            }
        }
        popupView.setTranslationY(position);
    }
}
