package com.yandex.passport.internal.ui.bouncer.model

import android.content.Intent
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.badges.Badge

/** What the bouncer screens ask of the model, sent through BouncerWishSource. */
internal sealed interface BouncerWish {
    data object Back : BouncerWish
    data object Cancel : BouncerWish
    data class MasterSelected(val master: BouncerMasterAccount) : BouncerWish
    data class AddNewAccount(val data: CreateProfileData) : BouncerWish
    data class SelectAccount(val modernAccount: ModernAccount, val badges: List<Badge>) : BouncerWish
    data class OnFallbackResult(val resultCode: Int, val data: Intent?) : BouncerWish
    data class DeleteAccount(val modernAccount: ModernAccount) : BouncerWish
}
