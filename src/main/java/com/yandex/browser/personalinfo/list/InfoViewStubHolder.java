/*
 * Caches the message and button views of the stub row, looked up by id once at construction, so
 * StubListAdapter can set their strings and click listener.
 */
package com.yandex.browser.personalinfo.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class InfoViewStubHolder extends RecyclerView.ViewHolder {

    public final TextView text;
    public final TextView button;

    public InfoViewStubHolder(View rootView) {
        super(rootView);
        text = rootView.findViewById(R.id.personal_info_add_data_text);
        button = rootView.findViewById(R.id.personal_info_add_data_btn);
    }

}
