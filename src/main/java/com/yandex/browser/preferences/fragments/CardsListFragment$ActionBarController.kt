package com.yandex.browser.preferences.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.config.Config
import com.yandex.browser.passman.cardman.cardlist.CardsActionBarController
import com.yandex.browser.passman.cardman.cardlist.CardsListNavigation
import com.yandex.browser.passman.cardman.detailview.CardDetailViewModel
import com.yandex.yazeka.R
import org.chromium.chrome.browser.autofill.PersonalDataManager

/**
 * The cards list's action bar when the personal data manager is off: the add-card menu item and
 * the title. Moved, bodies unchanged, out of com.yandex.alice.storage.DialogCache (kind 29).
 */
class `CardsListFragment$ActionBarController`(
    private val dialogItems: AppCompatActivity,
    private val pages: CardsListNavigation,
) : CardsActionBarController {

    override fun initMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bro_cards_list_menu, menu)
        Config.isBrowser()
    }

    override fun onFragmentViewCreated() {}

    override fun onFragmentViewDestroyed() {}

    override fun onMenuItemClicked(item: MenuItem): Boolean {
        // Returning false leaves other menu items to other handlers.
        if (item.getItemId() != R.id.bro_actionbar_add_credit_card) {
            return false
        }
        pages.let { navigation ->
            navigation.mCardDetailViewModel.value?.let {
                val model = it as CardDetailViewModel
                model.mCreditCard = PersonalDataManager.CreditCard()
                model.mIsStandaloneEditMode = false
                navigation.mPreferencesNavigator.onItemSelected(model)
            }
        }
        return true
    }

    override fun setTitle(title: String) {
        dialogItems.run { supportActionBar?.setTitle(title) }
    }
}
