/*
 * Renders one entry of a split payment progress list: a coloured indicator, a header line and an
 * amount, plus an optional hint icon. The constructor inflates the layout into this view and binds
 * its four child views. After that, either renderPrepaymentState or renderItemState fills them
 * from a model, and either may be called again on the same instance to rebind it. Both render
 * methods format amounts with the currency given at construction and the context's current locale,
 * and both colour the indicator through applyStatus with a palette keyed by SplitStatus. Hint
 * clicks go straight to the callback passed in.
 */
package com.yandex.pay.feature.splitview.parts.progress;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.pay.base.databinding.YpayViewSplitProgressItemBinding;
import com.yandex.pay.core.design.extensions.ViewExtKt;
import com.yandex.pay.core.finances.FinancialAmount;
import com.yandex.pay.feature.splitview.model.PlanColorsPalette;
import com.yandex.pay.feature.splitview.model.SplitPayment;
import com.yandex.pay.feature.splitview.model.SplitStatus;
import com.yandex.pay.feature.splitview.parts.progress.model.PrepaymentSplitProgressItem;

import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import java.text.SimpleDateFormat;
import java.util.Currency;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class SplitProgressItemView extends ConstraintLayout {
    /**
     * Holds the bound child views; the constructor returns normally only after every required
     * child is found and this field is set.
     */
    public final YpayViewSplitProgressItemBinding binding;
    /**
     * Currency used for every amount these renderers format.
     */
    public final Currency splitCurrency;

    public SplitProgressItemView(@NotNull Context context, @NotNull Currency splitCurrency, @NotNull Function0<Unit> onPaymentIncreasedHintClick) {
        super(context);
        this.splitCurrency = splitCurrency;
        LayoutInflater.from(context).inflate(R.layout.ypay_view_split_progress_item, this);
        // i always holds the ID currently being looked up, so the failure message names the first
        // child that was not found.
        int i = R.id.ypayAmount;
        TextView amount = (TextView) ViewBindings.findChildViewById(this, R.id.ypayAmount);
        if (amount != null) {
            i = R.id.ypayPaymentIncreasedHint;
            ImageView hint = (ImageView) ViewBindings.findChildViewById(this, R.id.ypayPaymentIncreasedHint);
            if (hint != null) {
                i = R.id.ypayProgressDate;
                TextView date = (TextView) ViewBindings.findChildViewById(this, R.id.ypayProgressDate);
                if (date != null) {
                    i = R.id.ypayProgressIndicator;
                    View ypayProgressIndicator = ViewBindings.findChildViewById(this, R.id.ypayProgressIndicator);
                    if (ypayProgressIndicator != null) {
                        this.binding = new YpayViewSplitProgressItemBinding(this, amount, hint, date, ypayProgressIndicator);
                        // The click handler only forwards to the callback; it reads no state from
                        // this view.
                        hint.setOnClickListener(v -> onPaymentIncreasedHintClick.invoke());
                        return;
                    }
                }
            }
        }
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        throw null;
    }

    /**
     * Tints the background of view with the palette colour mapped to status. When the map has no
     * entry for that status, it falls back to the ypay_default_200 colour resource under the
     * current theme.
     */
    public static void applyStatus(View view, SplitStatus status, PlanColorsPalette paletteColors) {
        Integer color = (Integer) paletteColors.getColorMap().get(status);
        int tint = color != null ? color.intValue()
                : view.getResources().getColor(R.color.ypay_default_200, view.getContext().getTheme());
        view.getBackground().setTint(tint);
    }

    /**
     * Picks one of three layouts by the concrete type of state; a state of any other type reaches
     * the final branch and sets no view.
     */
    public final void renderPrepaymentState(@NotNull PrepaymentSplitProgressItem state, @NotNull PlanColorsPalette paletteColors) {
        if (state instanceof PrepaymentSplitProgressItem.PaymentToday) {
            TextView textView = (TextView) this.binding.bannerBody;
            // A payment due now is shown as a zero amount with the EXPECTED colour.
            textView.setText(FinancialAmount.ZERO.toFormatted(ViewExtKt.getCurrentLocale(getContext()), this.splitCurrency, false));
            TextView textView2 = (TextView) this.binding.bannerHeader;
            textView2.setText(getContext().getString(R.string.ypay_split_payment_now));
            View view = this.binding.bannerRoot;
            applyStatus(view, SplitStatus.EXPECTED, paletteColors);
            return;
        } else if (state instanceof PrepaymentSplitProgressItem.PaymentWhenReceiving) {
            TextView textView3 = (TextView) this.binding.bannerBody;
            PrepaymentSplitProgressItem.PaymentWhenReceiving paymentWhenReceiving = (PrepaymentSplitProgressItem.PaymentWhenReceiving) state;
            FinancialAmount financialAmount = paymentWhenReceiving.getPaymentAmount();
            String str = null;
            // A missing payment amount clears the body text rather than leaving the previous value
            // in place.
            textView3.setText(financialAmount != null ? financialAmount.toFormatted(ViewExtKt.getCurrentLocale(getContext()), this.splitCurrency, false) : null);
            TextView textView4 = (TextView) this.binding.bannerHeader;
            textView4.setText(getContext().getString(R.string.ypay_when_receiving));
            View view2 = this.binding.bannerRoot;
            applyStatus(view2, SplitStatus.COMING, paletteColors);
            boolean hintVisible = paymentWhenReceiving.isPaymentIncreasedHintVisible();
            String hintTag = paymentWhenReceiving.getPaymentIncreasedHintTag();
            ImageView imageView = (ImageView) this.binding.bannerClose;
            // 0 and 8 are View.VISIBLE and View.GONE.
            imageView.setVisibility(hintVisible ? 0 : 8);
            ImageView imageView2 = (ImageView) this.binding.bannerClose;
            if (hintVisible) {
                str = hintTag;
            }
            // The tag is set to null when the hint is hidden, so a hint tag left from an earlier
            // render of this reused view does not survive.
            imageView2.setTag(str);
            return;
        } else if (state instanceof PrepaymentSplitProgressItem.NextPayments) {
            Resources resources = getResources();
            PrepaymentSplitProgressItem.NextPayments nextPayments = (PrepaymentSplitProgressItem.NextPayments) state;
            // The payment count is both the plural quantity and the format argument; for example,
            // 4 payments selects the plural form for 4 and inserts 4 into it.
            String firstPaymentAnnouncementPrefix = resources.getQuantityString(R.plurals.ypay_split_payment_announcement_common_format, nextPayments.getPaymentsNumber(), Integer.valueOf(nextPayments.getPaymentsNumber()));
            // Ordinal 0 maps to the every-two-weeks text and 1 to the monthly text; any other
            // ordinal leaves the method before any view is updated.
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(nextPayments.getPaymentsFrequency());
            String period;
            if (ordinal == 0) {
                period = getContext().getString(R.string.ypay_split_payment_period_every_two_weeks);
            } else if (ordinal == 1) {
                period = getContext().getString(R.string.ypay_split_payment_period_every_month);
            } else {
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            // The header reads as the count phrase, a space, then the period phrase.
            String firstAnnouncement = firstPaymentAnnouncementPrefix + " " + period;
            TextView textView5 = (TextView) this.binding.bannerBody;
            // The amount shown is the one of the second scheduled payment, if any.
            String nextAmount = null;
            // getOrNull yields null for a list with fewer than two entries, so a one-payment plan
            // passes null into the format string.
            SplitPayment nextPayment = (SplitPayment) CollectionsKt.getOrNull(nextPayments.getPayments(), 1);
            if (nextPayment != null) {
                FinancialAmount nextPaymentAmount = nextPayment.getAmount();
                if (nextPaymentAmount != null) {
                    nextAmount = nextPaymentAmount.toFormatted(ViewExtKt.getCurrentLocale(getContext()), this.splitCurrency, false);
                }
            }
            textView5.setText(getContext().getString(R.string.ypay_split_next_dates_amount_format, nextAmount));
            TextView textView6 = (TextView) this.binding.bannerHeader;
            textView6.setText(firstAnnouncement);
            View view3 = this.binding.bannerRoot;
            applyStatus(view3, SplitStatus.COMING, paletteColors);
            return;
        } else {
            bl0$$ExternalSyntheticLambda0.m();
        }
    }

    /**
     * Fills the view from one scheduled payment; paymentIncreasedHintTag is attached to the hint
     * only when that payment is shown as increased.
     */
    public final void renderItemState(@NotNull SplitPayment state, @NotNull PlanColorsPalette paletteColors, String paymentIncreasedHintTag) {
        SplitStatus status = state.getStatus();
        TextView textView = (TextView) this.binding.bannerBody;
        textView.setText(state.getAmount().toFormatted(ViewExtKt.getCurrentLocale(getContext()), this.splitCurrency, true));
        TextView textView2 = (TextView) this.binding.bannerHeader;
        // A payment due today shows the today text; any other date uses day and short month in the
        // current locale, such as "05 Mar" in an English locale.
        String dateText = DateUtils.isToday(state.getDatetime().getTime()) ? getContext().getString(R.string.ypay_split_payment_today) : new SimpleDateFormat("dd MMM", ViewExtKt.getCurrentLocale(getContext())).format(state.getDatetime());
        textView2.setText(dateText);
        View view = this.binding.bannerRoot;
        applyStatus(view, status, paletteColors);
        // The increased hint is shown only for payments still EXPECTED; an increased payment with
        // any other status hides it.
        boolean isIncreased = state.isIncreased() && status == SplitStatus.EXPECTED;
        ImageView imageView = (ImageView) this.binding.bannerClose;
        imageView.setVisibility(isIncreased ? 0 : 8);
        ImageView imageView2 = (ImageView) this.binding.bannerClose;
        // Clearing the tag when the hint is hidden keeps a reused view from carrying a stale tag.
        imageView2.setTag(isIncreased ? paymentIncreasedHintTag : null);
    }
}
