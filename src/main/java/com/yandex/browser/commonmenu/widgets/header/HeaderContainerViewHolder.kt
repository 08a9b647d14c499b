/*
 * Binds the menu header row. On construction it builds a HeaderWidget from the passed
 * collaborators, registers its listeners and renders once. updateHeaderWidget asks the model for a
 * fresh view model and keeps the previously shown description while the expand state is not -1. It
 * stores the result on the widget and then pushes the title, description, icon, settings buttons,
 * incognito logo and theme colours into the views. The observer and menuEventObserver fields are
 * handed to HeaderAttachStateListener, which adds them on window attach and removes them on
 * detach, so they must stay the same instances for the holder's lifetime.
 */
package com.yandex.browser.commonmenu.widgets.header

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.base.utils.VibratorExternalSyntheticLambda0
import com.yandex.browser.commonmenu.widgets.WidgetsController1
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.omnibarmenu.items.AbsItemViewHolder
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.omnibarmenu.sliding.adapter.SingleTimeMenuCollapseListener
import com.yandex.yazeka.R

import kotlin.Lazy

/**
 * ViewHolder заголовка меню.
 * Слушает изменения модели [MobileMenuHeaderWidgetModel] и обновляет
 * View-компоненты виджета.
 */
class HeaderContainerViewHolder(
    itemView: View,
    menuEventDispatcher: MenuEventDispatcher,
    val headerWidgetModel: MobileMenuHeaderWidgetModel,
    headerViewController: HeaderViewController,
    notificationsController: MenuFacade,
    menuThemeController: MenuThemeController,
    val menuExpandController: MenuExpandController,
    mapiClient: MapiClientImpl
) : AbsItemViewHolder(itemView) {

    /**
     * This is initialized before the init block runs, because Kotlin runs initializers in
     * declaration order, so the first updateHeaderWidget call can already read its views.
     */
    val headerWidget = HeaderWidget(
        itemView, headerWidgetModel, headerViewController, notificationsController, menuThemeController, mapiClient
    )
    val observer = VibratorExternalSyntheticLambda0(this, 26)
    val menuEventObserver = SingleTimeMenuCollapseListener(1, this, headerViewController)

    init {
        menuEventDispatcher.addObserver(menuEventObserver)
        menuThemeController.addThemeListener(WidgetsController1(this, 2))
        itemView.addOnAttachStateChangeListener(
            HeaderAttachStateListener(this, headerViewController, menuEventDispatcher, 0)
        )
        // Initial render, so the row shows model data before any observer fires.
        updateHeaderWidget()
    }

    fun updateHeaderWidget() {
        val updatedViewModel = headerWidgetModel.createViewModel()
        // A description stored on the widget by the previous render survives only while toState of
        // the expand step is not -1. Otherwise, or when there is no previous description, the new
        // model is used as is. Example: previous description "Synced" with state 1 gives a copy of
        // the new model carrying "Synced"; with state -1 the new model is used unchanged.
        val customDescription =
            (headerWidget.mWebContents as HeaderWidgetModelViewModel?)?.description?.takeIf {
                MenuExpandController.toState(menuExpandController.expandStep) != -1
            }
        val model = customDescription?.let { updatedViewModel.copy(description = it) } ?: updatedViewModel
        val description = model.description
        // Stored before the views are touched, so the next call treats this model as the previous
        // one.
        headerWidget.mWebContents = model

        // The widget's generic fields hold the view lookup and the theme controller, and each is
        // cast to the concrete view type it holds.
        val views = headerWidget.mFileUris as DialogInfoProvider
        val themeController = headerWidget.mUrl as MenuThemeController
        val titleView = views.dialogInfo as TextView
        val iconContainer = views.dialogsStorageV2 as View
        val iconView = views.backgroundDispatcher as ImageView
        val badgeView: View = views.infoUpdatedCallbacks as AppCompatTextView
        val descriptionView = views.dialogInfoStub as TextView
        themeController.updateMenuItemTitleColor(titleView)
        val actionButton = views.dialogInfoJob as ImageView
        themeController.updateIconColorFilter(actionButton)
        val bellButton = views.infoLoadedCallbacks as ImageView
        themeController.updateIconColorFilter(bellButton)
        val incognitoLogo = views.dialogUpdateObserver as ImageView
        themeController.updateIncognitoLogoView(incognitoLogo)

        val settingsViews = headerWidget.mFileContentType as MapiClientImpl
        val settingsSecondaryView = settingsViews.mapiResponseMapper
        val settingsButtonView = settingsViews.baseClient
        // When the settings button is shown, the secondary view copies the visibility of the view
        // in requestModifier instead of being forced visible; when it is hidden, both views go
        // GONE. Reading Lazy.value creates each view on first access.
        if (model.showSettingsButton) {
            ((settingsButtonView as Lazy<*>).value as View).visibility = View.VISIBLE
            ((settingsSecondaryView as Lazy<*>).value as View).visibility =
                ((settingsViews.requestModifier as Lazy<*>).value as View).visibility
        } else {
            ((settingsButtonView as Lazy<*>).value as View).visibility = View.GONE
            ((settingsSecondaryView as Lazy<*>).value as View).visibility = View.GONE
        }

        when (val iconType = model.iconType) {
            is `MenuHeaderIconType$Custom` -> {
                val drawable = iconType.drawable
                if (drawable != null) {
                    // A custom drawable wider than the icon view is scaled down with FIT_CENTER,
                    // and a narrower or equal one stays centred at its own size. Example: a 96px
                    // drawable in a 64px view gets FIT_CENTER. Before layout the width is 0, so
                    // any positive intrinsic width picks FIT_CENTER.
                    if (drawable.intrinsicWidth > iconView.width) {
                        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        iconView.scaleType = ImageView.ScaleType.CENTER
                    }
                }
                iconView.setImageDrawable(drawable)
                iconContainer.visibility = View.VISIBLE
                // Only a GradientDrawable background can take the themed stroke; any other
                // background is left unchanged.
                if (iconContainer.background is GradientDrawable) {
                    (iconContainer.background as GradientDrawable)
                        .setStroke(headerWidget.mSource, themeController.iconBorderColor)
                }
                iconView.background = (headerWidget.mCallback as Lazy<*>).value as Drawable
            }
            is `MenuHeaderIconType$Default` -> {
                // Default icons are tinted by the theme and shown without the bordered container
                // or an icon background.
                val drawable = iconType.drawable
                themeController.updateIconColorFilter(drawable)
                iconView.setImageDrawable(drawable)
                iconView.scaleType = ImageView.ScaleType.CENTER
                iconContainer.visibility = View.GONE
                iconView.background = null
            }
            else -> throw NoWhenBranchMatchedException()
        }

        (headerWidget.mTitle as HeaderViewController).updateDescView(descriptionView, themeController)
        (views.dialogInfo as TextView).text = model.title
        descriptionView.text = description
        // A blank description, including one of only whitespace, hides the view.
        descriptionView.visibility = if (description.isNotBlank()) View.VISIBLE else View.GONE
        (views.dialogsStorage as View).foreground = themeController.rippleDrawable
        actionButton.foreground = themeController.rippleDrawable
        bellButton.foreground = themeController.rippleDrawable
        if (model.shouldShowIncognitoLogo) {
            incognitoLogo.visibility = View.VISIBLE
        } else {
            incognitoLogo.visibility = View.GONE
        }
        // Every call resets the bell to its default image and a zero-count description, and hides
        // the badge; this method never shows a nonzero counter.
        bellButton.setImageResource(R.drawable.bro_common_menu_bell_default)
        bellButton.contentDescription =
            (headerWidget.mSingleImageUri as Context).getString(R.string.bell_counter_zero, 0)
        badgeView.visibility = View.GONE
    }
}
