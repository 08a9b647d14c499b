/*
 * Packs several four-argument callbacks into one class: classId picks the body, and
 * capturedElementsMap is the single captured object, cast to the type that body needs. Two bodies
 * build a card-field analytics event from four strings and report it. One binds a
 * SupportSQLiteQuery to a framework query and returns a cursor. The rest read WindowInsetsCompat
 * from arg1 and push inset sizes into a view, controller or event. A wrong classId or argument
 * type shows up only as a ClassCastException when invoked.
 */
package com.yandex.payment.sdk.di.modules

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import com.yandex.browser.content.TexturedRenderView
import com.yandex.payment.sdk.core.impl.nspk.BankAppsProvider
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetResultsViewHolder
import com.yandex.smartcamera.onboarding.education.EducationOnboardingController
import com.yandex.smartcamera.search2.analytics.events.EventSearchResultsLoaded
import com.yandex.smartcamera.search2.freeze.view.PreviewViewController
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView

/** Several four-argument lambdas sharing one class; [classId] selects the body. */
class XFlagsModuleLambda0(
  @JvmField val capturedElementsMap: Any?,
  @JvmField val classId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
    when (classId) {
      0 ->  {
        val reporterHolder = capturedElementsMap as SharedStateHolder
        val first = arg0 as String
        val second = arg1 as String
        // The strings are reordered: invoke("a", "b", "c", "d") calls performRequest("a", "c",
        // "b", "d"). The event goes to the Analytics held as third in the holder.
        val event: EventusEvent = CardField.performRequest(first, arg2 as String, second, arg3 as String)
        (reporterHolder.third as Analytics).reportEvent(event)
        return Unit
      }
      1 ->  {
        val query = capturedElementsMap as SupportSQLiteQuery
        val driver = arg1 as SQLiteCursorDriver
        val editTable = arg2 as String?
        val sqliteQuery = arg3 as SQLiteQuery
        // Arguments must be bound into the query before the cursor is built, since the cursor
        // reads the same SQLiteQuery; arg0 is not used.
        query.bindTo(FrameworkSQLiteProgram(sqliteQuery))
        return SQLiteCursor(driver, editTable, sqliteQuery)
      }
      // Kind 2 (the chat list's delete-swipe icon composable) is cut: no file creates it and it
      // uses a class (UtilsLambda6) and a DeleteChatIcon form that no file holds.
      // This matches branch 0, except that the reporter comes from BankAppsProvider.
      3 ->  {
        val provider = capturedElementsMap as BankAppsProvider
        val first = arg0 as String
        val second = arg1 as String
        val event: EventusEvent = CardField.performRequest(first, arg2 as String, second, arg3 as String)
        (provider.eventReporter as Analytics).reportEvent(event)
        return Unit
      }
      // Kind 4 (the centering controller's bottom inset) moved to com.yandex.smartcam.view.CenteringInsetsListener; no file creates it here.
      5 ->  {
        val holder = capturedElementsMap as BaseBottomSheetResultsViewHolder
        val insetsCompat = arg1 as WindowInsetsCompat
        // The top inset becomes the sheet's expanded offset, and the bottom one is stored before
        // the half-expanded ratio is recomputed.
        val systemInsets = insetsCompat.getInsets(519)
        holder.bsBehavior.setExpandedOffset(systemInsets.top)
        holder.insetBottom = systemInsets.bottom
        holder.updateHalfExpandedRatio()
        return Unit
      }
      6 ->  {
        val view = capturedElementsMap as TexturedRenderView
        val insetsCompat = arg1 as WindowInsetsCompat
        val systemInsets = insetsCompat.getInsets(519)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The margin sums both insets, so top 24 and bottom 48 give 72. Assigning layoutParams
        // back makes the view take the new margin.
        params.bottomMargin = systemInsets.top + systemInsets.bottom
        view.layoutParams = params
        return Unit
      }
      7 ->  {
        val controller = capturedElementsMap as EducationOnboardingController
        val insetsCompat = arg1 as WindowInsetsCompat
        // Padding is turned on only when the bottom inset is exactly zero; any positive bottom
        // inset turns it off.
        controller.applyNavBarPadding = insetsCompat.getInsets(519).bottom == 0
        return Unit
      }
      8 ->  {
        val loaded = capturedElementsMap as EventSearchResultsLoaded
        val insetsCompat = arg1 as WindowInsetsCompat
        val systemInsets = insetsCompat.getInsets(519)
        // blindType receives the sum of the top and bottom insets, like the margin in branch 6.
        loaded.blindType = systemInsets.top + systemInsets.bottom
        return Unit
      }
      // Kind 9 (the results wrapper's bottom inset) is cut: no file creates it and it reads a
      // view member that WebViewResultsView does not hold.
      10 ->  {
        val contentView = capturedElementsMap as BroWebViewWebContentView
        val insetsCompat = arg1 as WindowInsetsCompat
        // This branch asks for a different inset mask from the others and uses only its bottom
        // value.
        val navigationInsets = insetsCompat.getInsets(2)
        // The margin goes on the web view's own view, not on the content view that was captured.
        val webView = contentView.webViewImpl.asView()
        val params = webView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationInsets.bottom
        webView.layoutParams = params
        return Unit
      }
      else ->  {
        // Every classId not matched above, including gaps and negative values, lands here.
        val controller = capturedElementsMap as PreviewViewController
        val insetsCompat = arg1 as WindowInsetsCompat
        val systemInsets = insetsCompat.getInsets(519)
        // Example: an action bar of 56 and a top inset of 24 give 80, and an offsetBottom of 10
        // and a bottom inset of 48 give 58. The left and right offsets stay as they were.
        controller.totalOffsetTop = controller.actionBarHeight + systemInsets.top
        controller.totalOffsetBottom = controller.offsetBottom + systemInsets.bottom
        val scalableLayout = controller.freezePreviewViewHolder.scalableLayout
        val totalOffsetTop = controller.totalOffsetTop
        val totalOffsetBottom = controller.totalOffsetBottom
        scalableLayout.setOffsets(scalableLayout.offsetLeft, totalOffsetTop, scalableLayout.offsetRight,
            totalOffsetBottom)
        return Unit
      }
    }
  }
}
