/*
 * Implements a one-argument function whose behaviour depends on classId. When classId is 0, it
 * writes ten stored values into an Analytics.ParamsBuilder under fixed names. Any other value
 * fills a LazyListScope with the items of a profile login screen. The ten slots arg0..arg9 hold
 * different things in each branch, and each branch casts them to its own types in its own order. A
 * caller must fill the slots in that order, or the casts throw ClassCastException when invoke
 * runs. Both branches return Unit.
 */
package com.yandex.smartcam.analytics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.`NavHostKt$NavHost$14`

import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda3
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda4
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda5
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda6
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenLambda7
import com.yandex.browser.profile.login.impl.internal.screen.browser.ProfileLoginBrowserScreenInlinedItems8
import com.yandex.browser.profile.login.impl.internal.screen.browser._lambda_832403708
import com.yandex.browser.profile.login.impl.internal.screen.browser._lambda_984720057
import com.yandex.browser.profile.login.impl.internal.screen.browser.lambda1929363590
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginBrowserScreenViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.iot.qr_multiple.ui.ui.components.QrCodeListInlinedItems2
import com.yandex.smartcamera.multiplatform.analytics.Analytics

/**
 * Stores its ten arguments untyped; only the casts in invoke for the chosen classId decide which
 * types they must have.
 */
class LogsProviderImplLambda35(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * p1 is the receiver handed in by the caller: a ParamsBuilder when classId is 0, and a
     * LazyListScope otherwise. Passing the wrong one throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        // Only 0 is matched exactly; every other classId, including negative ones, takes the list
        // branch.
        when (classId) {
            0 -> {
                // The nine string slots are cast to nullable types, so null values pass the casts
                // and reach param unchanged.
                val cbirId = arg0 as String?
                val markerId = arg1 as String?
                val type = arg2 as String?
                val subtype = arg3 as String?
                val title = arg4 as String?
                val detectorType = arg5 as String?
                val detectorClass = arg6 as String?
                val logInfo = arg7 as String?
                val view = arg8 as String?
                val data = arg9
                // param takes the value first and the key second; each key below is the name its
                // value is recorded under.
                val params = p1 as Analytics.ParamsBuilder
                params.param(cbirId, "cbirId")
                params.param(markerId, "markerId")
                params.param(type, "type")
                params.param(subtype, "subtype")
                params.param(title, "title")
                params.param(detectorType, "detectorType")
                params.param(detectorClass, "detectorClass")
                params.param(logInfo, "logInfo")
                params.param(view, "view")
                // data keeps the untyped value from arg9 with no cast, so any object can be handed
                // to param here.
                params.param(data, "data")
                return Unit
            }
            else -> {
                // These casts are to non-null types, so a null in any of arg0..arg9 makes this
                // branch throw before any item is added.
                val profileLoginInfoViewModel = arg0 as ProfileLoginInfoViewModel
                val viewModelFactory = arg1 as ViewModelProvider.Factory
                val profilesState = arg2 as State<*>
                val browserScreenViewModel = arg3 as ProfileLoginBrowserScreenViewModel
                val dataPromptViewModel = arg4 as ProfileLoginDataPromptViewModel
                val syncItemsState = arg5 as State<*>
                val syncDataViewModel = arg6 as ProfileLoginSyncDataViewModel
                val profileLoginDeleteProfileViewModel = arg7 as ProfileLoginDeleteProfileViewModel
                val profileLoginDeleteYandexAccountViewModel = arg8 as ProfileLoginDeleteYandexAccountViewModel
                val accounts = arg9 as State<*>
                // Each item or items call appends to the list, so the order of the calls below is
                // the top-to-bottom order of the screen.
                val scope = p1 as LazyListScope
                scope.item(
                    content = ComposableLambdaImpl(
                        key = -5807668,
                        tracked = true,
                        block = ProfileLoginBrowserScreenLambda3(
                            profileLoginInfoViewModel,
                            0,
                        ),
                    ),
                )
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 2081679939,
                        tracked = true,
                        block = ProfileLoginBrowserScreenLambda4(
                            viewModelFactory,
                            0,
                        ),
                    ),
                )
                // The state is read once, while the list content is built. The row count is fixed
                // to the size of this snapshot, and a value that is not a List makes the cast
                // fail. An empty list adds no rows.
                val profiles = profilesState.value as List<*>
                // With key = null, LazyListScope identifies each row by its position, so rows are
                // matched by index rather than by profile.
                scope.items(
                    count = profiles.size,
                    key = null,
                    contentType = QrCodeListInlinedItems2(
                        profiles,
                        7,
                    ),
                    itemContent = ComposableLambdaImpl(
                        key = -632812321,
                        tracked = true,
                        block = `NavHostKt$NavHost$14`(
                            2,
                            profiles,
                            browserScreenViewModel,
                        ),
                    ),
                )
                // Prebuilt content with no captured values, placed between the profile rows and
                // the data prompt item.
                scope.item(
                    content = _lambda_832403708,
                )
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 548479941,
                        tracked = true,
                        block = ProfileLoginBrowserScreenLambda5(
                            dataPromptViewModel,
                            0,
                        ),
                    ),
                )
                // Same pattern as the profiles: the sync items list is taken from its state at
                // build time, and its size becomes the row count.
                val syncItems = syncItemsState.value as List<*>
                scope.items(
                    count = syncItems.size,
                    key = null,
                    contentType = QrCodeListInlinedItems2(
                        syncItems,
                        8,
                    ),
                    itemContent = ComposableLambdaImpl(
                        key = -632812321,
                        tracked = true,
                        block = ProfileLoginBrowserScreenInlinedItems8(
                            syncItems,
                            syncDataViewModel,
                            0,
                        ),
                    ),
                )
                // Two prebuilt items with no captured values follow the sync rows, in this order.
                scope.item(content = lambda1929363590)
                scope.item(content = _lambda_984720057)
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 396163592,
                        tracked = true,
                        block = ProfileLoginBrowserScreenLambda6(
                            profileLoginDeleteProfileViewModel,
                            0,
                        ),
                    ),
                )
                // The last item receives the accounts State itself, not its value, so reading it
                // is left to that item's content.
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 1777047241,
                        tracked = true,
                        block = ProfileLoginBrowserScreenLambda7(
                            profileLoginDeleteYandexAccountViewModel,
                            accounts,
                            0,
                        ),
                    ),
                )
                return Unit
            }
        }
    }
}
