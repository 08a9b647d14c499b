/*
 * Gives screen code one type for the two generated view bindings of the sync onboarding layouts,
 * so the same setup code can fill either layout. Each subclass wraps one binding and forwards
 * every shared property through a getter to the same-named view in it, holding no views itself.
 * Code that needs the extra views must first check that the instance is ProfileLogin.
 */
package com.yandex.browser.lib.sync.onboarding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.yandex.browser.lib.sync.onboarding.databinding.ProfileLoginSyncOnboardingScreenLayoutBinding
import com.yandex.browser.lib.sync.onboarding.databinding.SyncOnboardingScreenLayoutBinding
import com.yandex.browser.view.CircularImageView

/**
 * The views of the sync screen that both of its layouts hold; [ProfileLogin] also gives the
 * halo and avatar background views that only the profile login layout has.
 */
sealed class SyncViewLayoutBinding {
    /**
     * Every property is abstract and read through a getter, so callers always get the views of the
     * wrapped binding; this class keeps no copies of them.
     */
    abstract val root: View
    abstract val constraint: ConstraintLayout
    abstract val fsaAccountEmail: TextView
    /**
     * Both avatar views are CircularImageView in either layout, so avatar-loading code can set
     * images on them without knowing which layout is shown.
     */
    abstract val fsaAccountIconButton: CircularImageView
    abstract val fsaAccountName: TextView
    abstract val fsaAccountSelector: ConstraintLayout
    abstract val fsaArrow: ImageView
    /**
     * A Lottie animation view, so callers drive it with Lottie's playback calls rather than by
     * setting an image.
     */
    abstract val fsaLottieMash: LottieAnimationView
    abstract val fsaSyncCenterAvatarIcon: CircularImageView
    abstract val fsaSyncClose: ImageView
    abstract val negativeButton: Button
    abstract val positiveButton: Button
    abstract val spaceBottom: View
    abstract val spaceTop: View
    abstract val subtitle: TextView
    abstract val title: TextView

    class ProfileLogin(val binding: ProfileLoginSyncOnboardingScreenLayoutBinding) : SyncViewLayoutBinding() {
        /**
         * Each override returns the same-named field of the generated binding. A view renamed in a
         * layout must therefore be renamed here, in the other subclass if it is shared, and in the
         * base.
         */
        override val root: View get() = binding.root
        override val constraint: ConstraintLayout get() = binding.constraint
        override val fsaAccountEmail: TextView get() = binding.fsaAccountEmail
        override val fsaAccountIconButton: CircularImageView get() = binding.fsaAccountIconButton
        override val fsaAccountName: TextView get() = binding.fsaAccountName
        override val fsaAccountSelector: ConstraintLayout get() = binding.fsaAccountSelector
        override val fsaArrow: ImageView get() = binding.fsaArrow
        override val fsaLottieMash: LottieAnimationView get() = binding.fsaLottieMash
        override val fsaSyncCenterAvatarIcon: CircularImageView get() = binding.fsaSyncCenterAvatarIcon
        override val fsaSyncClose: ImageView get() = binding.fsaSyncClose
        override val negativeButton: Button get() = binding.negativeButton
        override val positiveButton: Button get() = binding.positiveButton
        override val spaceBottom: View get() = binding.spaceBottom
        override val spaceTop: View get() = binding.spaceTop
        override val subtitle: TextView get() = binding.subtitle
        override val title: TextView get() = binding.title
        /**
         * These six getters belong to ProfileLogin alone, so a caller holding the base type must
         * cast or branch on ProfileLogin to reach them.
         */
        val fsaAccountIconChildHalo: ImageView get() = binding.fsaAccountIconChildHalo
        val fsaAccountIconPlusHalo: ImageView get() = binding.fsaAccountIconPlusHalo
        val fsaSyncCenterAvatarBackground: ImageView get() = binding.fsaSyncCenterAvatarBackground
        val fsaSyncCenterChildAvatarBackground: ImageView get() = binding.fsaSyncCenterChildAvatarBackground
        val fsaSyncChildHalo: ImageView get() = binding.fsaSyncChildHalo
        val fsaSyncPlusHalo: ImageView get() = binding.fsaSyncPlusHalo
    }

    /**
     * Adds no members of its own: it exposes exactly the shared set, each forwarded to the
     * generated binding.
     */
    class SyncOnboarding(val binding: SyncOnboardingScreenLayoutBinding) : SyncViewLayoutBinding() {
        override val root: View get() = binding.root
        override val constraint: ConstraintLayout get() = binding.constraint
        override val fsaAccountEmail: TextView get() = binding.fsaAccountEmail
        override val fsaAccountIconButton: CircularImageView get() = binding.fsaAccountIconButton
        override val fsaAccountName: TextView get() = binding.fsaAccountName
        override val fsaAccountSelector: ConstraintLayout get() = binding.fsaAccountSelector
        override val fsaArrow: ImageView get() = binding.fsaArrow
        override val fsaLottieMash: LottieAnimationView get() = binding.fsaLottieMash
        override val fsaSyncCenterAvatarIcon: CircularImageView get() = binding.fsaSyncCenterAvatarIcon
        override val fsaSyncClose: ImageView get() = binding.fsaSyncClose
        override val negativeButton: Button get() = binding.negativeButton
        override val positiveButton: Button get() = binding.positiveButton
        override val spaceBottom: View get() = binding.spaceBottom
        override val spaceTop: View get() = binding.spaceTop
        override val subtitle: TextView get() = binding.subtitle
        override val title: TextView get() = binding.title
    }
}
