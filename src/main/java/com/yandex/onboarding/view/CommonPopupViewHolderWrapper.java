/*
 * Adapts a popup view holder to the infobar layout interface. It inflates the given layout, builds
 * the holder through the factory, and exposes the title as the message text and the root as the
 * view. A button is shown only when its label is not blank.
 */
package com.yandex.onboarding.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0;

import kotlin.text.StringsKt;

import org.chromium.components.infobars.IInfoBarLayout;

public final class CommonPopupViewHolderWrapper implements IInfoBarLayout {

    public final CommonPopupViewHolder viewHolder;
    public final CommonPopupParams commonPopupParams;

    public CommonPopupViewHolderWrapper(Context context, int layoutId, FrameLayout parent, CommonPopupViewHolderFactory popupViewHolderFactory, CommonPopupParams popupParams) {
        this.commonPopupParams = popupParams;
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.viewHolder = popupViewHolderFactory.create(view, commonPopupParams,
                new IotUiSdkExternalSyntheticLambda0(this, 21));
    }

    @Override
    public TextView getMessageTextView() {
        return viewHolder.title;
    }

    @Override
    public void addButtons(String positiveButtonText, String negativeButtonText) {
        // Null or blank text leaves that button's text and visibility untouched.
        if (positiveButtonText != null && !StringsKt.isBlank(positiveButtonText)) {
            viewHolder.actionButton.setText(positiveButtonText);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        }
        if (negativeButtonText != null && !StringsKt.isBlank(negativeButtonText)) {
            viewHolder.cancelButton.setText(negativeButtonText);
            viewHolder.cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View asView() {
        return viewHolder.rootLayout;
    }
}
