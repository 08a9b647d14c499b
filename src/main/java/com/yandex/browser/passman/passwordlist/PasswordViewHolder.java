/*
 * Base row holder for the password list; its bind and unbind hooks do nothing, so subclasses
 * override them to show or release a PasswordForm.
 */
package com.yandex.browser.passman.passwordlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.passman.PasswordForm;

public class PasswordViewHolder extends RecyclerView.ViewHolder {

    public PasswordViewHolder(View view) {
        super(view);
    }

    public void bindItem(PasswordForm passwordForm) {
    }

    public void unbindItem() {
    }
}
