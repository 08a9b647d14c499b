/*
 * Shows one stub row with a message and a button whose strings depend on the logged flag, and
 * passes button taps to an optional callback. The click listener is set once in
 * onCreateViewHolder, while the texts are set in onBindViewHolder. After logged changes, the row
 * must be rebound before the new strings appear, and a null onClicked makes taps do nothing.
 */
package com.yandex.browser.personalinfo.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class StubListAdapter extends SingleViewListAdapter {

    @Nullable
    public Function0<kotlin.Unit> onClicked;

    /**
     * Read only during binding, where it picks between the logged and not-logged pairs of message
     * and button strings.
     */
    public boolean logged;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter creates only
        // InfoViewStubHolder instances.
        InfoViewStubHolder infoViewStubHolder = (InfoViewStubHolder) holder;
        TextView buttonView = infoViewStubHolder.button;
        if (logged) {
            infoViewStubHolder.text.setText(R.string.personal_info_hint_text_logged);
            buttonView.setText(R.string.personal_info_yid_stub_button_logged);
        } else {
            infoViewStubHolder.text.setText(R.string.personal_info_yid_stub_text_not_logged);
            buttonView.setText(R.string.personal_info_hint_button_not_logged);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_info_yid_stub, parent, false);
        InfoViewStubHolder infoViewHolder = new InfoViewStubHolder(view);
        infoViewHolder.button.setOnClickListener(v -> {
            if (onClicked != null) {
                onClicked.invoke();
            }
        });
        return infoViewHolder;
    }
}
