/*
 * Builds a floating button bar for the Yazeka suggest screen from a ViewStub and keeps its
 * visibility and colours in step with chat state, tab profile and theme. The constructor inflates
 * the stub and wires the back, incognito and gift buttons to the passed listeners. onShow then
 * decides whether the bar and the gift button are shown, and updateTheme restyles everything when
 * the chosen theme changes. The last applied theme is cached in currentTheme, so repeated
 * updateTheme calls with the same theme do no work. Every view reference is nullable, and each
 * step is skipped when its view was not found.
 */
package ru.yandex.searchplugin.navigation.suggest.fabs.yazeka

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.navigation.suggest.fabs.FabsOverlayController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero.YazekaZeroZeroSuggestStateHolder

internal class YazekaFabsOverlayController(
    private val darkTheme: DarkTheme,
    private val tabProfile: TabProfile,
    private val suggestScreenTypeHelper: SuggestScreenTypeHelper,
    private val newChatStateHolder: Optional<YazekaNewChatStateHolder>,
    private val zeroZeroSuggestStateHolder: Optional<YazekaZeroZeroSuggestStateHolder>,
    stub: ViewStub,
    backClickListener: View.OnClickListener,
    incognitoClickListener: View.OnClickListener,
    giftClickListener: View.OnClickListener
) : FabsOverlayController {

    /**
     * Last theme applied by updateTheme; it is null until the first call, so the first call always
     * restyles.
     */
    private var currentTheme: `YazekaFabTheme$Dark`? = null

    /**
     * Inflating here means a ViewStub can back only one controller, because ViewStub.inflate
     * replaces the stub in its parent and a second inflate fails. If the inflated root is not a
     * LinearLayout, rootView is null and every button below is null too.
     */
    private val rootView: LinearLayout? = with(stub) {
        setLayoutResource(R.layout.suggest_view_ssdk_yazeka_fabs)
        inflate() as? LinearLayout
    }

    private val backButton: ImageView? = rootView?.findViewById<ImageView?>(R.id.suggest_yazeka_fab_back)?.apply {
        setOnClickListener(AsmOnClick.wrapClickListener(backClickListener))
    }

    private val incognitoButton: ImageView? = rootView?.findViewById<ImageView?>(R.id.suggest_yazeka_fab_incognito)?.apply {
        setOnClickListener(AsmOnClick.wrapClickListener(incognitoClickListener))
        // Incognito button visibility is fixed at construction from the feature flag; neither
        // onShow nor updateTheme changes it.
        visibility = if (Features.YAZEKA_INCOGNITO.isEnabled) View.VISIBLE else View.GONE
    }

    private val giftButton: ImageView? = rootView?.findViewById<ImageView?>(R.id.suggest_yazeka_fab_gift)?.apply {
        setOnClickListener(AsmOnClick.wrapClickListener(giftClickListener))
    }

    override fun onShow() {
        rootView?.apply {
            // The bar is hidden only on a Chat screen that is not a new chat. For example, a Chat
            // screen with isNewChat false gives GONE, while any other screen type, or a new chat,
            // gives VISIBLE. An absent new-chat holder counts as not a new chat.
            visibility = if (newChatStateHolder.orNull()?.isNewChat == true ||
                suggestScreenTypeHelper.current !is YazekaSuggestScreenType.Chat) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        giftButton?.apply {
            // The holder is resolved before its persisted "shown" flag is read.
            zeroZeroSuggestStateHolder.get()
            // The gift button hides once the preference flag is set, and in incognito tabs.
            visibility = if (CommonPreferences.getBoolean("yazeka_zero_zero_suggest_shown", false) || tabProfile.isIncognito) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun updateTheme() {
        // Incognito takes precedence over the dark-theme setting, so an incognito tab gets
        // INSTANCE_1 even when dark theme is off.
        val theme = when {
            tabProfile.isIncognito -> `YazekaFabTheme$Dark`.INSTANCE_1
            darkTheme.isEnabled -> `YazekaFabTheme$Dark`.INSTANCE
            else -> `YazekaFabTheme$Dark`.INSTANCE_2
        }

        // When the theme is unchanged the method returns here, so the gift visibility refresh and
        // the restyling below are skipped too.
        if (currentTheme == theme) {
            return
        }
        currentTheme = theme

        rootView?.apply {
            setBackgroundResource(
                when (theme) {
                    // Both INSTANCE and INSTANCE_1 use the dark background; only INSTANCE_2 falls
                    // through to the light one.
                    `YazekaFabTheme$Dark`.INSTANCE, `YazekaFabTheme$Dark`.INSTANCE_1 -> R.color.color_background_primary_dark
                    else -> R.color.color_background_primary_light
                }
            )
        }

        giftButton?.apply {
            // The holder is resolved before its persisted "shown" flag is read.
            zeroZeroSuggestStateHolder.get()
            visibility = if (CommonPreferences.getBoolean("yazeka_zero_zero_suggest_shown", false) || tabProfile.isIncognito) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The label lets the when inside the incognito button block compare the theme object
        // rather than the ImageView receiver. currentTheme was just assigned, so this block always
        // runs.
        currentTheme?.apply theme@{
            backButton?.apply {
                context?.let {
                    setColorFilter(ContextCompat.getColor(it, iconColorRes))
                    setBackgroundResource(backButtonBackgroundDrawableRes)
                }
            }

            incognitoButton?.apply {
                context?.let {
                    setColorFilter(ContextCompat.getColor(it, iconColorRes))
                    setBackgroundResource(
                        when (this@theme) {
                            // The incognito button background is chosen per theme here (dark, red
                            // for INSTANCE_1, default for INSTANCE_2), unlike the back button,
                            // which takes its background from the theme object.
                            `YazekaFabTheme$Dark`.INSTANCE -> R.drawable.suggest_yazeka_button_background_dark
                            `YazekaFabTheme$Dark`.INSTANCE_1 -> R.drawable.suggest_yazeka_button_background_red
                            else -> R.drawable.suggest_yazeka_button_background
                        }
                    )
                }
            }

            giftButton?.apply {
                // The gift button reuses the back button's background and gets no colour filter.
                setBackgroundResource(backButtonBackgroundDrawableRes)
            }
        }
    }
}
