/*
 * Holds eleven captured values and a classId, and invoke reads the captures differently in each
 * branch. With classId 0 the input is an analytics ParamsBuilder, and the captures are written as
 * ten nullable string parameters plus a data map. Any other classId treats the input as a
 * LazyListScope and builds a screen list: the info, factory, static and data prompt items, one
 * item per sync data entry, optional searchapp and delete profile sections gated by State
 * booleans, and finally a delete account item. The captures must match the casts of the selected
 * branch, or invoke throws ClassCastException.
 */
package com.yandex.smartcam.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.ViewModelProvider

import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenItems8
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda3
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda4
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda5
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda6
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda7
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.deleteSectionFirstItem
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.deleteSectionSecondItem
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.searchappStaticItem
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp.ProfileLoginSearchappScreenViewModel
import com.yandex.iot.qr_multiple.ui.ui.components.QrCodeListItems2
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.xplat.common.KromiseLambda0

// Shared body of several lambdas; classId selects which one runs.
class `LogsProviderImpl$$ExternalSyntheticLambda26`(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val seventh: Any?,
  val eighth: Any?,
  val ninth: Any?,
  val tenth: Any?,
  val eleventh: Any?,
  val classId: Int
) : (Any?) -> Any? {
  /**
   * Needed for the cast of eleventh to Map<String, Any>?, whose type arguments cannot be checked
   * at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(input: Any?): Any? {
    when (classId) {
      0 -> {
        // These casts use nullable types, so a null capture passes through and is handed to param
        // as null.
        val cbirId = first as String?
        val markerId = second as String?
        val title = third as String?
        val detectorType = fourth as String?
        val detectorClass = fifth as String?
        val type = sixth as String?
        val subtype = seventh as String?
        val controlId = eighth as String?
        val action = ninth as String?
        val logInfo = tenth as String?
        val data = eleventh as Map<String, Any>?
        val builder = input as Analytics.ParamsBuilder
        // Keys here are camelCase, unlike the snake_case keys used by LogsProviderImpl.
        builder.param(cbirId, "cbirId")
        builder.param(markerId, "markerId")
        builder.param(title, "title")
        builder.param(detectorType, "detectorType")
        builder.param(detectorClass, "detectorClass")
        builder.param(type, "type")
        builder.param(subtype, "subtype")
        builder.param(controlId, "controlId")
        builder.param(action, "action")
        builder.param(logInfo, "logInfo")
        builder.param(data, "data")
        return Unit
      }
      else -> {
        // Branch for every classId other than 0; a capture of the wrong type fails on its cast
        // here, before any item is added.
        val infoViewModel = first as ProfileLoginInfoViewModel
        val factory = second as ViewModelProvider.Factory
        val dataPromptViewModel = third as ProfileLoginDataPromptViewModel
        val syncDataItems = fourth as State<*>
        val syncDataViewModel = fifth as ProfileLoginSyncDataViewModel
        val searchappVisible = sixth as State<*>
        val searchappViewModel = seventh as ProfileLoginSearchappScreenViewModel
        val deleteProfileVisible = eighth as State<*>
        val deleteProfileViewModel = ninth as ProfileLoginDeleteProfileViewModel
        val deleteAccountViewModel = tenth as ProfileLoginDeleteYandexAccountViewModel
        val deleteAccountState = eleventh as State<*>
        val scope = input as LazyListScope
        val infoContent = ProfileLoginBrowserScreenLambda3(infoViewModel, 1)
        // Each item wraps its content in composableLambdaInstance with its own fixed integer key
        // and true as the second argument; items appear in the list in the order they are added.
        scope.item(content = composableLambdaInstance(1476408974, true, infoContent) as @Composable LazyItemScope.() -> Unit)
        val factoryContent = ProfileLoginBrowserScreenLambda4(factory, 1)
        scope.item(content = composableLambdaInstance(-281782267, true, factoryContent) as @Composable LazyItemScope.() -> Unit)
        scope.item(content = searchappStaticItem)
        val dataPromptContent = ProfileLoginBrowserScreenLambda5(dataPromptViewModel, 1)
        scope.item(content = composableLambdaInstance(776531847, true, dataPromptContent) as @Composable LazyItemScope.() -> Unit)
        // The sync data list is read once, when this builder runs; size sets how many items are
        // emitted, itemType gives a content type per index, and the null key leaves items keyed by
        // position. For example three entries yield three items between the data prompt and the
        // searchapp item.
        val items = syncDataItems.value as List<*>
        val size = items.size
        val itemType = QrCodeListItems2(items, 9)
        val itemBody = ProfileLoginBrowserScreenItems8(items, syncDataViewModel, 1)
        val itemContent = composableLambdaInstance(-632812321, true, itemBody) as @Composable LazyItemScope.(Int) -> Unit
        scope.items(size, null, itemType, itemContent)
        // The State value is cast to Boolean; when it is false the searchapp item is skipped and
        // the later items move up.
        if (searchappVisible.value as Boolean) {
          val searchappContent = KromiseLambda0(searchappViewModel, 11)
          scope.item(content = composableLambdaInstance(202221865, true, searchappContent) as @Composable LazyItemScope.() -> Unit)
        }
        // Delete profile adds three items together: two static ones and one bound to
        // deleteProfileViewModel.
        if (deleteProfileVisible.value as Boolean) {
          scope.item(content = deleteSectionFirstItem)
          scope.item(content = deleteSectionSecondItem)
          val deleteProfileContent = ProfileLoginBrowserScreenLambda6(deleteProfileViewModel, 1)
          scope.item(content = composableLambdaInstance(-707008232, true, deleteProfileContent) as @Composable LazyItemScope.() -> Unit)
        }
        // The delete account item is always added, last; its State is passed to the content rather
        // than read here.
        val deleteAccountContent = ProfileLoginBrowserScreenLambda7(deleteAccountViewModel, deleteAccountState, 1)
        scope.item(content = composableLambdaInstance(-841794744, true, deleteAccountContent) as @Composable LazyItemScope.() -> Unit)
        return Unit
      }
    }
  }
}
