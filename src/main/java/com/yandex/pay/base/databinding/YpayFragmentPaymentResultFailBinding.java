/*
 * Keeps typed references to the views of the failed payment result screen: back-to-shop button,
 * close icon, header avatar, header spacer, logo, result list and session-id text. bind casts the
 * top view to ConstraintLayout and resolves each child with ViewCompat.requireViewById in
 * constructor order. getRoot returns that same top view.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.AvatarView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentPaymentResultFailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MainButton ypayBackToShopButton;

    @NonNull
    public final ImageView ypayClose;

    @NonNull
    public final AvatarView ypayHeaderAvatar;

    /**
     * A plain View with no subclass required, so any view type under this id is accepted.
     */
    @NonNull
    public final View ypayHeaderSpace;

    @NonNull
    public final ImageView ypayLogo;

    @NonNull
    public final RecyclerView ypayPaymentResultRecycler;

    @NonNull
    public final TextView ypayUnknownErrorTextviewSessionId;

    /**
     * Fields are filled by position; the two ImageView arguments are the close icon first and the
     * logo second.
     */
    public YpayFragmentPaymentResultFailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MainButton mainButton, @NonNull ImageView imageView, @NonNull AvatarView avatarView, @NonNull View view, @NonNull ImageView imageView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ypayBackToShopButton = mainButton;
        this.ypayClose = imageView;
        this.ypayHeaderAvatar = avatarView;
        this.ypayHeaderSpace = view;
        this.ypayLogo = imageView2;
        this.ypayPaymentResultRecycler = recyclerView;
        this.ypayUnknownErrorTextviewSessionId = textView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentPaymentResultFailBinding bind(View view) {
        // The order of the lookups follows the constructor's parameters. A top view that is not a
        // ConstraintLayout, or a child of the wrong class, fails with ClassCastException.
        return new YpayFragmentPaymentResultFailBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackToShopButton),
                ViewCompat.requireViewById(view, R.id.ypayClose),
                ViewCompat.requireViewById(view, R.id.ypayHeaderAvatar),
                ViewCompat.requireViewById(view, R.id.ypayHeaderSpace),
                ViewCompat.requireViewById(view, R.id.ypayLogo),
                ViewCompat.requireViewById(view, R.id.ypayPaymentResultRecycler),
                ViewCompat.requireViewById(view, R.id.ypayUnknownErrorTextviewSessionId));
    }
}
