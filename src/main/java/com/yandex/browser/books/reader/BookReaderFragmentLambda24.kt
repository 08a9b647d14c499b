/*
 * Wires up views right after a ViewStub inflates, choosing by the classId given with the owner: a
 * reader tutorial overlay, a personal data adding menu, or a close-unused-tabs promo list. The
 * owner is cast to the type that id expects, so a mismatched pair throws when the stub inflates.
 * For the tutorial, child views are looked up in a fixed order and the first one missing is
 * reported by resource name; when all are found they are bound, themed from the reader model and,
 * in facelift mode, given other bottom margins. The other two branches attach click listeners and
 * icons, or append preference rows to the inflated view.
 */
package com.yandex.browser.books.reader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataAddingPopup
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.books.data.db.BookDaoImplLambda4
import com.yandex.browser.books.databinding.LibraryBannerBinding
import com.yandex.browser.books.theme.ThemeableReaderTooltips
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataAddingPopupClickListener
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.browser.tabs.closeunused.CloseUnusedTabsPromoPopup
import com.yandex.util.Icons
import com.yandex.yazeka.R
import yads.BindingErrorsLambda0

/**
 * owner holds the object the chosen branch needs: id 0 expects the reader fragment, 1 the personal
 * data popup, and any other id the promo popup.
 */
