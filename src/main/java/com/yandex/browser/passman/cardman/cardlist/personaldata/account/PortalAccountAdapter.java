/*
 * Shows the portal account as a single row in a RecyclerView, driven by the state held in
 * PortalAccountViewModel. The item count comes from that state: one row unless the user is signed
 * out. Binding reads the current state again and fills the row. A signed-in state gets the avatar,
 * email, plus halo, a click handler and merged accessibility. A signed-out state only hides the
 * halo.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.account;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.yazeka.R;

import kotlin.NoWhenBranchMatchedException;

public final class PortalAccountAdapter extends RecyclerView.Adapter<PortalAccountViewHolder> {
    public final PortalAccountViewModel portalAccountViewModel;

    public PortalAccountAdapter(PortalAccountViewModel portalAccountViewModel) {
        this.portalAccountViewModel = portalAccountViewModel;
    }

    @NonNull
    @Override
    public PortalAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bro_personal_data_account_item, parent, false);
        return new PortalAccountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PortalAccountViewHolder holder, int position) {
        PortalAccountProfileViewState value =
                (PortalAccountProfileViewState) portalAccountViewModel.viewState.getValue();
        AppCompatTextView title = holder.title;
        ImageView plusHalo = holder.plusHalo;
        AppCompatTextView mail = holder.mail;
        // Any state other than SignedIn or SignedOut throws, so a new state type needs its own
        // branch here.
        if (value instanceof PortalAccountProfileViewState.SignedIn signedIn) {
            final Drawable drawable = signedIn.getAvatarDrawable();
            // The email is set only together with an avatar, so without a drawable the mail view
            // keeps its earlier text.
            if (drawable != null) {
                holder.avatar.setImageDrawable(drawable);
                mail.setText(signedIn.getEmail());
            }
            plusHalo.setVisibility(signedIn.getHasPlus() ? View.VISIBLE : View.GONE);

            title.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            // Hides the inner views from accessibility so the whole row is announced as one button
            // through rootLayout.
            holder.layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            View rootLayout = holder.rootLayout;
            rootLayout.setOnClickListener(view -> signedIn.onClick.invoke());
            rootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            rootLayout.setContentDescription(title.getText() + " " + mail.getText());
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(rootLayout, false);
        } else if (value.equals(PortalAccountProfileViewState.SignedOut.INSTANCE)) {
            plusHalo.setVisibility(View.GONE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so all rows share one holder pool.
        return 7;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for SignedOut and 1 for any other value, so bound rows are never SignedOut
        // unless the state changes after counting.
        return !(portalAccountViewModel._viewState.getValue()
                instanceof PortalAccountProfileViewState.SignedOut) ? 1 : 0;
    }

}
