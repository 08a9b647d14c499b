package com.yandex.passport.internal.ui.social.gimap

import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.stash.StashCell
import org.json.JSONException
import org.json.JSONObject

/**
 * GimapAuthInteraction's callback for a signed-in Gimap account: stashes the track's settings and
 * posts the account to [gimapViewModel]. Moved, body unchanged, out of com.yandex.div.DivSizeTrait
 * (kind 20).
 */
class `BaseGimapViewModel$AuthCallback`(@JvmField val gimapViewModel: GimapViewModel) {

    @Throws(JSONException::class)
    fun onAccountAuthorized(modernAccount: ModernAccount, gimapTrack: GimapTrack) {
        val viewModel = gimapViewModel
        val smtpSettings: GimapServerSettings = gimapTrack.smtpSettings
        val imapSettings: GimapServerSettings = gimapTrack.imapSettings
        val updater: AccountsUpdater = viewModel.accountsUpdater
        val email: String? = gimapTrack.email
        val tpl: String? = if (email != null && imapSettings.isFull() && smtpSettings.isFull()) {
            val json = JSONObject()
            json.put("email", email)
            json.put("imapSettings", imapSettings.toJson())
            json.put("smtpSettings", smtpSettings.toJson())
            json.put(
                "environment", gimapTrack.environment.integer
            )
            json.toString()
        } else {
            null
        }
        updater.updateStash(modernAccount, StashCell.GIMAP_TRACK to tpl)
        viewModel.resultData.postValue(modernAccount)
    }
}
