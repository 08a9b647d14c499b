/*
 * Creates UserBackendImpl instances for the service manager, handing each one the same Lazy
 * delegate. initViews sets up a result popup in the view taken from the provider. It wires the
 * close button and the action button to the given callback, passing 0 and 1 respectively. It also
 * sets the action button's failure text, puts the title on the heading and shows the failure icon.
 */
package com.yandex.browser.turboapps.api.user;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.browser.passman.cardman.popup.CardSavedFailureViewInitializer$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.cardman.popup.CardSavedResultViewProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import javax.inject.Provider;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

public final class UserBackendFactory implements InterfaceFactory {

    public final Lazy<UserBackendDelegate> delegate;

    public UserBackendFactory(Lazy<UserBackendDelegate> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Interface createImpl() {
        // A new implementation is created for each connection; none of them holds state beyond the
        // shared Lazy.
        return new UserBackendImpl(delegate);
    }

    public void initViews(WebView$$ExternalSyntheticLambda5 callback, String title) {
        Provider viewProvider = this.delegate;
        ViewUtils.findViewById(R.id.popup_close_button, ((CardSavedResultViewProvider) viewProvider.get()).getView())
                .setOnClickListener(new CardSavedFailureViewInitializer$$ExternalSyntheticLambda0(0, callback));
        Button button = (Button) ViewUtils.findViewById(R.id.bro_cardman_saved_card_result_button,
                ((CardSavedResultViewProvider) viewProvider.get()).getView());
        button.setText(R.string.bro_cardman_card_saved_failure_button_text);
        button.setOnClickListener(new CardSavedFailureViewInitializer$$ExternalSyntheticLambda0(1, callback));
        ((TextView) ViewUtils.findViewById(R.id.bro_cardman_saved_card_result_popup_title,
                ((CardSavedResultViewProvider) viewProvider.get()).getView())).setText(title);
        ImageView icon = (ImageView) ViewUtils.findViewById(R.id.bro_cardman_saved_card_result_popup_icon,
                ((CardSavedResultViewProvider) viewProvider.get()).getView());
        icon.setImageResource(R.drawable.bro_cardman_card_saved_failure_icon);
        // The title doubles as the icon's accessibility description, so both always show the same
        // text.
        icon.setContentDescription(title);
    }
}
