/*
 * Builds an error panel as a constraint layout whose two children are the root views of a message
 * sub-UI and a details sub-UI. The constructor adds both roots as children and keeps typed
 * references to them. The layout framework then calls constraints to position the two children,
 * and initRoot to give the root its background, horizontal padding and id.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.evraro.size.MetricsKt;
import com.evraro.visum.layouts.constraint.ConstraintLayoutUi;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder;
import com.yandex.passport.R;
import com.yandex.passport.internal.ui.common.web.WebViewUi$$ExternalSyntheticLambda2;
import com.yandex.passport.sloth.ui.SlothZeroPageUi$$ExternalSyntheticLambda0;

public final class ErrorSlabUi extends ConstraintLayoutUi {
    public final LinearLayout messageView;
    public final ConstraintLayout detailsView;
    public final ErrorSlabDetailsUi detailsLayout;
    public final ErrorSlabMessageUi messageLayout;

    public ErrorSlabUi(Activity activity, ErrorSlabDetailsUi errorSlabDetailsUi, ErrorSlabMessageUi errorSlabMessageUi) {
        super(activity);

        detailsLayout = errorSlabDetailsUi;
        messageLayout = errorSlabMessageUi;

        ViewHelpersApp.wrapCtxIfNeeded(ctx, 0);
        View messageRoot = messageLayout.getRoot();
        addToParent(messageRoot);
        // The message sub-UI's root must be a LinearLayout; any other view type makes this cast
        // throw during construction.
        messageView = (LinearLayout) messageRoot;

        ViewHelpersApp.wrapCtxIfNeeded(ctx, 0);
        View detailsRoot = detailsLayout.getRoot();
        addToParent(detailsRoot);
        // The details sub-UI's root must be a ConstraintLayout for this cast to succeed.
        detailsView = (ConstraintLayout) detailsRoot;
    }

    @Override
    public final void constraints(ConstraintSetBuilder it) {
        // Both children are positioned through the same builder, and the message view's lambda is
        // also handed this UI instance.
        it.invoke(detailsView, new WebViewUi$$ExternalSyntheticLambda2(2, it));
        it.invoke(messageView, new SlothZeroPageUi$$ExternalSyntheticLambda0(8, it, this));
    }

    @Override
    public final void initRoot(ConstraintLayout constraintLayout) {
        ViewHelpersApp.setBackgroundColorResource(R.color.passport_error_slab_background, constraintLayout);
        // Converts 20 dp to pixels with truncation, so a density of 1.5 gives 30 px and 2.0 gives
        // 40 px.
        int m = (int) (20 * MetricsKt.metrics.density);
        // Only left and right padding change; the existing top and bottom padding are read back
        // and kept.
        constraintLayout.setPadding(/* left= */ m, /* top= */ constraintLayout.getPaddingTop(), /* right= */ m, /* bottom= */ constraintLayout.getPaddingBottom());
        constraintLayout.setId(R.id.passport_zero_page);
    }
}
