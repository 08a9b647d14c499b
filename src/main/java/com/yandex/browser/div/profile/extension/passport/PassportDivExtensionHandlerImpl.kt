/*
 * Keeps Div profile elements in step with the signed-in account. bindView fills matching text,
 * image and border views from currentAccount and adds them to lists, and it registers DivState
 * views with a ViewBindingsInExtension for each indicator group. beforeBindView switches a
 * DivState to its computed state before it is bound. While the activity is resumed, account
 * changes reach passportInfoObserver and morda data changes reach mordaUpdateListener. Both call
 * onStateChanged, which redraws every registered view and switches every registered Div2View to
 * the state derived from currentAccount. A dark theme change redraws only the plus images.
 */
package com.yandex.browser.div.profile.extension.passport

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.div.ViewBindingsInExtension
import com.yandex.browser.div.profile.DivProfileLiveDataUpdateListener
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivContainer
import com.yandex.div2.DivImage
import com.yandex.div2.DivState
import com.yandex.div2.DivText
import com.yandex.images.ImageManagerImpl
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import org.json.JSONObject
import ru.yandex.searchplugin.morda.MordaComponentProvider
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider
import ru.yandex.searchplugin.morda.`Yatagan$MordaComponent`

/**
 * The Lazy<*> dependencies are cast to concrete types where they are used: ImageManagerImpl,
 * PassportAccountInfoProxy and PassportAccountAvatarPlaceholderProvider.
 */