public class BookReaderFragmentLambda24(
    @JvmField public val owner: Any?,
    @JvmField public val classId: Int
) : ViewStub.OnInflateListener {
  /**
   * ViewStub calls this once it has replaced itself with the inflated layout, which arrives here
   * as view.
   */
  public override fun onInflate(stub: ViewStub, view: View): Unit {
    when (classId) {
      0 -> {
        val fragment: BookReaderFragment = owner as BookReaderFragment
        // A tap anywhere on the tutorial root goes to the fragment's tutorial click listener.
        view.setOnClickListener(`BookReaderFragment$TutorialClickListener`(fragment))
        // The settings tooltip text depends on whether the reader model reports vocalization
        // enabled.
        val helpText: String = fragment.getString(when (fragment.model.isVocalizationEnabled) {
          true -> R.string.bro_book_reader_settings_with_vocalization_tooltip_text
          else -> R.string.bro_book_reader_settings_tooltip_text_2
        })
        // Id of the child view looked up last; reported when it is missing
        var missingId: Int = R.id.books_tooltip
        // Leaving the block early keeps missingId at the view not found; for example, if
        // next_page_tooltip is absent, the lookups stop there and its name is reported.
        run bind@{
          val booksTooltip: TextView = Icons.findChildViewById(R.id.books_tooltip, view) as TextView? ?: return@bind
          missingId = R.id.books_tooltip_arrow
          val booksTooltipArrow: ImageView = Icons.findChildViewById(R.id.books_tooltip_arrow, view) as ImageView? ?: return@bind
          missingId = R.id.next_page_tooltip
          val nextPageTooltip: TextView = Icons.findChildViewById(R.id.next_page_tooltip, view) as TextView? ?: return@bind
          missingId = R.id.next_page_tooltip_arrow
          val nextPageTooltipArrow: ImageView = Icons.findChildViewById(R.id.next_page_tooltip_arrow, view) as ImageView? ?: return@bind
          missingId = R.id.next_page_tooltip_background
          val nextPageTooltipBackground: View = Icons.findChildViewById(R.id.next_page_tooltip_background, view) ?: return@bind
          missingId = R.id.previous_page_tooltip
          val previousPageTooltip: TextView = Icons.findChildViewById(R.id.previous_page_tooltip, view) as TextView? ?: return@bind
          missingId = R.id.previous_page_tooltip_arrow
          val previousPageTooltipArrow: ImageView = Icons.findChildViewById(R.id.previous_page_tooltip_arrow, view) as ImageView? ?: return@bind
          missingId = R.id.previous_page_tooltip_background
          val previousPageTooltipBackground: View = Icons.findChildViewById(R.id.previous_page_tooltip_background, view) ?: return@bind
          missingId = R.id.settings_tooltip
          val settingsTooltip: TextView = Icons.findChildViewById(R.id.settings_tooltip, view) as TextView? ?: return@bind
          missingId = R.id.settings_tooltip_arrow
          val settingsTooltipArrow: ImageView = Icons.findChildViewById(R.id.settings_tooltip_arrow, view) as ImageView? ?: return@bind
          missingId = R.id.settings_tooltip_background
          val settingsTooltipBackground: View = Icons.findChildViewById(R.id.settings_tooltip_background, view) ?: return@bind
          missingId = R.id.tutorial_background
          val tutorialBackground: View = Icons.findChildViewById(R.id.tutorial_background, view) ?: return@bind
          // The root is cast to ConstraintLayout, so another root type throws here even after
          // every child was found.
          val binding: LibraryBannerBinding = LibraryBannerBinding((view as ConstraintLayout),booksTooltip,booksTooltipArrow,nextPageTooltip,nextPageTooltipArrow,
              nextPageTooltipBackground,previousPageTooltip,previousPageTooltipArrow,previousPageTooltipBackground,settingsTooltip,settingsTooltipArrow,
              settingsTooltipBackground,tutorialBackground)
          settingsTooltip.setText(helpText)
          // The helper gets four texts and four arrows in the same order, but only three
          // backgrounds, since no background is looked up for the books tooltip.
          val tooltips: ThemeableReaderTooltips = ThemeableReaderTooltips(listOf(booksTooltip,previousPageTooltip,settingsTooltip,nextPageTooltip),listOf(booksTooltipArrow,previousPageTooltipArrow,settingsTooltipArrow,nextPageTooltipArrow),
              listOf(previousPageTooltipBackground,nextPageTooltipBackground,settingsTooltipBackground))
          // The theme observer gets the tooltips and the binding and is bound to the view
          // lifecycle owner, so it follows the inflated views' lifetime rather than the
          // fragment's.
          fragment.model.theme.observe(fragment.getViewLifecycleOwner(),
              `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(BookDaoImplLambda4(10, tooltips, binding), 4))
          // In facelift mode the settings tooltip and its background take bottom margins from
          // facelift dimensions; a view whose layout params carry no margins is left untouched.
          if (fragment.delegates.isFacelift) {
            val tooltipBottomMargin: Int = fragment.getResources()
                .getDimensionPixelSize(R.dimen.tutorial_settings_tooltip_bottom_margin_facelift)
            val backgroundBottomMargin: Int = fragment.getResources()
                .getDimensionPixelSize(R.dimen.tutorial_settings_tooltip_background_bottom_margin_facelift)
            val tooltipParams: ViewGroup.MarginLayoutParams? = settingsTooltip.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (tooltipParams != null) {
              tooltipParams.bottomMargin = tooltipBottomMargin
              // The params are set again so the changed margin takes effect in the next layout.
              settingsTooltip.setLayoutParams(tooltipParams)
            }
            val backgroundParams: ViewGroup.MarginLayoutParams? = settingsTooltipBackground.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (backgroundParams != null) {
              backgroundParams.bottomMargin = backgroundBottomMargin
              settingsTooltipBackground.setLayoutParams(backgroundParams)
              return
            }
          }
          return
        }
        // Reached only when a lookup returned null; missingId names that view in the message.
        BindingErrorsLambda0.missingView("Missing required view with ID: " + view.getResources().getResourceName(missingId))
        return
      }
      1 -> {
        val editor: PersonalDataAddingPopup = owner as PersonalDataAddingPopup
        val contentView: View = view
        // The non-null casts throw if a lookup gives null or a view that is not a TextView.
        val addPasswordButton: TextView = ViewUtils.findViewById(R.id.bro_personal_data_menu_add_password,contentView) as TextView
        val addCreditCardButton: TextView = ViewUtils.findViewById(R.id.bro_personal_data_menu_add_credit_card,contentView) as TextView
        val addInfoButton: TextView = ViewUtils.findViewById(R.id.bro_personal_data_menu_add_info,contentView) as TextView
        // Listener ids split the clicks: 0 for the popup background, then 1, 2 and 3 for the
        // password, credit card and info buttons, all handled by the same popup.
        contentView.setOnClickListener(PersonalDataAddingPopupClickListener(editor, 0))
        addPasswordButton.setOnClickListener(PersonalDataAddingPopupClickListener(editor, 1))
        // Each icon is set on the left side only, at its intrinsic size.
        addPasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bro_personal_data_key_icon_small, 0, 0, 0)
        // Only the password button is stored on the popup.
        editor.addPasswordButton = addPasswordButton
        addCreditCardButton.setOnClickListener(PersonalDataAddingPopupClickListener(editor, 2))
        addCreditCardButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bro_personal_data_credit_card_icon_small, 0, 0, 0)
        addInfoButton.setOnClickListener(PersonalDataAddingPopupClickListener(editor, 3))
        addInfoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.personal_data_info_icon_small, 0, 0, 0)
      }
      else -> {
        val closeUnusedTabsPromoPopup: CloseUnusedTabsPromoPopup = owner as CloseUnusedTabsPromoPopup
        val contentView: View = view
        // Rows are added only when the inflated view can hold children; otherwise this branch does
        // nothing.
        if (contentView is ViewGroup) {
          val activity: Activity = closeUnusedTabsPromoPopup.activity
          val radioButtonsPadding: Int = activity.getResources().getDimensionPixelSize(R.dimen.app_preferences_radiobutton_small_padding_end)
          // Each preference builds its row with the content view as parent, and rows are appended
          // in the order returned; the padding read from resources is handed to
          // createRadioButtons.
          for (radioBtn in HtmlUtilsApp.createRadioButtons(activity, closeUnusedTabsPromoPopup.preferencesManager.get() as PreferencesManager, radioButtonsPadding)) {
            contentView.addView((radioBtn as RadioButtonPreference).getView(contentView))
          }
        }
      }
    }
  }
}
