/*
 * Builds and shows a popup anchored to a view, whose text gives the time a summary was rendered
 * and ends with a refresh label. tryShowInfoTooltip inflates the layout, builds the message
 * through makeMessage, makeText and makeDateParts, and stores the adapter, pre-draw listener and
 * popup window in one shared SummarizationTooltip. The popup is shown with its content invisible at
 * the anchor's center, and onShown runs right after.
 */
package com.yandex.browser.summarization.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.ui.view.SafePopupWindow;
import com.yandex.browser.summarization.internal.tooltip.SummarizationTooltip;
import com.yandex.browser.summarization.internal.tooltip.SummarizationTooltip$$ExternalSyntheticLambda2;
import com.yandex.bubbles.PopupBubbleDismissListener;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;
import com.yandex.yazeka.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.chromium.components.infobars.ConfirmInfoBar$1;

public final class SummarizationInfoTooltipController {

    public final Activity activity;

    public final int tooltipOffset;

    /**
     * One instance is reused by every tryShowInfoTooltip call, and each call overwrites its
     * adapter, listener and popup fields.
     */
    public final SummarizationTooltip summarizationTooltip;

    public SummarizationInfoTooltipController(YandexBrowserMainActivity activity) {
        this.activity = activity;
        summarizationTooltip = new SummarizationTooltip();
        tooltipOffset = activity.getResources()
                .getDimensionPixelOffset(R.dimen.summarization_info_tooltip_horizontal_offset);
    }

    public void tryShowInfoTooltip(long renderTime, Function0 anchorProvider,
            Function0 onShown, Function0 onShowForceSummarization) {
        // The anchor is resolved at call time; if it is null the method returns before inflating
        // anything and never calls onShown.
        View anchor = (View) anchorProvider.invoke();
        if (anchor == null) {
            return;
        }
        View tooltipView = LayoutInflater.from(activity).inflate(R.layout.summarization_tooltip, null);
        TextView tooltipTitle = tooltipView.findViewById(R.id.tooltip_title);
        // Wraps onShowForceSummarization together with this controller; the span built from it on
        // the next line is the only entry in the span list.
        UtilsKt$$ExternalSyntheticLambda6 onRefreshCallback = new UtilsKt$$ExternalSyntheticLambda6(5, onShowForceSummarization, this);
        CharSequence string = makeMessage(renderTime, activity.getResources(), CollectionsKt.listOf(new ConfirmInfoBar$1(onRefreshCallback, 7)));
        tooltipTitle.setText(string, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod passes taps inside the text to clickable spans; without it the span
        // on the refresh label would get no clicks.
        tooltipTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Function reference to a calculatePopupPosition method that takes two views and returns a
        // Point; it is handed to the adapter below.
        Store$wireWith$3 calculatePopupPosition = new Store$wireWith$3(2, this, SummarizationInfoTooltipController.class, "calculatePopupPosition",
                "calculatePopupPosition(Landroid/view/View;Landroid/view/View;)Landroid/graphics/Point;", 0, 27);
        SummarizationInfoTooltipController$TooltipAnchor checker = new SummarizationInfoTooltipController$TooltipAnchor(tooltipView, anchor, calculatePopupPosition, onShown);
        SummarizationTooltip summarizationTooltip = this.summarizationTooltip;
        summarizationTooltip.mQrResultAdapter = checker;
        PopupWindow window = new SafePopupWindow(tooltipView, -2, -2);
        window.setFocusable(true);
        window.setOnDismissListener(new PopupBubbleDismissListener(summarizationTooltip, 3));
        SummarizationInfoTooltipController$TooltipAnchor resultAdapter = (SummarizationInfoTooltipController$TooltipAnchor) summarizationTooltip.mQrResultAdapter;
        if (resultAdapter != null) {
            // A single listener is kept in mQrRecognizerFactory and added as a pre-draw listener
            // on both views the adapter holds, so it runs before either view tree draws.
            summarizationTooltip.mQrRecognizerFactory = new SummarizationTooltip$$ExternalSyntheticLambda2(summarizationTooltip,
                    resultAdapter);
            ((View) resultAdapter.workerHandler).getViewTreeObserver()
                    .addOnPreDrawListener((SummarizationTooltip$$ExternalSyntheticLambda2) summarizationTooltip.mQrRecognizerFactory);
            ((View) resultAdapter.uiHandler).getViewTreeObserver()
                    .addOnPreDrawListener((SummarizationTooltip$$ExternalSyntheticLambda2) summarizationTooltip.mQrRecognizerFactory);
        }
        summarizationTooltip.mCameraIsOpen = window;
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        PopupWindow popup = (SafePopupWindow) summarizationTooltip.mCameraIsOpen;
        if (popup != null) {
            View contentView = popup.getContentView();
            if (contentView != null) {
                // 4 is View.INVISIBLE, so the content keeps its layout size but is not drawn when
                // the popup first appears.
                contentView.setVisibility(4);
            }
        }
        PopupWindow shownPopup = (SafePopupWindow) summarizationTooltip.mCameraIsOpen;
        if (shownPopup != null) {
            // Gravity 0 means absolute screen coordinates: the center of the anchor's visible
            // rectangle, so a rect of (100, 200, 300, 260) gives (200, 230).
            shownPopup.showAtLocation(anchor, 0, rect.centerX(), rect.centerY());
        }
        onShown.invoke();
    }

    private final CharSequence makeMessage(long renderTime, Resources resources, List clickableSpans) {
        String text = makeText(renderTime, resources);
        String refreshTextLabel = resources.getString(R.string.summarization_info_tooltip_refresh_btn_text);
        SpannableString spannableString = new SpannableString(PendingValue$$ExternalSyntheticOutline0.m(text, "  ", refreshTextLabel));
        // The refresh label follows the age text after two spaces.
        int linkStartPos = text.length() + 2;
        // Each span covers exactly the label: with age text of 20 characters and a 7-character
        // label it spans 22 to 29, and flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) keeps text inserted at
        // either edge outside it.
        for (Object item : clickableSpans) {
            Object clickSpan = item;
            spannableString.setSpan(clickSpan, linkStartPos, linkStartPos + refreshTextLabel.length(), 33);
        }
        return spannableString;
    }

    private String makeText(long renderTime, Resources resources) {
        Object[] dateParts = makeDateParts(new Date(renderTime), resources);
        return resources.getString(R.string.summarization_info_tooltip_age_text, dateParts);
    }

    private Object[] makeDateParts(Date date, Resources resources) {
        // The month name follows the first locale of the resource configuration rather than
        // Locale.getDefault().
        Locale locale = resources.getConfiguration().getLocales().get(0);
        // Gives the day, the full month name, a line break, then the year; both formatters use the
        // default time zone.
        String datePart = new SimpleDateFormat("dd MMMM\nyyyy", locale).format(date);
        String timePart = new SimpleDateFormat("HH:mm", locale).format(date);
        return new Object[]{datePart, timePart};
    }

}
