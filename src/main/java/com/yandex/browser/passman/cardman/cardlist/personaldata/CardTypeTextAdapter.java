/*
 * Builds a one-row list section: it inflates a fixed layout and fills its text view with the
 * string resource carried by the given Type, and the Type also supplies the row's view type to the
 * base adapter.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.alicekit.core.views.SingleViewAdapter;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class CardTypeTextAdapter extends SingleViewAdapter {
    public final Function0 onHelpClick;
    public final Type type;

    public CardTypeTextAdapter(Type type, Function0 onHelpClick) {
        super(type.viewType);
        this.type = type;
        this.onHelpClick = onHelpClick;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the returned view itself.
        final View view = layoutInflater.inflate(R.layout.bro_personal_data_card_type_text, parent, false);
        ((TextView) view.findViewById(R.id.bro_personal_data_card_type_text_view)).setText(type.textRes);

        final ImageView helpIcon = view.findViewById(R.id.bro_personal_data_card_type_help);
        Config.isBrowser();

        return view;
    }
}
