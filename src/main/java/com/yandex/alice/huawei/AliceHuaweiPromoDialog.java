/*
 * Shows a promo as a bottom sheet dialog built from one inflated layout. The accept button only
 * dismisses it. The agreement button dismisses it and then notifies onShowAgreementListener, if
 * one has been set. A layout-change listener bound to this dialog is attached to the root view,
 * and onStart opens the sheet fully.
 */
package com.yandex.alice.huawei;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiStartupController$$ExternalSyntheticLambda0;

public final class AliceHuaweiPromoDialog extends BottomSheetDialog {
    /**
     * Assigned from outside after construction and may stay null, in which case the agreement
     * button only closes the dialog.
     */
    public AliceHuaweiStartupController$$ExternalSyntheticLambda0 onShowAgreementListener;
    public final int borderVerticalPadding;
    public final View view;
    public final View border;
    public final View image;

    public AliceHuaweiPromoDialog(Activity activity) {
        super(activity, R.style.AliceHuawei_BottomSheetDialog);
        View root = activity.getLayoutInflater().inflate(R.layout.alice_huawei_promo, null);
        this.view = root;
        this.border = root.findViewById(R.id.alice_huawei_promo_border);
        this.image = root.findViewById(R.id.alice_huawei_promo_image);
        // Total vertical padding of the root, read once after inflation; for example, 16 on top
        // and 24 at the bottom give 40.
        this.borderVerticalPadding = root.getPaddingBottom() + root.getPaddingTop();
        setContentView(root);
        root.findViewById(R.id.alice_huawei_promo_accept).setOnClickListener(AsmOnClick.wrapClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        }));
        root.findViewById(R.id.alice_huawei_promo_agreement).setOnClickListener(AsmOnClick.wrapClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissing first means the listener runs after the sheet has already been asked
                // to close.
                AliceHuaweiPromoDialog.this.dismiss();
                AliceHuaweiStartupController$$ExternalSyntheticLambda0 onShowAgreementListener = AliceHuaweiPromoDialog.this.onShowAgreementListener;
                if (onShowAgreementListener != null) {
                    onShowAgreementListener.invoke();
                }
            }
        }));
        root.addOnLayoutChangeListener(new AliceHuaweiPromoDialog$LayoutListener(this));
    }

    public final void onStart() {
        super.onStart();
        BottomSheetBehavior from = BottomSheetBehavior.from(requireViewById(R.id.design_bottom_sheet));
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; with the collapsed state skipped, hiding
        // the sheet goes straight from expanded to hidden.
        from.setState(3);
        from.setSkipCollapsed(true);
    }
}
