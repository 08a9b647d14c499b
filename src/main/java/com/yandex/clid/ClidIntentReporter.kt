/*
 * Gathers several separate callbacks in one open class: the icon and HTML text for a book reader
 * infobar, a property delegate, a result transformer for music unlike requests, and a reducer that
 * rebuilds a navigation screen stack for each action. The reducer builds each new NavigationState
 * from a copied or filtered list instead of editing the old one. NavigateUpFrom is the exception,
 * because it changes the behaviour field of screens that the old state also holds. The companion
 * object holds static helpers that build a tab grid item and log a widget promo event.
 */
package com.yandex.clid

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.camera.core.LoggerApp
import androidx.core.view.invertAtNight
import androidx.lifecycle.viewmodel.CreationExtras
import com.galraro.logging.KLog
import com.google.crypto.tink.`Registry$$ExternalSyntheticBUOutline0`
import com.yandex.browser.tablist.view.grid.TabGridFolderItem
import com.yandex.browser.tablist.view.grid.TabGridItem
import com.yandex.browser.tablist.view.grid.TabGridTabItem
import com.yandex.browser.tabs.books.infobar.BookReaderInfoBarLayout
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`
import com.yandex.div.internal.viewpool.ViewPoolProfiler
import com.yandex.iot.media.control.music.data.MusicResponse
import com.yandex.iot.media.control.music.data.MusicRevision
import com.yandex.iot.media.control.music.requests.`UnlikeRequest$Params`
import com.yandex.iot.navigation.state.NavigationAction
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.navigation.state.NavigationState
import com.yandex.iot.network.BackendResult
import com.yandex.iot.network.BackendResultTransformer
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import org.zaldaren.compound.Reducer
import java.util.UUID
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class ClidIntentReporter :
    BookReaderInfoBarLayout,
    ViewPoolProfiler.Reporter,
    CreationExtras.Key<Any>,
    ReadOnlyProperty<Any?, Any>,
    BackendResultTransformer<Any?>,
    Reducer<NavigationState, NavigationAction> {

    override fun getIcon(): Int = R.drawable.bro_book_reader_infobar_icon

    /**
     * Compact HTML mode lets the string resource carry markup; the url argument is not used.
     */
    override fun getText(context: Context, url: String): CharSequence =
        Html.fromHtml(
            context.getString(R.string.bro_book_reader_infobar_message_text_neurobrowser),
            Html.FROM_HTML_MODE_COMPACT,
        )

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any = `Registry$$ExternalSyntheticBUOutline0`(27)

    /**
     * Any branch that empties the stack returns the default NavigationState() rather than one
     * built from an empty list.
     */
    override fun reduce(state: NavigationState, action: NavigationAction): NavigationState {
        val stack = state.stack
        return when (action) {
            is NavigationAction.NavigateTo -> {
                val screen = action.screen
                // Branches on the position of the behaviour enum. Ordinal 1 skips the push only
                // when the same screen is already on top, so pushing B onto A, B leaves A, B.
                // Ordinal 2 skips it when the screen is anywhere, so pushing A onto A, B also
                // leaves A, B.
                when (screen.behaviour.ordinal) {
                    0 -> NavigationState(stack + screen)
                    1 -> if (stack.isEmpty() || stack.last() != screen) NavigationState(stack + screen) else state
                    2 -> if (!stack.contains(screen)) NavigationState(stack + screen) else state
                    3, 4 -> when {
                        stack.isNotEmpty() && NavigationState::class.isInstance(stack.last()) -> state
                        stack.contains(screen) ->
                            NavigationState(stack.filter { !NavigationState::class.isInstance(stack.last()) } + screen)
                        else -> NavigationState(stack + screen)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Pops the top, then any one-shot screens under it, so A, B(one-shot), C becomes A.
            NavigationAction.Back -> {
                // Снимаем с вершины стека оставшиеся одноразовые экраны.
                val trimmed = stack.dropLast(1).dropLastWhile { it.behaviour == NavigationScreen.Behaviour.ONE_SHOT }
                NavigationState(trimmed).takeIf { trimmed.isNotEmpty() } ?: NavigationState()
            }
            NavigationAction.Reset -> NavigationState()
            is NavigationAction.NavigateUpFrom -> {
                // When the top screen is of the given class, going up works exactly like Back.
                if (stack.isNotEmpty() && action.screenClass.isInstance(stack.last())) {
                    val trimmed = stack.dropLast(1).dropLastWhile { it.behaviour == NavigationScreen.Behaviour.ONE_SHOT }
                    NavigationState(trimmed).takeIf { trimmed.isNotEmpty() } ?: NavigationState()
                } else {
                    // Otherwise each matching screen deeper in the stack is marked one-shot, so a
                    // later Back or Remove that reaches it drops it too. The mark is written on
                    // the screen objects themselves.
                    NavigationState(
                        stack.map { screen ->
                            if (action.screenClass.isInstance(screen)) {
                                screen.behaviour = NavigationScreen.Behaviour.ONE_SHOT
                            }
                            screen
                        }
                    )
                }
            }
            is NavigationAction.Remove -> {
                // Drops every screen of the class wherever it sits, then trims one-shot screens
                // left on top.
                val trimmed = stack
                    .filter { !action.screenClass.isInstance(it) }
                    .dropLastWhile { it.behaviour == NavigationScreen.Behaviour.ONE_SHOT }
                NavigationState(trimmed).takeIf { trimmed.isNotEmpty() } ?: NavigationState()
            }
        }
    }

    override fun reportEvent(event: HashMap<String, Any>) {}

    /**
     * An Ok result unwraps to the music revision in its response. An Error is logged at level 5
     * when logging is enabled and yields null. A null result falls to the else branch and throws.
     */
    override fun transformResult(params: Any?, result: BackendResult<*>?): Any? {
        // Any other params type fails here with ClassCastException.
        params as `UnlikeRequest$Params`
        return when (result) {
            is BackendResult.Ok -> (result.response as MusicResponse<*>).result as MusicRevision
            is BackendResult.Error -> {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, null, "Error: ${result.errorResponse}")
                }
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        /**
         * The last tab decides the item type. A folder item needs a folder id on that tab and at
         * least two tabs, so a lone tab with a folder id still becomes a plain tab item. An empty
         * list throws NoSuchElementException from last().
         */
        @JvmStatic
        fun createItem(tabs: ArrayList<TabHelper>): TabGridItem {
            val folderId: UUID? = tabs.last().mFolderId
            if (folderId != null && tabs.size != 1) {
                return TabGridFolderItem(tabs, folderId)
            }
            return TabGridTabItem(tabs.last())
        }

        @JvmStatic
        fun logWidgetPromoApi(method: String, success: Boolean, promoter: Int, errorCode: Int) {
            // The promoter number is turned into a name before it goes into the event, which is
            // sent through the reporter obtained under the key main.
            val params = mapOf(
                "method" to method,
                "promoter" to `DivAction$$ExternalSyntheticOutline0`.`name$6`(promoter),
                "success" to success,
                "error_code" to errorCode,
            )
            ReportManager.getReporter("main").logEvent("widget promo api", params)
        }
    }
}
