/*
 * Lists one split card per element of cards, each showing the card number plus manage,
 * payments-calendar and optional help controls. Every bind builds a fresh AppBoundSplitViewModel.
 * It wraps three AppBoundSplitModelAction functions with classIds 0, 1 and 2 around the shared
 * model. AppBoundSplitViewHolderClickListener objects route the taps to that view model. The help
 * control depends on the ECOM_BROWSER config parameter wallet_split_help_url.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public final class AppBoundSplitAdapter extends RecyclerView.Adapter<AppBoundSplitViewHolder> {
    /**
     * This is the only source of rows. Each element must be a PersonalDataManager.CreditCard, or
     * binding throws ClassCastException.
     */
    public final ArrayList cards;
    public final AppBoundSplitModel model;

    public AppBoundSplitAdapter(AppBoundSplitModel appBoundSplitModel) {
        this.model = appBoundSplitModel;
        this.cards = new ArrayList();
    }

    @NonNull
    @Override
    public AppBoundSplitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bro_personal_data_app_bound_split_item, parent, false);
        return new AppBoundSplitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AppBoundSplitViewHolder holder, int position) {
        PersonalDataManager.CreditCard item = (PersonalDataManager.CreditCard) this.cards.get(position);
        AppBoundSplitModel model = this.model;
        String cardNumber = item.mObfuscatedLastFourDigits;
        FabTabFeature feature = Features.ECOM_BROWSER;
        // Reads the help URL on each bind, so a config change shows up the next time a row is
        // bound.
        String helpUrl = ConfigCore.getParam_ErsxzFM(feature, "wallet_split_help_url", "");
        // The help button is shown only when a usable help URL is configured
        boolean helpButtonVisible = (!StringsKt.isBlank(helpUrl)) && (!"about:blank".equals(helpUrl));
        // All three actions share the same model, so they use one URL opener. The view model is
        // created per bind and is held only by the listeners set below.
        final AppBoundSplitViewModel viewModel = new AppBoundSplitViewModel(cardNumber, new AppBoundSplitModelAction(model, 0), new AppBoundSplitModelAction(model, 1), new AppBoundSplitModelAction(model, 2), helpButtonVisible);
        holder.cardNumber.setText(cardNumber);
        View manageLink = holder.manageLink;
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(manageLink, false);
        // Listener ids 0, 1 and 2 select the manage, payments-calendar and help functions of the
        // view model.
        manageLink.setOnClickListener(new AppBoundSplitViewHolderClickListener(viewModel, 0));
        View paymentsCalendarLink = holder.paymentsLink;
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(paymentsCalendarLink, false);
        paymentsCalendarLink.setOnClickListener(new AppBoundSplitViewHolderClickListener(viewModel, 1));
        View helpButton = holder.helpButton;
        helpButton.setVisibility(helpButtonVisible ? View.VISIBLE : View.GONE);
        // When the value is false the button is GONE and cannot be tapped, so no listener is
        // attached.
        if (helpButtonVisible) {
            helpButton.setOnClickListener(new AppBoundSplitViewHolderClickListener(viewModel, 2));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for every row, independent of position.
        return 6;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
