/*
 * Keeps typed references to the views of the payment result screen: back-to-shop button, close
 * icon, header avatar, logo, result list and a session-id text. bind looks up every child in turn
 * with ViewBindings.findChildViewById and stops at the first one that is absent. It builds the
 * binding only when all of them are found. While it runs, a local variable records which id is
 * being looked up, so the failure path can name the missing view. getRoot returns the
 * ConstraintLayout that was passed to bind.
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
import com.yandex.pay.core.widgets.view.ShadowFrameLayout;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class YpayFragmentPaymentResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MainButton ypayBackToShopButton;

    @NonNull
    public final ImageView ypayClose;

    @NonNull
    public final AvatarView ypayHeaderAvatar;

    @NonNull
    public final View ypayHeaderSpace;

    @NonNull
    public final ImageView ypayLogo;

    @NonNull
    public final RecyclerView ypayPaymentResultRecycler;

    @NonNull
    public final TextView ypayUnknownErrorTextviewSessionId;

    public YpayFragmentPaymentResultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MainButton mainButton, @NonNull ImageView imageView, @NonNull AvatarView avatarView, @NonNull View view, @NonNull ImageView imageView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ypayBackToShopButton = mainButton;
        this.ypayClose = imageView;
        this.ypayHeaderAvatar = avatarView;
        this.ypayHeaderSpace = view;
        this.ypayLogo = imageView2;
        this.ypayPaymentResultRecycler = recyclerView;
        this.ypayUnknownErrorTextviewSessionId = textView;
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the order of the lookups is
     * also the order in which missing views are reported.
     */
    public static YpayFragmentPaymentResultBinding bind(@NonNull View view) {
        // The id is stored before every lookup. When a lookup returns null, this variable still
        // holds that id for the message at the end.
        int i = R.id.ypayBackToShopButton;
        MainButton mainButton = (MainButton) ViewBindings.findChildViewById(view, R.id.ypayBackToShopButton);
        if (mainButton != null) {
            // The ShadowFrameLayout under this id must be present for bind to reach the
            // constructor, even though no field of this class holds it.
            i = R.id.ypayBottomBar;
            ShadowFrameLayout shadowFrameLayout = (ShadowFrameLayout) ViewBindings.findChildViewById(view, R.id.ypayBottomBar);
            if (shadowFrameLayout != null) {
                i = R.id.ypayClose;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ypayClose);
                if (imageView != null) {
                    i = R.id.ypayHeaderAvatar;
                    AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.ypayHeaderAvatar);
                    if (avatarView != null) {
                        i = R.id.ypayHeaderSpace;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.ypayHeaderSpace);
                        if (findChildViewById != null) {
                            i = R.id.ypayLogo;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ypayLogo);
                            if (imageView2 != null) {
                                i = R.id.ypayPaymentResultRecycler;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.ypayPaymentResultRecycler);
                                if (recyclerView != null) {
                                    i = R.id.ypayUnknownErrorTextviewSessionId;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ypayUnknownErrorTextviewSessionId);
                                    if (textView != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // the root is cast to ConstraintLayout here, which throws
                                        // ClassCastException for any other top view.
                                        return new YpayFragmentPaymentResultBinding((ConstraintLayout) view, mainButton, imageView, avatarView, findChildViewById, imageView2, recyclerView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses Resources.getResourceName on the recorded id. For example, if the logo
        // is missing, the id holds R.id.ypayLogo, and the text ends with a name of the form
        // package:id/ypayLogo.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Runs only if the call above returns; callers then get null instead of a binding.
        return null;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
