@file:Suppress("UNCHECKED_CAST")

package flex.parser

import android.content.Context
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.yandex.music.view.MusicBarSwitch
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeData` as NodeData
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$NodeGeometry` as NodeGeometry
import jason.statham.core.DirtyList
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.SerializationException
import okhttp3.Callback
import okhttp3.Dns
import org.chromium.base.UserDataHost
import org.chromium.components.permissions.PermissionsAndroidFeatureMap
import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.searchlib.stat.ApplicationLaunchStat
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.stat.ParamsBuilder
import ru.yandex.searchlib.widget.WidgetFeaturesConfig
import ru.yandex.searchlib.widget.ext.WidgetUtils
import splitties.init.AppCtxKt

class DecoderError : Callback, Dns, DataSource<Any?>,
    LangChooserValidator, ApplicationLaunchStat {
    @JvmField
    var message: Any? = null

    @JvmField
    var cause: Any? = null

    /** Takes the cause first; [marker] only tells this overload apart. */
    constructor(cause: Any?, message: Any?, marker: Boolean) {
        this.cause = cause
        this.message = message
    }

    // Moved: the (Store, scope, suspend fn) state forwarder went to StoreStateForwarder.

    /**
     * Uses "section" as element type unless bit 8 of [mask] is set,
     * and drops [cause] when bit 0x20 is set.
     */
    constructor(
        message: String?,
        cause: Throwable?,
        mask: Int,
    ) : this(
        message,
        if ((mask and 8) != 0) null else "section",
        null,
        if ((mask and 0x20) != 0) null else cause
    )

    constructor(message: Context) {
        this.message = message
        // Initialized without locking, so it is meant for single-threaded access.
        cause = lazy(LazyThreadSafetyMode.NONE) { message.applicationContext }
    }

    constructor(message: Any?, cause: Any?) {
        this.message = message
        this.cause = cause
    }

    constructor(
        message: String?,
        type: String?,
        id: String?,
        cause: Throwable?
    ) {
        listOfNotNull(
            id?.let { "elementId" to it },
            type?.let { "elementType" to it }
        ).toMap()
        this.message = message
        this.cause = cause
    }

    // Cut: a copy of the serialization library's serializer cache (constructor and get(kClass));
    // no file creates this branch.

    /**
     * Each kind sets the message/cause pair some methods cast to. Kind 4 serves the node and focus
     * methods and kind 19 leaves cause null.
     */
    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            4 -> {
                message = DetectionsStorage()
                cause = DetectionsStorage()
            }
            // Kind 11 (the placeholder resolver) moved to PlaceholderResolver.
            13 -> {
                message = DirtyList<Any?>()
                cause = DirtyList<Any?>()
            }
            19 -> message = UserDataHost(0)
            else -> {
                message = AppCtxKt.getModuleComponentProvider().applicationComponent
                cause = MusicBarSwitch(e = this)
            }
        }
    }

    constructor()

    // Moved: tryResolveNestedStringPrimitive and resolveElement (the placeholder resolver, kind 11)
    // went to PlaceholderResolver, bodies unchanged.

    companion object {

        /** Returns the permission category for [permission]; 4 and 5 depend on a native feature flag. */
        @JvmStatic
        fun getPermissionsType(permission: Int): Int =
            when (permission) {
                0, 2, 3 -> 1
                // Kinds 4 and 5 swap categories 0 and 2 depending on the same native flag.
                4 -> if (PermissionsAndroidFeatureMap.sInstance.isEnabledInNative("ApproximateGeolocationPermission")) 0 else 2
                5 -> if (PermissionsAndroidFeatureMap.sInstance.isEnabledInNative("ApproximateGeolocationPermission")) 2 else 0
                6, 18, 19, 23 -> 2
                22, 31, 35, 40, 52, 77, 81, 82, 83, 92, 118 -> 1
                25, 42, 48, 58, 59, 61, 64, 65, 69, 102, 120, 127 -> 2
                30, 45, 49 -> 4
                67 -> 3
                else -> 0
            }
    }

    // Moved: send (the document event sender DocumentEngine builds) went to DocumentEventSender.

    fun invalidate()
    {
        val srcNodesDataTmp = (cause as DetectionsStorage)
        // The snapshot is copied into cause under its lock before message is cleared. Reversing
        // the order would snapshot an empty storage.
        synchronized(srcNodesDataTmp)
        {
            srcNodesDataTmp.copyFrom(message as DetectionsStorage)
            (message as DetectionsStorage).nodesMap.clear()
            (message as DetectionsStorage).visibleNodesData.clear()
        }
    }

    fun updateMatrix(matrix: FloatArray) {
        val nodes = (message as DetectionsStorage)
        nodes.translateMatrix.setValues(matrix)
        nodes.updateNodesData()
        // The focus point is remapped after every matrix change so it stays aligned with the
        // transformed nodes.
        nodes.srcFocus.point?.let { point ->
            nodes.focus.point?.let { destPoint ->
                nodes.translateMatrix.mapPoints(destPoint, point)
            }
        }
    }

    fun setFocus(focusPoint: FocusPoint?) {
        focusPoint?.point?.joinToString()

        val nodes = (message as DetectionsStorage)
        val srcFocus = nodes.srcFocus
        val outFocus = nodes.focus
        // Both foci are reset first, so a null focusPoint leaves no focus at all.
        srcFocus.point = null
        srcFocus.size = null
        outFocus.point = null
        outFocus.size = null
        focusPoint ?: return

        val fCopy = focusPoint.copyOf().copyOf()
        srcFocus.point = fCopy.point
        srcFocus.size = fCopy.size

        // The output focus starts as a copy of the source and is then moved through the current
        // translate matrix, the same way updateMatrix remaps it.
        val outCopy = srcFocus.copyOf()
        outFocus.point = outCopy.point
        outFocus.size = outCopy.size
        srcFocus.point?.let { point ->
            outFocus.point?.let { destPoint ->
                nodes.translateMatrix.mapPoints(destPoint, point)
            }
        }
    }

    val srcNodes get() = (message as DetectionsStorage).nodesMap.keys
    fun getNodeGeometry(obj: BaseDetectedObject) = (message as DetectionsStorage).nodesMap[obj] as NodeGeometry?

    // The push token deletion (deleteRemotePushToken) and its (FlexLogger, Logger) constructor are
    // cut: copies of the push library's token calls, whose only caller (PushClientTaskLambda) no
    // file creates, and whose token reads are in no file.

    override fun compose(
        other: DataSource<Any?>
    ) = super.compose(other)

    fun reportWidgetClicked(
        context: Context,
        elementId: String?,
        appWidgetId: Int?,
        optParams: ParamsBuilder?
    ) {
        val metricaLogger = message as MetricaLogger
        // appWidgetId must not be null here.
        val info = WidgetUtils.getWidgetInfoProvider(context, appWidgetId!!)
        val widgetClass = info.appWidgetProviderClass
        val paramsBuilder = MetricaLogger.createParamsBuilder(3)
        val params = paramsBuilder.mParams
        params["element"] = elementId
        params["widgetProvider"] = widgetClass?.simpleName
        params["widgetDesign"] = getWidgetDesignValue(widgetClass)
        if (optParams != null) {
            paramsBuilder.addParams(optParams)
        }
        metricaLogger.reportEvent("searchlib_widget_clicked", paramsBuilder)
    }

    override fun reportApplicationLaunch(packageName: String, applicationPackageName: String) {
        (message as MetricaLogger).reportApplicationLaunch("widget", applicationPackageName)
    }

    fun getWidgetDesignValue(widgetClass: Class<*>?): String {
        return if ((cause as WidgetFeaturesConfig).useRoundedCornersDesign())
        {
            "roundedCorners"
        }
        else {
            "default"
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        val continuation=(cause as SafeCancellableContinuationWrapper<Unit>)
        // Only the exact exception classes listed in message count as success. Subclasses do not
        // match, because e::class is compared as is.
        if ((message as Set<*>).contains(e::class)) {
            continuation.resume(Unit)
            return
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(5, null, "Failure on request execution.", e)
        }
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val continuation=(cause as SafeCancellableContinuationWrapper<Unit>)
        if (!response.isSuccessful)
        {
            val exception =IOException("Unsuccessful request: ${response.code} ${response.message}")
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "", exception)
            }
            continuation.resumeWithException(exception)
        }
        try {
            val result = Unit
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Response: $result")
            }
            continuation.resume(result)
        } catch (e: SerializationException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on parsing the response.", e)
            }
            continuation.resumeWithException(e)
        } catch (e: IllegalArgumentException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on validating the output.", e)
            }
            continuation.resumeWithException(e)
        }
    }

    // Cut: a copy of retrofit's executor callback (onFailure/onResponse on its package-private call);
    // no file creates this branch.

    override fun lookup(hostname: String): List<InetAddress> {
        // Resolves only the one configured hostname. Every other name throws UnknownHostException.
        if ((message as String?) != hostname) {
            throw UnknownHostException("BootstrapDns called for $hostname instead of ${message as String?}")
        }
        return cause as List<InetAddress>
    }


    fun setNodes(srcNodes: List<*>) {
        srcNodes.size
        val nodes = (message as DetectionsStorage)
        nodes.nodesMap.clear()
        nodes.visibleNodesData.clear()
        val inEnum = srcNodes.listIterator() as MutableListIterator<BaseDetectedObject>
        while (inEnum.hasNext())
        {
            val inObj = inEnum.next()
            val nodeGeometry = NodeGeometry(inObj.imageBox.copy(), inObj.imageCenter.copyOf())
            nodes.nodesMap[inObj] = nodeGeometry

            if (inObj.isVisible)
            {
                nodes.visibleNodesData.add(
                    NodeData(
                        inObj,
                        nodeGeometry
                    )
                )
            }
        }

        // Node data is recomputed after the maps are rebuilt and before the snapshot is taken, so
        // the snapshot includes it.
        nodes.updateNodesData()
        if (srcNodes.isEmpty()) {
            return
        }
        // An empty node list returns before this point. The last non-empty snapshot in cause is
        // kept.
        val srcNodesStorage=(cause as DetectionsStorage)
        synchronized(srcNodesStorage)
        {
            srcNodesStorage.copyFrom(message as DetectionsStorage)
        }
    }

    // Moved: currentValue (the per-page lookup) went to ModelCachePageValue.

    override suspend fun get(): Any? {
        val deferred = coroutineScope {
            async { (cause as DataSource<Any?>).get() }
        }
        return deferred.await()
    }

    override suspend fun set(value: Any?) {
        (cause as DataSource<Any?>).set(value)
    }

    override suspend fun isValid(value: Any?): Boolean {
        return (cause as DataSource<Any?>).isValid(value)
    }

    override fun isValidLang(lang: String): Boolean {
        // The empty check short-circuits, so the validator and repository are not consulted for
        // "".
        return lang.isNotEmpty() && (message as DialogLangValidator).isValidLang(lang) && (cause as DialogLangChooserRepository).findItemByLang(lang) !=null
    }
}