class PassportDivExtensionHandlerImpl(
    activity: YandexBrowserMainActivity,
    val imageManager: Lazy<*>,
    val passportAccountInfoProxy: Lazy<*>,
    commonPreferences: CommonPreferencesWrapperImpl,
    mordaComponentProvider: YandexSearchMordaComponentProvider,
    val darkTheme: DarkTheme,
    val avatarPlaceholderProvider: Lazy<*>
) : DefaultLifecycleObserver, DivExtensionHandler {

    companion object {
        @JvmStatic
        fun onStateChanged(bindings: ViewBindingsInExtension, state: String) {
            for (view in bindings.divStateBindings.keys.toList()) {
                updateState(bindings.divBindings[view], state, bindings.divStateBindings[view])
            }
        }

        @JvmStatic
        fun updateState(view: Div2View?, state: String, map: Map<String, List<DivStatePath>?>?) {
            view ?: return
            val stateBinding = map ?: return
            val divStatePaths = stateBinding[state]?.filter { !view.isInState(it) }
            if (!divStatePaths.isNullOrEmpty()) {
                view.switchToMultipleStates(divStatePaths)
            }
        }
    }

    val mordaComponentProvider: MordaComponentProvider = mordaComponentProvider

    /**
     * Each group gets the state names its payload may declare. They must match the strings chosen
     * in beforeBindView and onStateChanged, or no paths are found.
     */
    val viewBindings =
        ViewBindingsInExtension(listOf("logged_in_states", "logged_out_states", "pending"))
    val kidIndicatorBindings =
        ViewBindingsInExtension(listOf("visible", "hidden"))
    val plusIndicatorBindings =
        ViewBindingsInExtension(listOf("adult", "child", "hidden"))
    val offlineIndicatorBindings =
        ViewBindingsInExtension(listOf("visible", "hidden"))

    /**
     * Null means logged out. It is written only by passportInfoObserver and read by every update
     * method.
     */
    var currentAccount: DivPassportAccountInfo? = null

    /**
     * Views are added in bindView and removed in unbindView, and onStateChanged redraws every view
     * still in these lists.
     */
    val divNameBindings = ArrayList<TextView>()
    val divEmailBindings = ArrayList<TextView>()
    val divImageBindings = ArrayList<ImageView>()
    val divBorderBindings = ArrayList<View>()
    val divPlusBindings = ArrayList<ImageView>()
    /**
     * Holds the params of the most recently bound passport_plus_image extension and is shared by
     * all plus views. While it is null, updatePlus passes an empty string as the image URL.
     */
    var plusImgUrls: JSONObject? = null

    /**
     * Registered as a passive listener in onResume and removed in onPause. Any morda data update
     * triggers a full refresh.
     */
    val mordaUpdateListener = object : DivProfileLiveDataUpdateListener {
        override fun onUpdate() {
            onStateChanged()
        }
    }

    /**
     * Stores the new account before refreshing, because every update method reads currentAccount.
     */
    val passportInfoObserver = Observer<DivPassportAccountInfo?> { accountInfo ->
        currentAccount = accountInfo
        onStateChanged()
    }

    val subscribeOnMordaUpdates: (`Yatagan$MordaComponent`) -> Unit = { mordaComponent ->
        mordaComponent.cacheMordaDataController().addPassiveListener(mordaUpdateListener)
    }

    /**
     * The lifecycle observer makes onResume and onPause start and stop both subscriptions. Only
     * the plus images depend on the theme, since their image key starts with "dark" or "light".
     */
    init {
        activity.lifecycle.addObserver(this)
        darkTheme.addObserver {
            for (view in divPlusBindings) {
                updatePlus(view)
            }
        }
    }

    /**
     * Each known state extension on a DivState maps to a binding group and a state name; anything
     * else yields nulls and is skipped. The account state follows an order of checks: no account
     * gives "logged_out_states", the is_update_required preference gives "pending", and otherwise
     * it is "logged_in_states". parsePayloadStates turns the params into state-to-paths entries
     * for updateState.
     */
    override fun beforeBindView(view: Div2View, parent: View, div: DivBase) {
        val extensions = div.extensions ?: return
        for (extension in extensions) {
            val params = extension.params ?: continue
            val stateBinding = when {
                div is DivState && extension.id == "passport_account_states" -> {
                    Pair(
                        viewBindings,
                        if (currentAccount == null) "logged_out_states" else if (CommonPreferences.getBoolean("is_update_required", false)) "pending" else "logged_in_states"
                    )
                }
                div is DivState && extension.id == "kid_indicator_states" -> {
                    Pair(
                        kidIndicatorBindings,
                        if (currentAccount?.isChild == true) "visible" else "hidden"
                    )
                }
                div is DivState && extension.id == "plus_indicator_states" -> {
                    Pair(
                        plusIndicatorBindings,
                        when {
                            currentAccount?.isChild == true -> "child"
                            currentAccount?.hasPlus == true -> "adult"
                            else -> "hidden"
                        }
                    )
                }
                div is DivState && extension.id == "offline_indicator_states" -> {
                    Pair(
                        offlineIndicatorBindings,
                        if (currentAccount?.isOffline == true) "visible" else "hidden"
                    )
                }
                else -> Pair(null, null)
            }
            val stateBindings = stateBinding.first ?: continue
            val state = stateBinding.second ?: continue
            updateState(view, state, stateBindings.parsePayloadStates(params))
        }
    }

    /**
     * Each matching view is filled right away and then registered for later refreshes. DivState
     * views go through the group's bindView so the static onStateChanged can find them. The sync
     * state image is set once and never registered, so refreshes leave it alone.
     */
    override fun bindView(view: Div2View, resolver: ExpressionResolver, parent: View, div: DivBase) {
        val extensions = div.extensions ?: return
        for (extension in extensions) {
            when {
                div is DivText && parent is TextView -> {
                    when (extension.id) {
                        "passport_account_display_name" -> {
                            parent.text = currentAccount?.displayName
                            divNameBindings.add(parent)
                        }
                        "passport_account_email" -> {
                            updateSubtitle(parent)
                            divEmailBindings.add(parent)
                        }
                    }
                }
                div is DivImage && parent is ImageView -> {
                    when (extension.id) {
                        "passport_account_image" -> {
                            updateImage(parent)
                            divImageBindings.add(parent)
                        }
                        "profile_login_sync_state_image" -> {
                            parent.setImageResource(R.drawable.profile_login_user_info_offline_cloud)
                        }
                        "passport_plus_image" -> {
                            // Overwritten by every plus image bound, so the params of the most
                            // recent binding apply to all registered plus views.
                            plusImgUrls = extension.params
                            updatePlus(parent)
                            divPlusBindings.add(parent)
                        }
                    }
                }
                div is DivContainer && extension.id == "passport_account_border" -> {
                    updateImageBorder(parent)
                    divBorderBindings.add(parent)
                }
                div is DivState && extension.id == "passport_account_states" -> {
                    extension.params?.let { viewBindings.bindView(view, parent, it) }
                }
                div is DivState && extension.id == "kid_indicator_states" -> {
                    extension.params?.let { kidIndicatorBindings.bindView(view, parent, it) }
                }
                div is DivState && extension.id == "plus_indicator_states" -> {
                    extension.params?.let { plusIndicatorBindings.bindView(view, parent, it) }
                }
                div is DivState && extension.id == "offline_indicator_states" -> {
                    extension.params?.let { offlineIndicatorBindings.bindView(view, parent, it) }
                }
            }
        }
    }

    /**
     * True when any extension id fits the div type, for example a DivText with
     * "passport_account_email". A div with no extensions gives false.
     */
    override fun matches(div: DivBase): Boolean = div.extensions?.any {
        when (div) {
            is DivText -> it.id == "passport_account_display_name" || it.id == "passport_account_email"
            is DivContainer -> it.id == "passport_account_border"
            is DivImage -> it.id == "passport_account_image" || it.id == "passport_plus_image" || it.id == "profile_login_sync_state_image"
            is DivState -> it.id == "passport_account_states" || it.id == "kid_indicator_states" || it.id == "plus_indicator_states" || it.id == "offline_indicator_states"
            else -> false
        }
    } ?: false

    override fun unbindView(view: Div2View, parent: View, div: DivBase) {
        // A Div2View whose id is NO_ID returns here, so nothing is removed from any list or group.
        if (view.id == View.NO_ID) return
        val extensions = div.extensions ?: return
        for (extension in extensions) {
            when {
                div is DivText && parent is TextView -> {
                    when (extension.id) {
                        "passport_account_display_name" -> divNameBindings.remove(parent)
                        "passport_account_email" -> divEmailBindings.remove(parent)
                    }
                }
                div is DivImage && parent is ImageView -> {
                    when (extension.id) {
                        "passport_account_image" -> divImageBindings.remove(parent)
                        "passport_account_border" -> divBorderBindings.remove(parent)
                        "passport_plus_image" -> {
                            divPlusBindings.remove(parent)
                            // This clears the URLs shared by all plus views, including any that
                            // are still registered.
                            plusImgUrls = null
                        }
                    }
                }
                div is DivContainer && extension.id == "passport_account_border" -> {
                    divBorderBindings.remove(parent)
                }
                div is DivState && extension.id == "passport_account_states" -> {
                    extension.params?.let { viewBindings.unbindView(parent, it) }
                }
                div is DivState && extension.id == "kid_indicator_states" -> {
                    extension.params?.let { kidIndicatorBindings.unbindView(parent, it) }
                }
                div is DivState && extension.id == "plus_indicator_states" -> {
                    extension.params?.let { plusIndicatorBindings.unbindView(parent, it) }
                }
                div is DivState && extension.id == "offline_indicator_states" -> {
                    extension.params?.let { offlineIndicatorBindings.unbindView(parent, it) }
                }
            }
        }
    }

    /**
     * Stops both subscriptions. currentAccount keeps its last value until the next resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        (passportAccountInfoProxy.get() as PassportAccountInfoProxy).removeObserver(passportInfoObserver)
        mordaComponentProvider.mordaComponent.cacheMordaDataController().removeListener(mordaUpdateListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        (passportAccountInfoProxy.get() as PassportAccountInfoProxy).observeForever(passportInfoObserver)
        // Calls the observer directly with the proxy's current value, so the views are refreshed
        // as soon as the activity resumes.
        passportInfoObserver.onChanged((passportAccountInfoProxy.get() as PassportAccountInfoProxy).value)
        subscribeOnMordaUpdates(mordaComponentProvider.mordaComponent)
    }

    /**
     * Redraws the registered views first and then switches the state groups. It uses the same
     * state rules as beforeBindView, so a view bound before an update ends up in the same state as
     * one refreshed after it.
     */
    fun onStateChanged() {
        for (view in divNameBindings) {
            view.text = currentAccount?.displayName
        }
        for (view in divEmailBindings) {
            updateSubtitle(view)
        }
        for (view in divImageBindings) {
            updateImage(view)
        }
        for (view in divBorderBindings) {
            updateImageBorder(view)
        }
        for (view in divPlusBindings) {
            updatePlus(view)
        }
        val state = if (currentAccount == null) "logged_out_states" else if (CommonPreferences.getBoolean("is_update_required", false)) "pending" else "logged_in_states"
        onStateChanged(viewBindings, state)

        val kidIndicatorState = if (currentAccount?.isChild == true) "visible" else "hidden"
        onStateChanged(kidIndicatorBindings, kidIndicatorState)

        val plusIndicatorState = when {
            currentAccount?.isChild == true -> "child"
            currentAccount?.hasPlus == true -> "adult"
            else -> "hidden"
        }
        onStateChanged(plusIndicatorBindings, plusIndicatorState)

        val offlineIndicatorState = if (currentAccount?.isOffline == true) "visible" else "hidden"
        onStateChanged(offlineIndicatorBindings, offlineIndicatorState)
    }

    fun updateImage(view: ImageView) {
        (imageManager.get() as ImageManagerImpl).cancelExistingRequest(view)
        view.setImageDrawable(currentAccount?.avatar
                ?: (avatarPlaceholderProvider.get() as PassportAccountAvatarPlaceholderProvider).defaultPlaceholder)
        view.background = null
    }

    fun updateImageBorder(view: View) {
        // The border width is in dp: 0 with no account or for a child, 6 with Plus, and 3
        // otherwise. When the width is 0, the view is hidden with GONE.
        val borderWidth = when {
            currentAccount == null -> 0
            currentAccount?.isChild == true -> 0
            currentAccount?.hasPlus == true || currentAccount?.isChild == true -> 6
            else -> 3
        }
        if (borderWidth > 0) {
            val params = view.layoutParams as ViewGroup.LayoutParams
            // The size is 32 dp plus the border on both sides: 44 dp for Plus and 38 dp otherwise.
            // applyDimension converts this with the screen density, so at density 2.0, 44 dp
            // becomes 88 px.
            val sizeDp = 32 + 2 * borderWidth
            val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (sizeDp).toFloat(),
                    view.context.resources.displayMetrics).toInt()
            params.width = sizePx
            params.height = sizePx
            view.layoutParams = params
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun updatePlus(view: ImageView) {
        val account = currentAccount
        (imageManager.get() as ImageManagerImpl).cancelExistingRequest(view)
        if (account != null && (account.hasPlus || account.isChild)) {
            val manager = imageManager.get() as ImageManagerImpl
            // Image key: "dark"/"light" with optional "_plus" and "_kid" suffixes
            val imageName = StringBuilder()
            if (darkTheme.isEnabled) {
                imageName.append("dark")
            } else {
                imageName.append("light")
            }
            if (account.hasPlus) {
                imageName.append("_plus")
            }
            if (account.isChild) {
                imageName.append("_kid")
            }
            // The key is built from theme, Plus and child flags, for example "dark_plus_kid" for a
            // Plus child in dark theme. JSONObject.optString returns an empty string when the key
            // is missing.
            val creator = manager.createNetImage(plusImgUrls?.optString(imageName.toString()) ?: "")
            // The local placeholder follows the same flag combinations and is set before intoImpl
            // starts the load.
            creator.mNetImage.mPlaceholderResId = when {
                account.hasPlus && account.isChild -> R.drawable.child_plus_wide
                account.hasPlus -> R.drawable.adult_plus
                account.isChild -> R.drawable.child_light_wide
                else -> {
                    assert(false)
                    0
                }
            }
            creator.intoImpl(view, null)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun updateSubtitle(view: TextView) {
        view.text = currentAccount?.subtitle
        // The subtitle is drawn in accent red while the account is expired, and in the quaternary
        // text color otherwise.
        view.setTextColor(view.context.getColorStateList(if (currentAccount?.isExpired == true) R.color.color_accent_red else R.color.color_text_and_icon_quaternary))
    }
}
