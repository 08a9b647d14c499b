/*
 * Function0 that, when invoked, calls onOpenPlusCardClick on the captured BasePaymentViewModel
 * with the captured activity and container, then returns Unit.
 */
package com.yandex.pay.base.presentation.features.payment.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PaymentAdapter$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Chooses the switch branch; both branches make the same call, so every value behaves alike.
     */
    public final int classId;
    public final /* synthetic */ BasePaymentViewModel model;
    public final /* synthetic */ FragmentActivity activity;
    public final /* synthetic */ ViewGroup group;

    /**
     * The container is taken as a FrameLayout but stored as a ViewGroup, the type that
     * onOpenPlusCardClick receives.
     */
    public /* synthetic */ PaymentAdapter$$ExternalSyntheticLambda0(BasePaymentViewModel basePaymentViewModel, FragmentActivity fragmentActivity, FrameLayout frameLayout, int classId) {
        this.classId = classId;
        this.model = basePaymentViewModel;
        this.activity = fragmentActivity;
        this.group = frameLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0: {
                FragmentActivity activity = this.activity;
                ViewGroup group = this.group;
                this.model.onOpenPlusCardClick(activity, group);
                // Unit.INSTANCE is returned because Function0 must yield a value.
                return Unit.INSTANCE;
            }
            default: {
                FragmentActivity activity = this.activity;
                ViewGroup group = this.group;
                this.model.onOpenPlusCardClick(activity, group);
                return Unit.INSTANCE;
            }
        }
    }
}
