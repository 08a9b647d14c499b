/*
 * Returns a value chosen by kind, and target must be of the matching type or the cast throws. Kind
 * 0 returns the Omnibox presenter's performBackKeyPress result, or false when there is no
 * presenter. Kind 1 returns the style controller's computeStyle. Any other kind wraps defultStyle
 * in a new MutableLiveData.
 */
package com.yandex.suggest.omnibox

import androidx.lifecycle.MutableLiveData
import com.yandex.suggest.mvp.RichViewPresenter

class OmniboxBackPressSupplier(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val omnibox = target as Omnibox
                val basePresenter = omnibox.mOmniboxMvpView.mPresenter
                return if (basePresenter != null) (basePresenter as RichViewPresenter).performBackKeyPress() else false
            }
            1 -> {
                val controller = target as BaseOmniboxActionButtonStyleController
                return controller.computeStyle()
            }
            else -> {
                val controller = target as BaseOmniboxActionButtonStyleController
                return MutableLiveData(controller.defultStyle)
            }
        }
    }
}
