package ru.yandex.searchplugin.dialog.ui.choosemodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.DialogModelTypeStore
import com.yandex.alice.alicepro.AliceProRouter
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogViewController

/**
 * What the dialog model picker works with: the toolbar shows [ChooseAliceModelBottomSheet] in
 * [fragmentManager], and the "choose_model" fragment result applies the picked model to the
 * dialog fragment's arguments and to [dialogModelTypeStore].
 */
class ChooseAliceModelViewController(
    val activity: BroAliceActivity,
    val fragmentManager: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val alicePreferences: DefaultAlicePreferences,
    val accountInfoProvider: AccountInfoProvider,
    val trialStateInfoHolder: Optional<Alice2TrialStateInfoHolder>,
    val authRequestDialogViewController: Optional<AliceV2AuthRequestDialogViewController>,
    val aliceProRouter: AliceProRouter,
    val dialogModelTypeProvider: DialogModelTypeProvider,
    val dialogModelTypeStore: DialogModelTypeStore,
    val dialogModelTypeArgsBuilder: DialogModelTypeArgsBuilder,
    val dialogLogger: AliceDialogLogger,
) {
    /** The open picker, kept until its result arrives or it is dismissed for another flow. */
    var bottomSheet: ChooseAliceModelBottomSheet? = null

    /** The dialog fragment whose launch arguments carry the chosen model type. */
    class DialogModelTypeArgsBuilder(@JvmField val dialogArgsBuilder: Fragment)
}
