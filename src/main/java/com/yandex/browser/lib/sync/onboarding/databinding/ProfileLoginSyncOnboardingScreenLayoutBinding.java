/*
 * Holds direct references to the views of the profile-login sync onboarding screen, so code can
 * reach each one without a lookup. An instance only stores views that were inflated elsewhere and
 * passed in. getRoot hands out the outer ConstraintLayout as the view that gets attached. Compared
 * with SyncOnboardingScreenLayoutBinding, it also carries halo images for the account icon and the
 * sync avatar, plus a separate child avatar background.
 */
package com.yandex.browser.lib.sync.onboarding.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.browser.view.CircularImageView;

public final class ProfileLoginSyncOnboardingScreenLayoutBinding implements ViewBinding {
    /**
     * The top-level layout that getRoot returns; it is a different field from the inner constraint
     * layout declared below.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraint;
    public final View fakeStatusBar;
    public final TextView fsaAccountEmail;
    public final CircularImageView fsaAccountIconButton;
    /**
     * This halo and the plus halo below are separate ImageView fields of the same type, so the
     * order of the constructor arguments decides which view ends up in which field.
     */
    public final ImageView fsaAccountIconChildHalo;
    public final ImageView fsaAccountIconPlusHalo;
    public final TextView fsaAccountName;
    public final ConstraintLayout fsaAccountSelector;
    public final ImageView fsaArrow;
    public final ImageView fsaGradient;
    /**
     * The two Lottie fields hold animation views; any play or pause calls on them are made by the
     * code that owns this binding.
     */
    public final LottieAnimationView fsaLottieMash;
    public final ImageView fsaSyncCenterAvatarBackground;
    public final ImageView fsaSyncCenterAvatarBadge;
    public final CircularImageView fsaSyncCenterAvatarIcon;
    public final ImageView fsaSyncCenterChildAvatarBackground;
    public final ImageView fsaSyncChildHalo;
    public final LottieAnimationView fsaSyncCircles;
    public final ImageView fsaSyncClose;
    public final ImageView fsaSyncPlusHalo;
    public final Button negativeButton;
    public final Button positiveButton;
    public final View spaceBottom;
    public final View spaceTop;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Assigns each field from the parameter of the same name, without lookups or null checks. Many
     * parameters share a type, for example several ImageView arguments in a row, so passing them
     * in a different order still compiles but wires the wrong views. Callers must follow this
     * exact positional order.
     */
    public ProfileLoginSyncOnboardingScreenLayoutBinding(ConstraintLayout rootView, ConstraintLayout constraint, View fakeStatusBar, TextView fsaAccountEmail, CircularImageView fsaAccountIconButton, ImageView fsaAccountIconChildHalo, ImageView fsaAccountIconPlusHalo, TextView fsaAccountName, ConstraintLayout fsaAccountSelector, ImageView fsaArrow, LottieAnimationView view, ImageView fsaGradient, LottieAnimationView fsaLottieMash, ImageView fsaSyncCenterAvatarBackground, ImageView fsaSyncCenterAvatarBadge, CircularImageView fsaSyncCenterAvatarIcon, FrameLayout layout, ImageView fsaSyncCenterChildAvatarBackground, ImageView fsaSyncChildHalo, LottieAnimationView fsaSyncCircles, ImageView fsaSyncClose, ImageView fsaSyncPlusHalo, Button negativeButton, Button positiveButton, View spaceBottom, View spaceTop, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.fakeStatusBar = fakeStatusBar;
        this.fsaAccountEmail = fsaAccountEmail;
        this.fsaAccountIconButton = fsaAccountIconButton;
        this.fsaAccountIconChildHalo = fsaAccountIconChildHalo;
        this.fsaAccountIconPlusHalo = fsaAccountIconPlusHalo;
        this.fsaAccountName = fsaAccountName;
        this.fsaAccountSelector = fsaAccountSelector;
        this.fsaArrow = fsaArrow;
        this.fsaGradient = fsaGradient;
        this.fsaLottieMash = fsaLottieMash;
        this.fsaSyncCenterAvatarBackground = fsaSyncCenterAvatarBackground;
        this.fsaSyncCenterAvatarBadge = fsaSyncCenterAvatarBadge;
        this.fsaSyncCenterAvatarIcon = fsaSyncCenterAvatarIcon;
        this.fsaSyncCenterChildAvatarBackground = fsaSyncCenterChildAvatarBackground;
        this.fsaSyncChildHalo = fsaSyncChildHalo;
        this.fsaSyncCircles = fsaSyncCircles;
        this.fsaSyncClose = fsaSyncClose;
        this.fsaSyncPlusHalo = fsaSyncPlusHalo;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, not the inner constraint
     * layout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
