/*
 * Feeds the directory picker list with one DirectoryOptionView per DirectoryOption, using the
 * caller's list object directly as its data. getView reuses a recycled row when one is passed in.
 * It then sets the row's title from the option type and its path from the option location.
 */
package com.yandex.browser.download.manager.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yandex.yazeka.R;

import java.util.ArrayList;

import org.chromium.chrome.browser.download.DirectoryOption;

public final class DirectoryOptionsAdapter extends BaseAdapter {
    public final ArrayList<DirectoryOption> options;

    public DirectoryOptionsAdapter(final ArrayList<DirectoryOption> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(final int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the ID, so an ID only identifies the same option while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A non-null convertView is cast directly, so every row handed back for reuse must be a
        // DirectoryOptionView.
        final DirectoryOptionView view = convertView == null
                ? new DirectoryOptionView(parent.getContext())
                : (DirectoryOptionView) convertView;

        final DirectoryOption option = options.get(position);

        final TextView path = view.path;
        final TextView title = view.title;

        // Type 1 is shown as the SD card directory, anything else as the phone directory
        title.setText(option.type == 1
                ? view.getContext().getString(R.string.bro_downloads_dialog_sd_directory_title)
                : view.getContext().getString(R.string.bro_downloads_dialog_phone_directory_title));
        path.setText(option.location);
        // Both colors are set on every bind, replacing the colors chosen when the row was first
        // built.
        title.setTextColor(view.getResources().getColor(R.color.bro_n21_omnibox_text_color));
        path.setTextColor(view.getResources().getColor(R.color.bro_n21_omnibox_text_color));

        return view;
    }
}
