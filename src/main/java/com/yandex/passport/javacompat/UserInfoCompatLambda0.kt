/*
 * Runs one of many unrelated single-argument functions, chosen by the constructor's classId. Each
 * branch casts its argument to the type that branch expects, then either returns a value derived
 * from it or changes it in place and returns Unit. The branches read badge text, set JSON builder
 * flags, take enum names, set up adapter view holders, set margins in pixels from display density,
 * copy MVI state and map account types to strings. The only state is the immutable classId, so one
 * instance can be invoked any number of times.
 */
package com.yandex.passport.javacompat

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.lifecycle.viewmodel.CreationExtras
import com.evraro.size.metrics
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackAdapterDelegatesLambda20
import com.yandex.pay.base.presentation.features.payment.adapter.BoxAdapterDelegatesLambda16
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.network.request.`Request$Configuration`
import com.yandex.passport.internal.badges.Badge
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.sloth.command.data.SlothAccountType
import kotlinx.serialization.json.JsonBuilder

// Shared function object; classId selects which behaviour invoke() runs.
class UserInfoCompatLambda0(val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any classId without its own branch, including negative values, falls through to the else
        // branch.
        return when (classId) {
            1 -> {
                // Branches 1, 2 and 3 behave identically, each returning the badge's localized
                // string.
                val badge: Badge = p1 as Badge
                badge.localizedString()
            }

            0 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            18 -> {
                // Branches 18 and 17 return the enum constant's declared name, for example a
                // constant named CARD yields "CARD".
                val data: PayEvent.PaymentType = p1 as PayEvent.PaymentType
                data.name
            }

            17 -> {
                val data: PayEvent.PaymentMethod = p1 as PayEvent.PaymentMethod
                data.name
            }

            28 -> {
                // Branches 28, 27 and 25 only check the argument's type, throwing
                // ClassCastException for anything else, and do nothing more.
                p1 as AdapterDelegateViewBindingViewHolder<*, *>
                Unit
            }

            2 -> {
                val badge: Badge = p1 as Badge
                badge.localizedString()
            }

            16 -> {
                val cards: UserCard = p1 as UserCard
                cards.yaBankData.isPlus
            }

            27 -> {
                p1 as AdapterDelegateViewBindingViewHolder<*, *>
                Unit
            }

            3 -> {
                val badge: Badge = p1 as Badge
                badge.localizedString()
            }

            26 -> {
                p1 as AdapterDelegateViewBindingViewHolder<*, *>
                // The bind callback receives the holder itself together with selector 1.
                p1.bind(BoxAdapterDelegatesLambda16(p1, 1))
                Unit
            }

            4 -> {
                p1 as CreationExtras
                // The CreationExtras argument is only type-checked; every dependency of the view
                // model comes from the process-global component.
                val component = DaggerWrapper.getPassportProcessGlobalComponent()
                LogoutBottomsheetViewModel(
                    component.getAccountsRetriever(),
                    component.getMemberAccountRepository(),
                    component.getProperties(),
                    component.getFlagRepository()
                )
            }

            25 -> {
                p1 as AdapterDelegateViewBindingViewHolder<*, *>
                Unit
            }

            5 -> {
                val item: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                item.heading()
            }

            24 -> {
                p1 as AdapterDelegateViewBindingViewHolder<*, YpayItemContactListScreenAddBinding>
                // The whole row root is the click target, and it is also reported to accessibility
                // services as a Button.
                p1.binding.root.setOnClickListener(CashbackAdapterDelegatesLambda20(p1, 1))
                p1.binding.root.setAccessibilityNodeClass(Button::class.java)
                Unit
            }

            6 -> {
                // This converts 24 dp to pixels and truncates the result, for example density 2.75
                // gives 66 px for both horizontal margins.
                val dp24: Int = (24 * metrics.density).toInt()
                p1 as LinearLayout.LayoutParams
                p1.run {
                    leftMargin = dp24
                    rightMargin = dp24
                }
            }

            23 -> {
                p1 as WebResourceRequest
                // Returns false for every request, whatever its URL.
                false
            }

            7 -> {
                // Adjusts the view's current params in place; a fallback instance is not attached to the view.
                val layoutParams = (p1 as ImageView).layoutParams
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // At density 3 this sets a 12 px end margin and a 3 px top margin.
                params.marginEnd = (4 * metrics.density).toInt()
                params.topMargin = (1 * metrics.density).toInt()
                Unit
            }

            22 -> {
                p1 as String
                null
            }

            8 -> {
                val itemView = p1 as View
                // If the view has no margin params, a new match-parent by wrap-content instance is
                // created here.
                val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.bottomMargin = (2 * metrics.density).toInt()
                // Unlike branch 7, this writes the params back to the view, so the new bottom
                // margin applies even when the fallback instance was used.
                itemView.layoutParams = params
                Unit
            }

            21 -> {
                p1 as StateContext<NetworkSnackbarState?>
                // The state must not be null, or the non-null assertion throws; branches 21 and 20
                // differ only in the isExpanded value of the copy.
                p1.state!!.copy(isExpanded = false)
            }

            20 -> {
                p1 as StateContext<NetworkSnackbarState?>
                p1.state!!.copy(isExpanded = true)
            }

            9 -> {
                p1 as AuthTrack
                Unit
            }

            10 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            11 -> {
                p1 as JsonBuilder
                p1.ignoreUnknownKeys = true
                p1.allowStructuredMapKeys = true
            }

            12 -> {
                val pair: Pair<*, *> = p1 as Pair<*, *>
                // A null second value becomes an empty string, so ("a", null) becomes ("a", ""),
                // and a non-null value goes through toString.
                val second: String = pair.second?.toString() ?: ""
                pair.first to second
            }

            13 -> {
                val stringPair: Pair<*, *> = p1 as Pair<*, *>
                // The second value must be a CharSequence; isBlank is true for "" and for
                // whitespace-only text such as "  ".
                val filterValue: CharSequence = stringPair.second as CharSequence
                filterValue.isBlank()
            }

            14 -> {
                val entry: Map.Entry<*, *> = p1 as Map.Entry<*, *>
                entry.key to entry.value
            }

            15 -> {
                p1 as SlothAccountType
                // The when covers every listed constant, so each account type maps to exactly one
                // lowercase string.
                when (p1) {
                    SlothAccountType.PORTAL -> "yandex"
                    SlothAccountType.LITE -> "lite"
                    SlothAccountType.SOCIAL -> "social"
                    SlothAccountType.PDD -> "pdd"
                    SlothAccountType.PHONISH -> "phone"
                    SlothAccountType.MAILISH -> "mail"
                    SlothAccountType.MUSIC_PHONISH -> "music_phonish"
                    SlothAccountType.CHILDISH -> "children"
                    SlothAccountType.UNDEFINED -> "undefined"
                }
            }

            19 -> {
                val requestConfig: `Request$Configuration` = p1 as `Request$Configuration`
                // Changes the configuration object in place so that it does not use
                // authentication.
                requestConfig.useAuth = false
                Unit
            }

            else -> {
                p1 as StateContext<EditContactUiState>
                // Used for every classId not matched above; it returns a copy of the current state
                // with saving marked as successful.
                p1.state.copy(savingState = EditContactUiState.SavingState.Success)
            }
        }
    }
}
