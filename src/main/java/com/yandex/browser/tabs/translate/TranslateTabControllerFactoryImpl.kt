/*
 * Turns translation URIs into ready-made tab components. create rejects other URIs, then tags the
 * URI with a searchapp_from_source value picked from the transition bits or the load source. It
 * resolves the tab group, builds a translate tab state titled with a localized string, and packs
 * everything into startup params. createComponent resolves the lazy dependencies, wraps them with
 * the activity in an SDK context, and builds the component from two fields of the injected
 * builder. It dispatches lifecycle creation with the startup params before returning the
 * component.
 */
package com.yandex.browser.tabs.translate

import androidx.fragment.app.FragmentActivity
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.yatagan.Lazy
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl` as PdfViewerTabComponentImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.utils.ExternalOptional
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.searchplugin.translate.TranslateUtils
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies

class TranslateTabControllerFactoryImpl(
    activity: YandexBrowserMainActivity,
    val translateComponentDependencies: Lazy<Any>,
    activeTabGroupId: ActiveTabGroupController,
    val translateTabComponentBuilder: PayloadRetriever,
    val tabStatesFactory: TabStatesFactory
) {
    val activity: FragmentActivity = activity
    /**
     * The controller is kept under the ActiveTabGroupId type, and its value is read fresh on each
     * create call.
     */
    val activeTabGroupId: ActiveTabGroupId = activeTabGroupId

    fun create(params: LoadUriParams, args: TabArguments?): PdfViewerTabComponentImpl? {
        var uri = params.mTarget
        // A URI that fails this check gets null, and no state or component is built.
        if (!YPay.isTranslateUri(uri)) {
            return null
        }

        val transition = params.mTransitionType
        // The transition bit is checked before the source: with bit 0x8000 set, "serp" is written
        // even for a "link" source. Sources matching none of the lists below leave the URI
        // unchanged.
        if (transition and 0x8000 != 0) {
            uri = TranslateUtils.setUriParam(uri, "searchapp_from_source", "serp")
        } else {
            if ("longtap" == params.mSource || "link" == params.mSource) {
                uri = TranslateUtils.setUriParam(uri, "searchapp_from_source", "site")
            } else if ("omnibox.url.typed" == params.mSource
                    || "omnibox.history" == params.mSource
                    || "omnibox.url.suggest" == params.mSource
                    || "omnibox.alice.typed" == params.mSource
                    || "omnibox.suggest.alice_history" == params.mSource
                    || "omnibox.suggest.alice_suggest" == params.mSource
                    || "omnibox.suggest.awyt" == params.mSource) {
                uri = TranslateUtils.setUriParam(uri, "searchapp_from_source", "suggest")
            } else if ("open_url.external" == params.mSource) {
                uri = TranslateUtils.setUriParam(uri, "searchapp_from_source", "site_interceptor")
            }
        }

        // An explicit group on the params wins; the active group is used only when it is null.
        val tabGroupId = params.mTabGroupId ?: activeTabGroupId.value

        // The state is built from the already tagged URI, so it carries the source parameter.
        val tabState = tabStatesFactory.createTranslateState(
            uri.toString(),
            activity.getString(R.string.bro_settings_main_category_translator)
        )

        val startupParams = TranslateTabStartupParams(
            params,
            tabState,
            args,
            uri,
            false,
            tabGroupId
        )

        return createComponent(startupParams)
    }

    fun createComponent(startupParams: TranslateTabStartupParams): PdfViewerTabComponentImpl {
        // The cast throws ClassCastException if the lazy value has another type.
        val dependencies = translateComponentDependencies.get() as SearchAppTranslateComponentDependencies
        val emptyOptional = Optional.Empty

        // Both optional slots wrap the same empty Optional.
        val translateSdkContext = SdkComponentHolder2(
            dependencies,
            activity,
            ExternalOptional(emptyOptional),
            ExternalOptional(emptyOptional)
        )

        val builder = translateTabComponentBuilder
        // Both builder fields are cast to the generated component types, and a mismatch throws
        // ClassCastException.
        val result = PdfViewerTabComponentImpl(
            builder.vinsDirectiveKind as YazekaBrowserMainActivityComponentImpl,
            builder.logger as `Yatagan$YazekaAppMainApplicationComponent`,
            translateSdkContext
        )
        // Creation is dispatched before returning, so callers receive a component already started
        // with these params.
        result.cacheTabLifecycleImpl().dispatchOnCreate(startupParams)
        return result
    }
}
