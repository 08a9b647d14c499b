/*
 * Builds a warning screen on top of CommonWarningUi with the iot_connectivity_nonetwork image and
 * strings, plus a Compose view placed below the common views. The constructor adds that view to
 * the parent layout and sets its content. constraints then lays out the base views and the Compose
 * view, and initUi fills in the texts and hides the alternative and back buttons.
 */
package com.yandex.iot.connectivity.presentation;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;

import com.galraro.visum.layouts.constraint.ConstraintSetBuilder;
import com.yandex.iot.common.ui.CommonWarningUi;
import com.yandex.onboarding.PopupQueueManager$$ExternalSyntheticLambda4;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.future.FutureKt$setupCancellation$1;

public final class NetworkMissingUi extends CommonWarningUi {
    /**
     * Nothing here assigns it, so it stays 0 unless a caller sets it.
     */
    public int additionalBottomMargin;
    public final ComposeView composeView;

    public NetworkMissingUi(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Built with no theme attribute and no style.
        View view = new ComposeView(ctx);
        layoutBuilder.addToParent(view);
        ComposeView invoke = (ComposeView) view;
        // The content is set after the view is added, and the lambda receives this same view
        // instance.
        invoke.setContent((Function2) new ComposableLambdaImpl(602279970, true, new FutureKt$setupCancellation$1(invoke, 7)));
        this.composeView = invoke;
    }

    @Override
    public final int getAdditionalBottomMargin() {
        return this.additionalBottomMargin;
    }

    @Override
    public final void constraints(ConstraintSetBuilder constraintSetBuilder) {
        baseConstraints(constraintSetBuilder);
        // The Compose view's rules come from a lambda that receives both the builder and this UI.
        constraintSetBuilder.invoke(this.composeView, new PopupQueueManager$$ExternalSyntheticLambda4(20, constraintSetBuilder, this));
    }

    @Override
    public final void initUi() {
        image.setImageResource(R.drawable.iot_connectivity_nonetwork);
        title.setText(R.string.iot_connectivity_nonetwork_title);
        subtitle.setText(R.string.iot_connectivity_nonetwork_subtitle);
        buttonAct.setText(R.string.iot_connectivity_nonetwork_button);
        // 8 is View.GONE, so both buttons take no layout space.
        buttonAlt.setVisibility(8);
        buttonBack.setVisibility(8);
    }
}
