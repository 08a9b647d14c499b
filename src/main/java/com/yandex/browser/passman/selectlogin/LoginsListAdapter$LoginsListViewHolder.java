/*
 * View holder for one login row. It looks up the label, sub-label and icon views once, sets the
 * icon, and attaches a click handler to the row container. LoginsListAdapter.onBindViewHolder
 * fills in mLoginItem and the click handler reads it, so a recycled holder always reports the item
 * bound to it most recently.
 */
package com.yandex.browser.passman.selectlogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.passman.LoginChoiceDialogModel;
import com.yandex.yazeka.R;

public final class LoginsListAdapter$LoginsListViewHolder extends RecyclerView.ViewHolder {
    public final TextView mLoginView;
    public final TextView mSublabelView;
    public LoginChoiceDialogModel.Item mLoginItem;


    public LoginsListAdapter$LoginsListViewHolder(View view, LoginsListViewController$1 onClickListener) {
        super(view);
        this.mLoginView = (TextView) ViewUtils.findViewById(R.id.bro_password_manager_login, view);
        this.mSublabelView = (TextView) ViewUtils.findViewById(R.id.bro_password_manager_login_sublabel, view);
        ImageView imageView = (ImageView) ViewUtils.findViewById(R.id.bro_password_manager_login_icon, view);
        imageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.passman_head));
        // The whole container receives clicks, not just the label.
        ViewUtils.findViewById(R.id.bro_password_manager_login_container, view).setOnClickListener(new LoginsListAdapter$LoginsListViewHolder$1(this, onClickListener));
    }
}
