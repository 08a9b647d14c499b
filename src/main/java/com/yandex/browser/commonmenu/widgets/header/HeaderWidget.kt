package com.yandex.browser.commonmenu.widgets.header

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewGroupKtApp
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.base.utils.`Vibrator$$ExternalSyntheticLambda0`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.yazeka.R

/**
 * The menu header widget: the model, controllers and views that [HeaderContainerViewHolder] fills
 * and [HeaderMenuClickListener] and [HeaderMenuAction] act on. The fields keep the names their
 * readers use: mWindow is the header model, mTitle the view controller, mText the menu facade,
 * mUrl the theme controller, mFileContentType the settings views, mFileUris the header's views,
 * mSingleImageUri the context, mSource the icon border width, mCallback the icon background and
 * mWebContents the last shown view model.
 */
class HeaderWidget(
    view: View,
    model: MobileMenuHeaderWidgetModel,
    headerController: HeaderViewController,
    menuFacade: MenuFacade,
    themeController: MenuThemeController,
    mapiClient: MapiClientImpl,
) {
    @JvmField val mWindow: MobileMenuHeaderWidgetModel = model
    @JvmField val mTitle: HeaderViewController = headerController
    @JvmField val mText: MenuFacade = menuFacade
    @JvmField val mUrl: MenuThemeController = themeController
    @JvmField val mFileContentType: MapiClientImpl = mapiClient
    @JvmField val mFileUris: DialogInfoProvider
    @JvmField val mSingleImageUri: Context
    @JvmField val mSource: Int
    @JvmField val mCallback: Lazy<Any?>
    @JvmField var mWebContents: Any? = null

    init {
        val provider = DialogInfoProvider(6, view)
        (provider.dialogInfoJob as ImageView).setOnClickListener(HeaderMenuClickListener(this, 0))
        val infoLoadedCallbacks: View = provider.infoLoadedCallbacks as ImageView
        // Each click listener gets a distinct index (0 to 3), which is how the callback tells the
        // views apart.
        infoLoadedCallbacks.setOnClickListener(HeaderMenuClickListener(this, 1))
        val compat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
        infoLoadedCallbacks.setNewAccessibilityAction(R.string.bro_menu_bell_info, compat)
        val dialogsStorage = provider.dialogsStorage as View
        dialogsStorage.setOnClickListener(HeaderMenuClickListener(this, 2))
        dialogsStorage.setNewAccessibilityAction(R.string.bro_menu_reviews_info, compat)
        (provider.dialogUpdateObserver as ImageView)
            .setOnClickListener(HeaderMenuClickListener(this, 3))
        (provider.dialogInfoStub as TextView).setAccessibilityDelegateButtonClassName(false)
        mFileUris = provider
        val context = view.context
        mSingleImageUri = context
        mSource = ViewGroupKtApp.convertDpToPixels(context, 1).toInt()
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race across
        // threads.
        mCallback = lazy(LazyThreadSafetyMode.NONE, `Vibrator$$ExternalSyntheticLambda0`(this, 27))
    }
}
