/*
 * Feeds a settings password list to a RecyclerView as one header row, one row per stored password
 * form, and an optional footer with a delete-all button. The footer appears only when modification
 * controls are enabled. Positions are offset by one for the header, so form k sits at adapter
 * position k+1. Search-highlight spans are collected in one map that is handed to every item
 * holder. A decorations flag collapses the header and footer to zero height while it is false; it
 * starts true, and showListDecorations sets it back and rebinds those rows.
 */
package com.yandex.browser.passman.passwordlist.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.passwordlist.PasswordItemViewHolder;
import com.yandex.browser.passman.passwordlist.PasswordViewHolder;
import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListActionHandler;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class SettingsPasswordsAdapter extends PasswordsAdapter {
    public final LayoutInflater mLayoutInflater;
    public final boolean mShowFooter;
    /**
     * Backing list of forms; setPasswordForms replaces it wholesale, and onBindViewHolder reads it
     * at adapter position minus one.
     */
    public final ArrayList mPasswordForms = new ArrayList();
    public final PasswordsListActionHandler mActionHandler;
    public final Object mPasswordStorageProvider;
    /**
     * The adapter passes this same map instance to each item holder it creates; addTextsSpans
     * merges entries into it and clearTextSpans empties it without replacing it.
     */
    public final HashMap mTextsSpans = new HashMap();
    public boolean mShowListDecorations = true;

    public SettingsPasswordsAdapter(LayoutInflater layoutInflater, PasswordsListActionHandler actionHandler, PasswordStorageProvider passwordStorageProvider, PasswordsListControlsConfiguration passwordsListControlsConfiguration) {
        this.mLayoutInflater = layoutInflater;
        this.mActionHandler = actionHandler;
        this.mPasswordStorageProvider = passwordStorageProvider;
        // Footer presence is fixed here from the controls configuration and never changes
        // afterwards, so row count and view types depend only on the list size.
        this.mShowFooter = passwordsListControlsConfiguration.modificationControlsEnabled();
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final void addTextsSpans(HashMap hashMap) {
        this.mTextsSpans.putAll(hashMap);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final void clearTextSpans() {
        this.mTextsSpans.clear();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One extra row for the header plus one for the footer: 3 forms give 5 rows with the
        // footer and 4 without it, and an empty list still shows the header.
        return this.mPasswordForms.size() + (this.mShowFooter ? 2 : 1);
    }

    // 0 = header, 1 = password item, 2 = footer, 3 = last password item
    @Override
    public final int getItemViewType(int i) {
        int itemCount = getItemCount();
        boolean showFooter = this.mShowFooter;
        int footerCount = showFooter ? 1 : 0;
        int lastItemOffset = footerCount + 1;
        if (i == 0) {
            return 0;
        }
        // With the footer, 3 forms give itemCount 5, so position 4 is the footer and position 3 is
        // the last item, and an empty list gives position 1 as the footer. Without the footer,
        // itemCount 4 is compared against 4, which no position reaches, and position 3 becomes the
        // last item.
        if (i == itemCount - footerCount) {
            return 2;
        }
        return i == itemCount - lastItemOffset ? 3 : 1;
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final List getPasswordForms() {
        // Returns a read-only view over the live list rather than a snapshot, so it reflects later
        // setPasswordForms calls.
        return Collections.unmodifiableList(this.mPasswordForms);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final boolean isListDecorationsShown() {
        return this.mShowListDecorations;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PasswordViewHolder passwordViewHolder = (PasswordViewHolder) holder;
        int itemViewType = getItemViewType(i);
        // Header and footer skip item binding and fall through to the height change below; item
        // rows bind the form at position minus one to step over the header.
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                passwordViewHolder.bindItem((PasswordForm) this.mPasswordForms.get(i - 1));
                return;
            }
            if (itemViewType != 2) {
                if (itemViewType != 3) {
                    return;
                }
                passwordViewHolder.bindItem((PasswordForm) this.mPasswordForms.get(i - 1));
                return;
            }
        }
        // Width is MATCH_PARENT (-1); height is WRAP_CONTENT (-2) while decorations show and 0
        // while they are hidden, which collapses the row without removing it from the count.
        passwordViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, this.mShowListDecorations ? -2 : 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = this.mLayoutInflater;
        if (i == 0) {
            return new PasswordViewHolder(layoutInflater.inflate(R.layout.bro_password_list_header, viewGroup, false));
        }
        if (i == 2) {
            View inflate = layoutInflater.inflate(R.layout.bro_password_list_footer, viewGroup, false);
            // The delete-all button only forwards to the action handler; the list here is left
            // untouched.
            inflate.findViewById(R.id.bro_settings_delete_all_passwords).setOnClickListener(v -> this.mActionHandler.onDeleteAllPasswordsClicked());
            return new PasswordViewHolder(inflate);
        }
        // Types 1 and 3 both land here, so the last item differs from the others only by its view
        // type.
        return new PasswordItemViewHolder(layoutInflater.inflate(R.layout.bro_password_list_item, viewGroup, false), this.mActionHandler, (PasswordStorageProvider) this.mPasswordStorageProvider, this.mTextsSpans);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final void setPasswordForms(List list) {
        ArrayList arrayList = this.mPasswordForms;
        arrayList.clear();
        arrayList.addAll(list);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsAdapter
    public final void showListDecorations() {
        this.mShowListDecorations = true;
        // Rebinding position 0 and the last position reruns onBindViewHolder, which restores
        // wrap-content height; without a footer the last position is an ordinary item, so it is
        // not notified.
        notifyItemChanged(0);
        if (this.mShowFooter) {
            notifyItemChanged(getItemCount() - 1);
        }
    }
}
