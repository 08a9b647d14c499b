/*
 * Builds tab load parameters for four cases chosen by mClassId: a voice search from a
 * SpeechController and query text (0), another provider's params placed in a forced folder (1), a
 * Uri held in a Ref.ObjectRef for the Yandex button (2), and ready LoadUriParams (any other id).
 * Each branch casts the two untyped fields differently, so the three-argument constructor must get
 * values whose types match the id, or the casts throw. getFakeLoadUriParams skips the clid,
 * query-source and folder work that getLoadUriParams does.
 */
package com.yandex.browser.speech

import android.net.Uri
import com.yandex.browser.LoadUriParamsProvider
import com.yandex.browser.activator.ActivationFolderInfo
import com.yandex.browser.lib.ntp.bro.sentry.panels.yandexbutton.phone.YandexPageOpener
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.folder.FolderParams.ForceCreate
import com.yandex.browser.utils.replaceClid
import kotlin.jvm.internal.Ref

class SpeechControllerParamsProvider : LoadUriParamsProvider {
    constructor(classId: Int, query: Any?, loadUriParamsProvider: Any?) {
        mClassId = classId
        mQuery = query
        mLoadUriParamsProvider = loadUriParamsProvider
    }

    /**
     * Voice-search case: id 0, with the query text in mQuery and the controller in
     * mLoadUriParamsProvider.
     */
    constructor(controller: SpeechController, text: String?) {
        mClassId = 0
        mQuery = text
        mLoadUriParamsProvider = controller
    }

    override fun getFakeLoadUriParams(): LoadUriParams {
        return when (mClassId) {
            0 -> {
                // The fake params carry the query text on an empty Uri, so no search URL is built
                // here.
                val params = LoadUriParams(Uri.EMPTY)
                params.mSearchQuery = mQuery as String?
                params
            }

            1 -> (mQuery as LoadUriParamsProvider).fakeLoadUriParams

            2 -> LoadUriParams((mLoadUriParamsProvider as Ref.ObjectRef<*>).element as Uri)

            else -> mLoadUriParamsProvider as LoadUriParams
        }
    }

    override fun getLoadUriParams(): LoadUriParams {
        when (mClassId) {
            0 -> {
                val controller = mLoadUriParamsProvider as SpeechController
                val mordaModeSearchUrlRewriter = controller.mMordaModeSearchUrlRewriter
                val defaultSearchUri = controller.mSearchUriProvider.getDefaultSearchUri(mQuery as String?, null)
                var uri = controller.mAutocompleteClidProvider.replaceClid(defaultSearchUri)
                // Voice markers are added only when Yandex search is selected and the URI has no
                // query_source yet; e.g. ...?text=cats becomes
                // ...?text=cats&query_source=voice&search_source=voice_omni, while a URI that
                // already has query_source keeps its own values and gets no search_source.
                if (controller.mQuerySourceParamAppender.mSearchEnginesManager.isYandexSearchSelected
                    && !uri.queryParameterNames.contains("query_source")
                ) {
                    uri = uri.buildUpon().appendQueryParameter("query_source", "voice")
                        .appendQueryParameter("search_source", "voice_omni").build()
                }
                // The morda-mode rewrite runs after the clid and the markers are in place, and
                // only when the optional rewriter is present.
                val searchUri = if (mordaModeSearchUrlRewriter.isPresent) {
                    mordaModeSearchUrlRewriter.get().rewriteSearchUriIfNeeded(uri)
                } else {
                    uri
                }
                val params = LoadUriParams(searchUri)
                params.setFromVoiceSearch()
                controller.mSearchReportManager.fillSearchEventParams(params, "voice")
                return params
            }

            1 -> {
                val paramsProvider = mQuery as LoadUriParamsProvider
                val params = paramsProvider.loadUriParams
                val folderInfo = mLoadUriParamsProvider as ActivationFolderInfo

                // The wrapped provider's params go into a newly forced folder and are inserted
                // after that folder's last tab.
                params.mFolderParams = ForceCreate(folderInfo.folderId)
                params.mInsertAfterTabId = folderInfo.lastTabId
                return params
            }

            2 -> {
                val yandexPageOpener = mQuery as YandexPageOpener
                val clidHelper = yandexPageOpener.clidHelper
                val finalUri = ((mLoadUriParamsProvider as Ref.ObjectRef<*>).element as Uri)
                    .replaceClid(clidHelper.mClidProvider.getClid("clid7"))
                val loadUriParams = LoadUriParams(finalUri)
                loadUriParams.mSource = "yabutton"
                loadUriParams.mExtendedTransition = 512
                loadUriParams.attachAndroidSource(2)
                return loadUriParams
            }

            else -> return mQuery as LoadUriParams
        }
    }

    val mClassId: Int
    val mLoadUriParamsProvider: Any?
    val mQuery: Any?
}
