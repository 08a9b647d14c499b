/*
 * Describes the screen the bouncer shows as one value: loading, error, account list, sloth flow,
 * the older login screens, challenge, wrong account, waiting for connection or choosing a master.
 * An exhaustive when over the sealed interface must handle every subtype.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.challenge.ChallengeWebCase
import com.yandex.passport.internal.ui.domik.DomikExternalAuthRequest
import com.yandex.passport.sloth.ui.SlothUiInteractor

/** What the bouncer shows now; BouncerRendererContent draws one screen for each kind. */
internal sealed interface BouncerUiState {
    data class Loading(@JvmField val canGoBack: Boolean, val showBackground: Boolean) : BouncerUiState

    data class Error(val tag: String, val description: String?) : BouncerUiState

    /**
     * The accounts come as RoundaboutAccount entries, the same list type that BouncerParameters
     * holds.
     */
    data class Roundabout(@JvmField val loginProperties: LoginProperties, val accounts: List<RoundaboutAccount>) : BouncerUiState

    data class Sloth(val interactor: SlothUiInteractor) : BouncerUiState

    /** The older login screens, started for what the bouncer itself doesn't handle. */
    data class Fallback(
        @JvmField val properties: LoginProperties,
        @JvmField val canGoBack: Boolean,
        @JvmField val masterAccounts: List<ModernAccount> = emptyList(),
        @JvmField val selectedAccount: ModernAccount?,
        @JvmField val isRelogin: Boolean,
        @JvmField val isAccountChangeAllowed: Boolean,
        @JvmField val externalAuthRequest: DomikExternalAuthRequest? = null,
        @JvmField val forceNative: Boolean = false,
    ) : BouncerUiState

    data class Challenge(val webCase: ChallengeWebCase) : BouncerUiState

    data object WrongAccount : BouncerUiState

    /**
     * Holds the same interactor type as Sloth, plus whether the close button is hidden. The
     * property's name keeps its capital L.
     */
    data class WaitConnection(val interactor: SlothUiInteractor, val hideCLoseButton: Boolean) : BouncerUiState

    /**
     * Each master is a BouncerMasterAccount, which holds only a uid.
     */
    data class ChooseMaster(
        @JvmField val masterAccounts: List<BouncerMasterAccount>,
        @JvmField val createMasterEnterPhoneNumberOption: Boolean,
    ) : BouncerUiState
}
