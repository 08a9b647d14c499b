/*
 * Holds direct references to the views of the basic sync onboarding screen: account selector,
 * avatar, Lottie animations, title texts and the two action buttons. The constructor only stores
 * views that were inflated elsewhere, and getRoot returns the outer ConstraintLayout. It has the
 * same shape as the profile-login binding but without the halo and child-avatar views.
 */
package com.yandex.browser.lib.sync.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.browser.view.CircularImageView;

public final class SyncOnboardingScreenLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is distinct from the inner constraint layout field.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraint;
    public final View fakeStatusBar;
    public final TextView fsaAccountEmail;
    public final CircularImageView fsaAccountIconButton;
    public final TextView fsaAccountName;
    public final ConstraintLayout fsaAccountSelector;
    public final ImageView fsaArrow;
    public final ImageView fsaGradient;
    public final LottieAnimationView fsaLottieMash;
    public final ImageView fsaSyncCenterAvatarBadge;
    public final CircularImageView fsaSyncCenterAvatarIcon;
    public final LottieAnimationView fsaSyncCircles;
    public final ImageView fsaSyncClose;
    /**
     * Both buttons are plain Button fields, so swapping their constructor arguments would go
     * unnoticed at compile time.
     */
    public final Button negativeButton;
    public final Button positiveButton;
    public final View spaceBottom;
    public final View spaceTop;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Copies each same-named parameter into its field with no checks. Parameters of the same type
     * sit next to each other, so callers must keep this exact positional order to bind the right
     * views.
     */
    public SyncOnboardingScreenLayoutBinding(ConstraintLayout rootView, ConstraintLayout constraint, View fakeStatusBar, TextView fsaAccountEmail, CircularImageView fsaAccountIconButton, TextView fsaAccountName, ConstraintLayout fsaAccountSelector, ImageView fsaArrow, LottieAnimationView view, ImageView fsaGradient, LottieAnimationView fsaLottieMash, ImageView fsaSyncCenterAvatarBadge, CircularImageView fsaSyncCenterAvatarIcon, LottieAnimationView fsaSyncCircles, ImageView fsaSyncClose, Button negativeButton, Button positiveButton, View spaceBottom, View spaceTop, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.fakeStatusBar = fakeStatusBar;
        this.fsaAccountEmail = fsaAccountEmail;
        this.fsaAccountIconButton = fsaAccountIconButton;
        this.fsaAccountName = fsaAccountName;
        this.fsaAccountSelector = fsaAccountSelector;
        this.fsaArrow = fsaArrow;
        this.fsaGradient = fsaGradient;
        this.fsaLottieMash = fsaLottieMash;
        this.fsaSyncCenterAvatarBadge = fsaSyncCenterAvatarBadge;
        this.fsaSyncCenterAvatarIcon = fsaSyncCenterAvatarIcon;
        this.fsaSyncCircles = fsaSyncCircles;
        this.fsaSyncClose = fsaSyncClose;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Meets the ViewBinding contract with the stored outer layout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
