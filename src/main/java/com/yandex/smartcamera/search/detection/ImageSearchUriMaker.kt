/*
 * Builds an image search web address by appending to a base URI a query collected in an
 * insertion-ordered map. A default cbird and the common parameters come first, then the image
 * reference and the optional fields, and extraParams comes last. Because of that order,
 * extraParams can replace or drop any earlier key in the map. Only cbird and cbir_page are checked
 * against the base URI's own query.
 */
package com.yandex.smartcamera.search.detection

import android.net.Uri
import androidx.core.view.addCommonParams
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

object ImageSearchUriMaker {
    fun makeWebSearchUri(
        cbirId: String?,
        cropId: String? = null,
        url: String? = null,
        baseUri: String,
        commonParam: String?,
        userInfo: UserInfoProviderImpl,
        cbirPage: String?,
        cameraMode: String? = null,
        cropSessionId: String? = null,
        reqSource: String?,
        params: Map<String, String>? = null,
        text: String?,
        historyId: String? = null,
        extraParams: Map<String, String?>,
        commonMode: Int,
        configCbirPage: String = "78",
    ): String {
        val uri = Uri.parse(baseUri)
        val queryParams = buildMap<String, String> {
            // appendQueryParameter adds rather than replaces. To avoid a second copy, cbird is
            // taken from configCbirPage only when the base URI has no non-blank cbird.
            val cbirPageWithTab = uri.getQueryParameter("cbird")
            if (cbirPageWithTab.isNullOrBlank()) {
                put("cbird", configCbirPage)
            }

            // The lambda writes through mParams, and addStringValue skips null or empty values.
            // mode and search_mode both carry commonParam. uid is written only when it is not -1,
            // and a puid of undefined is replaced by AppInfo.getSuid().
            addCommonParams(
                params = this,
                userInfo = {
                    fun addStringValue(key: String, value: String?) {
                        if (!value.isNullOrEmpty()) {
                            mParams[key] = value
                        }
                    }

                    addStringValue("mode", commonParam)
                    addStringValue("search_mode", commonParam)
                    val serviceAppConfig = get()
                    val libApplication = serviceAppConfig.libApplication
                    addStringValue("client", libApplication.analyticsClient)
                    if (commonMode == COMMON_MODE_WEB) {
                        addStringValue("platform", libApplication.platform)
                        addStringValue("manufacturer", libApplication.manufacturer)
                        addStringValue("model", libApplication.model)
                        addStringValue("clid", libApplication.getInstallorClid())
                        val initParams = libApplication.initParams
                        if (initParams != null) {
                            // When the init params hold an android_mobsearch object, its clid is
                            // written after the getInstallorClid value, so a non-empty one
                            // replaces it.
                            val androidMobSearch =
                                initParams.fields.getNestedObject("android_mobsearch")
                            if (androidMobSearch != null) {
                                addStringValue(
                                    "clid",
                                    (androidMobSearch.fields["clid"] as StringField).value(),
                                )
                            }
                        }
                        val deviceLanguage = getDeviceLanguage()
                        addStringValue("hl", deviceLanguage[0])
                        addStringValue("locale", deviceLanguage[1])
                    }
                    val yaOnlineUid = userInfo.getYaOnlineUid()
                    if (yaOnlineUid != -1L) {
                        mParams["uid"] = yaOnlineUid.toString()
                    }
                    val puid = userInfo.getPuid()
                    mParams["puid"] = if (puid == "undefined") AppInfo.getSuid() else puid
                },
            )
            // A non-null cbirId takes precedence, and crop_id and url are then left out even if
            // given. Without cbirId, each of them is added on its own when present.
            if (cbirId != null) {
                put("cbir_id", cbirId)
            } else {
                if (cropId != null) {
                    put("crop_id", cropId)
                }
                if (url != null) {
                    put("url", url)
                }
            }
            if (!cbirPage.isNullOrEmpty()) {
                val serpExternalCbirPage = uri.getQueryParameter("cbir_page")
                // Like cbird, cbir_page is added only when the base URI has none.
                if (serpExternalCbirPage.isNullOrEmpty()) {
                    put("cbir_page", cbirPage)
                }
            }
            if (cameraMode != null) {
                put("camera_mode", cameraMode)
            }
            if (cropSessionId != null) {
                put("crop_session_id", cropSessionId)
            }
            if (reqSource != null) {
                put("reqsource", reqSource)
            }
            if (historyId != null) {
                put("history_id", historyId)
            }
            // params is written after the fixed keys, so an entry such as cbir_id in it replaces
            // the value set above.
            if (params != null) {
                putAll(params)
            }

            if (!text.isNullOrBlank()) {
                put("text", text)
            }

            // In this last step, a non-null value sets or replaces its key and a null value
            // removes it. For example, text mapped to null drops the text added above. Removal
            // affects only the map, not parameters already in baseUri.
            extraParams.forEach { (key, value) ->
                if (value != null) {
                    put(key, value)
                } else {
                    remove(key)
                }
            }
        }

        val resultBuilder = uri.buildUpon()

        // buildMap iterates in insertion order, so parameters are appended in the order each key
        // was first put.
        queryParams.forEach { (key, value) ->
            resultBuilder.appendQueryParameter(key, value)
        }
        return resultBuilder.build().toString()
    }
}
