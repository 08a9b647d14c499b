package ru.yandex.searchplugin.dialog.dagger

import android.app.AlarmManager
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.AliceRequestMetadataProvider
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.alice.contacts.ContactFinder
import com.yandex.alice.contacts.ContactInfo
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.io.engine.IOStateHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import com.yandex.alice.vins.dto.ResponseDirectiveJson
import com.yandex.alice.vins.dto.ResponseDivPaletteJson
import com.yandex.alice.vins.dto.ResponsePayloadJson
import com.yandex.alice.vins.handlers.permissions.custom.PermissionRequestPayloadHolder
import com.yandex.alicekit.core.experiments.ExperimentConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.impl.UtmProvider

/**
 * The Alice application component: AliceLib builds it once (getApplicationComponent), and the
 * Alice sub-components reach the library's context and configuration through [mAliceLib].
 * Each cache builder makes its object once, on first use.
 */
class `Yatagan$AliceApplicationComponent`(@JvmField val mAliceLib: AliceLib) {
    private val alarmManager by lazy { mAliceLib.mContext.getSystemService(AlarmManager::class.java) }
    private val permissionRequestPayloadHolder by lazy { PermissionRequestPayloadHolder() }
    private val moshi by lazy { Moshi.Builder().build() }
    // The named "Alice background thread": one thread that runs the Alice background work in order.
    private val backgroundThreadExecutor by lazy { Executors.newSingleThreadExecutor { Thread(it, "AliceBackgroundThread") } }
    private val backgroundThreadDispatcher by lazy { backgroundThreadExecutor.asCoroutineDispatcher() }
    private val contactFinder by lazy { ContactFinder(mAliceLib.mContext) }
    private val assistantWizard by lazy { AssistantWizard(mAliceLib.mContext) }
    private val ioStateHolder by lazy { IOStateHolder() }
    private val utmProvider by lazy { UtmProvider() }
    private val requestMetadataProvider by lazy { AliceRequestMetadataProvider() }
    // The Alice reporter, under the same key AliceDivLogger reads its reporter with.
    private val reporter by lazy { AppMetrica.getReporter(mAliceLib.mContext, "<appmetrica-api-key>") }

    fun cacheAlarmManager(): AlarmManager = alarmManager

    fun cachePermissionRequestPayloadHolder(): PermissionRequestPayloadHolder = permissionRequestPayloadHolder

    fun cacheMoshi(): Moshi = moshi

    fun cacheJavaxInjectNamedValueAliceBackgroundThreadExecutor(): ExecutorService = backgroundThreadExecutor

    fun cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(): CoroutineDispatcher = backgroundThreadDispatcher

    fun cacheContactFinder(): ContactFinder = contactFinder

    fun cacheAssistantWizard(): AssistantWizard = assistantWizard

    fun cacheIOStateHolder(): IOStateHolder = ioStateHolder

    fun cacheUtmProvider(): UtmProvider = utmProvider

    fun cacheAliceRequestMetadataProvider(): AliceRequestMetadataProvider = requestMetadataProvider

    fun cacheIReporter(): IReporter = reporter

    /** The one accessibility controller the library's configuration was built with. */
    fun cacheAccessibilityController(): AliceAccessibilityController =
        mAliceLib.mConfiguration.mAccessibilityController as AliceAccessibilityController

    /**
     * The bindings that the feed-sdk providers reach by index (classes 5 and 9): the Moshi adapters their
     * users read (1: TCardJsonAdapter's payload, 3 and 4: VinsDirectivesParser's directive list and
     * directive, 6: FindContactsDirectiveHandler's contact list, 7: DivParser's palette). Other indexes
     * have their binding in no file.
     */
    fun `switch$$access`(index: Int): Any? = when (index) {
        1 -> moshi.adapter(ResponsePayloadJson::class.java)
        3 -> moshi.adapter<List<ResponseDirectiveJson>>(
            Types.newParameterizedType(List::class.java, ResponseDirectiveJson::class.java))
        4 -> moshi.adapter(ResponseDirectiveJson::class.java)
        6 -> moshi.adapter<List<ContactInfo>>(
            Types.newParameterizedType(List::class.java, ContactInfo::class.java))
        7 -> moshi.adapter(ResponseDivPaletteJson::class.java)
        else -> throw IllegalStateException("index $index: body in no file")
    }

    /** Reads ALICE_V2_TRIAL_REQUESTS from the library's experiment config on every call. */
    fun alice2ExperimentsIsAliceTrialRequestsEnabled(): Boolean =
        (mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig).getBooleanValue(AliceFlags.ALICE_V2_TRIAL_REQUESTS)
}
