/*
 * Routes a one-argument callback to one of many unrelated handlers, picked by the integer classId
 * fixed at construction. Each instance holds one receiver and nothing else, and invoke casts both
 * the receiver and its argument to the types the selected branch expects, so a receiver that does
 * not match its classId fails with a ClassCastException. The branches cover crop selection,
 * capability registration, particle buffer filling, BLE characteristic reads and failure
 * forwarding, voice search opening, gallery errors, detection lookups, history header actions,
 * promo eligibility checks and crop rectangle placement. All effects go through the receiver's own
 * members; this class keeps no state of its own.
 */
package com.yandex.smartcamera.search

import com.yandex.smartcamera.promo.base.`Period$From`
import com.yandex.smartcamera.promo.base.`Period$Range`
import com.yandex.smartcamera.promo.base.`Period$Until`
import com.yandex.smartcamera.promo.base.`ShowCondition$CustomCondition`
import com.yandex.smartcamera.promo.base.`ShowCondition$NumStartsAfterPrevious`
import android.bluetooth.BluetoothGatt
import android.graphics.Bitmap
import android.util.Log
import androidx.room.fullScreenObject
import com.galraro.logging.KLog
import com.evraro.cookies.reportOpenVoiceSearch
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.quark.capability.CapabilityRegistryConsumer
import com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.IncompatibleConsumerTypeReason
import com.yandex.quark.speechmode.internal.animations.render.utils.ParticleBufferUtils
import com.yandex.quasar.ble.BleDiscoveryUtils
import com.yandex.quasar.ble.connection.characteristic.ReadBleCharacteristicRequester
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import com.yandex.quasar.ble.connection.config.BleGattConfigProvider
import com.yandex.searchapp.flexntp.voicesearch.MordaVoiceInputHandler
import com.yandex.smartcam.detection.BaseDetectedObject
import com.yandex.smartcam.gallerypreview.BaseGalleryPreviewController
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.tracking.view.`TrackingNodesHolder$DetectionsStorage` as DetectionsStorage
import com.yandex.smartcamera.homework.HomeworkDetectionResultLoader
import com.yandex.smartcamera.homework.tracking.CarriageSelectionBootstrapper
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureController
import com.yandex.smartcamera.multiplatform.history.arch.HistoryAction
import com.yandex.smartcamera.multiplatform.history.arch.HistoryHeader
import com.yandex.smartcamera.promo.base.CustomPromo
import com.yandex.smartcamera.promo.base.Period
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.PromoView
import com.yandex.smartcamera.promo.base.ShowCondition
import com.yandex.smartcamera.promo.impl.PromoRequirementsChecker
import com.yandex.smartcamera.promo.impl.`PromoRequirementsChecker$Result` as Result
import com.yandex.smartcamera.search.crop.CropControllerV2Impl
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.view.CropViewV2
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * receiver is only read inside a branch, after the cast that branch needs; classId values 0
 * through 28 have their own branches and every other value falls into the final else branch.
 */
internal class SearchCameraModeFacadeCallback(
    private val receiver: Any,
    private val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Returns whatever the chosen branch yields: Unit for side-effect branches, a filled particle
     * buffer, a Boolean, a promo Result, a map entry or null, or the value returned by a forwarded
     * call.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val bitmap = (p1 as Bitmap)
                val data = (this.receiver as SearchCameraModeFacade.CropCallbackV2)
                data.run {
                    // The crop bitmap is wrapped with the facade's histogram recorder and tagged
                    // as a CROP image source before it is handed to the results view.
                    val wrappedBitmap = WrappedBitmap(bitmap, facade.histogramRecorder, ImageSource.CROP)
                    // The selected object's id is the wrapped bitmap's hashCode as a string, so
                    // each new wrapper gets its own id, while cropSessionId ties the selection to
                    // the current crop session.
                    facade.resultsViewController.setSelectedObject(
                        fullScreenObject(
                            wrappedBitmap.hashCode().toString(),
                            cropSessionId,
                            null
                        ),
                        wrappedBitmap
                    )
                }
                Unit
            }
            1 -> {
                val obj = p1
                val data = (this.receiver as ConsumerRegistry)
                // Only objects that are CapabilityRegistryConsumer instances are registered;
                // anything else, including null, goes to the incompatible-type client error with
                // an empty message, and that call's result becomes the branch value.
                if (obj is CapabilityRegistryConsumer) {
                    data.register(obj)
                } else {
                    InitErrors.StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
                }
            }
            2 -> {
                // count is the number of particles; the loop writes four floats per particle at
                // absolute indices 0 through count * 4 - 1, so the buffer from allocate must have
                // room for that many values or put fails.
                val count = (p1 as Number).toInt()
                val data = (this.receiver as ParticleBufferUtils)
                val buffer = data.allocate(count)
                // The fixed seed 444 makes the direction sequence repeat identically on every call
                // with the same count.
                val random = Random(444)
                // Points spread over a sphere, each pushed out by its own random radius
                for (i in 0 until count) {
                    // A uniform z in [-1, 1) with a uniform angle places points evenly over the
                    // unit sphere; radius is the ring radius at height z, so for z = 0.6 the
                    // radius is 0.8 and x, y lie on a circle of radius 0.8.
                    val z = random.nextFloat() * 2f - 1f
                    val angle = random.nextFloat() * 2f * PI.toFloat()
                    val radius = sqrt(1f - z * z)
                    val x = cos(angle) * radius
                    val y = radius * sin(angle)
                    val index = i * 4
                    // scale lies in [0, 2) and multiplies the unit direction, so each point ends
                    // at a distance between 0 and 2 from the origin along its direction.
                    val scale = Random.nextFloat() * 2f
                    buffer.put(index, x * scale)
                    // The second slot takes z and the third takes y, so the sphere's height axis
                    // is stored as the second component; the fourth slot holds the particle index,
                    // e.g. particle 5 fills slots 20 to 23 with index 5.0 last.
                    buffer.put(index + 1, z * scale)
                    buffer.put(index + 2, y * scale)
                    buffer.put(index + 3, i.toFloat())
                }
                buffer
            }
            3 -> {
                val count = (p1 as Number).toInt()
                val data = (this.receiver as ParticleBufferUtils)
                val buffer = data.allocate(count)
                // Same layout as the previous branch but without a per-point scale; seed 4 keeps
                // the positions the same on every call.
                val random = Random(4)
                // Points on a sphere of radius 0.3
                for (i in 0 until count) {
                    val z = random.nextFloat() * 2f - 1f
                    val angle = random.nextFloat() * 2f * PI.toFloat()
                    val radius = sqrt(1f - z * z)
                    val x = cos(angle) * radius
                    val y = radius * sin(angle)
                    val index = i * 4
                    buffer.put(index, x * 0.3f)
                    buffer.put(index + 1, z * 0.3f)
                    buffer.put(index + 2, y * 0.3f)
                    buffer.put(index + 3, i.toFloat())
                }
                buffer
            }
            4 -> {
                val count = (p1 as Number).toInt()
                val data = (this.receiver as ParticleBufferUtils)
                val buffer = data.allocate(count)
                // Differs from branch 3 only in the seed, 44, which gives another fixed set of
                // points with the same count.
                val random = Random(44)
                // Points on a sphere of radius 0.3
                for (i in 0 until count) {
                    val z = random.nextFloat() * 2f - 1f
                    val angle = random.nextFloat() * 2f * PI.toFloat()
                    val radius = sqrt(1f - z * z)
                    val x = cos(angle) * radius
                    val y = radius * sin(angle)
                    val index = i * 4
                    buffer.put(index, x * 0.3f)
                    buffer.put(index + 1, z * 0.3f)
                    buffer.put(index + 2, y * 0.3f)
                    buffer.put(index + 3, i.toFloat())
                }
                buffer
            }
            5 -> {
                // Branches 5 to 8 and 10 all pass the gatt straight to the requester's failure
                // handler and return what it returns.
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.onGattFail((p1 as BluetoothGatt))
            }
            6 -> {
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.onGattFail((p1 as BluetoothGatt))
            }
            7 -> {
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.onGattFail((p1 as BluetoothGatt))
            }
            8 -> {
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.onGattFail((p1 as BluetoothGatt))
            }
            9 -> {
                val gatt = (p1 as BluetoothGatt)
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.run {
                    // Every log message in these branches is printed only when the KLog delegate
                    // is enabled.
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(Log.VERBOSE, null, "Verification has been passed")
                    }
                    // The characteristic is looked up by the requester's uuid through the
                    // connector's extension; a missing characteristic is handled as a GATT
                    // failure, with no read attempted.
                    val characteristic = with(connector) { gatt.getDiscoveryCharacteristic(uuid) }
                    if (characteristic == null) {
                        onGattFail(gatt)
                    } else {
                        val (startReading, failedToRead) = "Start to read characteristic $uuid" to "Failed to read characteristic $uuid"
                        // readCharacteristic returning false means the read was never started, so
                        // the failure handler runs; true only means the read was queued, and the
                        // value arrives later through the GATT callback.
                        if (gatt.readCharacteristic(characteristic)) {
                            if (KLog.delegate.isEnabled()) {
                                KLog.print(Log.VERBOSE, null, startReading)
                            }
                        } else {
                            if (KLog.delegate.isEnabled()) {
                                KLog.print(Log.WARN, null, failedToRead)
                            }
                            onGattFail(gatt)
                        }
                    }
                }
                Unit
            }
            10 -> {
                val data = (this.receiver as ReadBleCharacteristicRequester)
                data.onGattFail((p1 as BluetoothGatt))
            }
            11 -> {
                val data = (this.receiver as BleGattConfigProvider)
                // Same failure forwarding as the requester branches, but to the config provider's
                // handler.
                data.onGattFail((p1 as BluetoothGatt))
            }
            12 -> {
                val gatt = (p1 as BluetoothGatt)
                val data = (this.receiver as BleGattConfigProvider)
                data.run {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(Log.VERBOSE, null, "Verification has been passed")
                    }
                    // Unlike the requester branch, a missing device ID characteristic does not
                    // call the failure handler; it ends configuration through finish with
                    // NO_CONNECT_CHARACTERISTIC.
                    val characteristic = with(connector) { gatt.getDiscoveryCharacteristic(BleDiscoveryUtils.CHARACTERISTIC_DEVICE_ID_UUID) }
                    if (characteristic == null) {
                        if (KLog.delegate.isEnabled()) {
                            KLog.print(Log.WARN, null, "Peripheral doesn't have device ID characteristic")
                        }
                        finish(gatt, BleConfigurationStatus.NO_CONNECT_CHARACTERISTIC)
                    } else {
                        // The failure callback is read into a local before the read starts and
                        // runs only when readCharacteristic returns false.
                        val gattFailCallback = onGattFailCallback
                        if (gatt.readCharacteristic(characteristic)) {
                            if (KLog.delegate.isEnabled()) {
                                KLog.print(Log.VERBOSE, null, "Read device ID from characteristic")
                            }
                        } else {
                            if (KLog.delegate.isEnabled()) {
                                KLog.print(Log.WARN, null, "Failed to read device ID characteristic")
                            }
                            gattFailCallback(gatt)
                        }
                    }
                }
                Unit
            }
            13 -> {
                val mainVoiceSearchVisible = (p1 as Boolean)
                val data = (this.receiver as MordaVoiceInputHandler)
                data.run {
                    val voiceInputMordaVariablesController = flexVoiceInputMordaVariablesController
                    // The open is reported with 1 on every call whatever the visibility;
                    // suggestions and variable updates happen only while the main voice search is
                    // visible.
                    reportOpenVoiceSearch(1)
                    if (mainVoiceSearchVisible) {
                        // Blank omni text, including whitespace-only, shows no suggestion, but the
                        // variables are still updated.
                        if (voiceInputMordaVariablesController.omniText.isNotBlank()) {
                            suggestViewController.get().showSuggest(voiceInputMordaVariablesController.omniText)
                        }
                        voiceInputMordaVariablesController.`updateVariables$1`()
                    }
                }
                // The branch returns false on every path.
                false
            }
            14 -> {
                val data = (this.receiver as BaseGalleryPreviewController)
                // Branches 14 to 16 forward the throwable to the gallery preview controller's
                // onError and return its result.
                data.onError((p1 as Throwable))
            }
            15 -> {
                val data = (this.receiver as BaseGalleryPreviewController)
                data.onError((p1 as Throwable))
            }
            16 -> {
                val data = (this.receiver as BaseGalleryPreviewController)
                data.onError((p1 as Throwable))
            }
            17 -> {
                val siteId = (p1 as String)
                val data = (this.receiver as DetectionsStorage)
                data.run {
                    // Returns the first nodesMap entry whose key id equals siteId, or null if none
                    // does; when several keys share an id, the map's iteration order decides which
                    // entry is returned.
                    nodesMap.entries.firstOrNull { it.key.id == siteId }
                }
            }
            18 -> {
                val exception = (p1 as Throwable)
                val data = (this.receiver as HomeworkDetectionResultLoader)
                data.run {
                    // The state is switched to Error before the listener is told, so the listener
                    // already sees the error state; with no listener only the state changes.
                    state = HomeworkDetectionResultLoader.State.Error(exception)
                    listener?.onError(exception)
                }
                Unit
            }
            19 -> {
                val obj = (p1 as BaseDetectedObject)
                val data = (this.receiver as CarriageSelectionBootstrapper)
                // Returns the tracking results controller's selection for the detected object.
                data.trackingResultsController.getSelectionFor(obj)
            }
            20 -> {
                val entry = (p1 as HistoryHeader)
                val data = (this.receiver as HistoryFeatureController)
                data.run {
                    // Headers are matched by their position in HistoryHeader
                    val value = when (entry.ordinal) {
                        // Reordering HistoryHeader constants changes which action is sent.
                        // Example: ordinal 2 sends StartSearch, ordinals 0, 1 and 3 share
                        // EmploySuggest, and any ordinal above 4 throws
                        // NoWhenBranchMatchedException.
                        0, 1, 3 -> HistoryAction.EmploySuggest
                        2 -> HistoryAction.StartSearch
                        4 -> HistoryAction.ShowRecommendation
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Exactly one action is sent for each header.
                    feature.send(value)
                }
                Unit
            }
            21 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    // A promo whose id is already in shownPromo gets NOT_VALID_NEXT; all others
                    // pass this check.
                    if (shownPromo.contains(promo.id)) {
                        Result.NOT_VALID_NEXT
                    } else {
                        Result.VALID
                    }
                }
            }
            22 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    // A promo with a custom view needs an entry under its id in customPromos;
                    // promos with any other view pass this check.
                    if (promo.view is PromoView.Custom && !customPromos.containsKey(promo.id)) {
                        Result.NOT_VALID_NEXT
                    } else {
                        Result.VALID
                    }
                }
            }
            23 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    // Passes only when every required feature is enabled; an empty
                    // requiredFeatures collection passes, because containsAll of an empty
                    // collection is true.
                    if (supportedFeatures.supportedFeatures.enabledFeatures.containsAll(promo.requiredFeatures)) Result.VALID else Result.NOT_VALID_NEXT
                }
            }
            24 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    // canShowSameDay skips the date check entirely; otherwise an exactly equal
                    // date blocks, and so does a different timestamp on the same calendar day.
                    if (promo.canShowSameDay) {
                        Result.VALID
                    } else {
                        if (currentDate == lastShowDate) {
                            Result.NOT_VALID_BLOCK
                        } else {
                            if (lastShowDate != null) {
                                // Both dates go through the default Calendar, so the day boundary
                                // follows the device's default time zone. Example: last shown at
                                // 09:00 and checked at 18:00 that day gives NOT_VALID_BLOCK, and
                                // with no previous show the result is VALID.
                                val currentCalendar = Calendar.getInstance()
                                currentCalendar.time = currentDate
                                val lastShowCalendar = Calendar.getInstance()
                                lastShowCalendar.time = lastShowDate
                                // Both year and day of year must match, since day of year alone
                                // would treat the same day in different years as equal.
                                if (currentCalendar[Calendar.DAY_OF_YEAR] == lastShowCalendar[Calendar.DAY_OF_YEAR] && currentCalendar[Calendar.YEAR] == lastShowCalendar[Calendar.YEAR]) {
                                    return@run Result.NOT_VALID_BLOCK
                                }
                            }
                            Result.VALID
                        }
                    }
                }
            }
            25 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    val promoPeriod = promo.period
                    // A promo with no period has no time limit.
                    if (promoPeriod == null) {
                        Result.VALID
                    } else {
                        when (promoPeriod) {
                            is `Period$From` -> {
                                // Every bound is inclusive: From passes on or after its date,
                                // Range from start through end, Until on or before its date; any
                                // miss gives NOT_VALID_NEXT rather than a block.
                                if (currentDate >= promoPeriod.date) {
                                    Result.VALID
                                } else {
                                    Result.NOT_VALID_NEXT
                                }
                            }
                            is `Period$Range` -> {
                                if (currentDate >= promoPeriod.start && currentDate <= promoPeriod.end) {
                                    Result.VALID
                                } else {
                                    Result.NOT_VALID_NEXT
                                }
                            }
                            is `Period$Until` -> {
                                if (currentDate <= promoPeriod.date) {
                                    Result.VALID
                                } else {
                                    Result.NOT_VALID_NEXT
                                }
                            }
                        }
                    }
                }
            }
            26 -> {
                val promo = (p1 as PromoData)
                val data = (this.receiver as PromoRequirementsChecker)
                data.run {
                    when (val condition = promo.showCondition) {
                        is `ShowCondition$NumStartsAfterPrevious` -> {
                            // The promo stays blocked until startsAfterLastPromo exceeds the
                            // condition value; with value 3 it is blocked at 3 starts and passes
                            // at 4.
                            if (startsAfterLastPromo <= condition.value) {
                                Result.NOT_VALID_BLOCK
                            } else {
                                Result.VALID
                            }
                        }
                        is `ShowCondition$CustomCondition` -> {
                            // A custom condition defers to the registered custom promo's own
                            // check, given shownPromo and the start count; with no registered
                            // custom promo or no custom condition the result is NOT_VALID_NEXT.
                            val customPromo = (customPromos[promo.id] as CustomPromo?)
                            val showCondition = customPromo?.customShowCondition
                            val result = showCondition?.check(shownPromo, startsAfterLastPromo)
                            if (result == null) {
                                Result.NOT_VALID_NEXT
                            } else {
                                result
                            }
                        }
                        else -> Result.VALID
                    }
                }
            }
            27 -> {
                val navigation = (p1 as MultimodalType.Navigation.PromoId)
                val data = (this.receiver as SearchCameraModeFacade)
                data.run {
                    when (navigation) {
                        // Only MAIN is handled: when compliments are enabled in modeConfig it
                        // navigates there and returns true, otherwise it returns false; any other
                        // PromoId value throws NoWhenBranchMatchedException.
                        MultimodalType.Navigation.PromoId.MAIN -> {
                            if (modeConfig.complimentsEnabled) {
                                complimentsFeatureController.onNavigate()
                                true
                            } else {
                                false
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            28 -> {
                val obj = (p1 as DetectedObject?)
                val data = (this.receiver as SearchCameraModeFacade.CropCallbackV2).facade.trackingResultsController
                // A non-null object is selected as a tracking node, while null clears the
                // selection through setSelection with null, 3 and true.
                if (obj != null) {
                    data.onNodeSelected(obj)
                } else {
                    data.setSelection(null, 3, true)
                }
                Unit
            }
            else -> {
                // Reached for every classId not listed above, so a wrong receiver here fails with
                // a ClassCastException at the cast below.
                val obj = (p1 as DetectedObject)
                val data = (this.receiver as CropControllerV2Impl)
                data.run {
                    val nodeGeometry = nodesHolder.getNodeGeometry(obj)
                    // Objects without stored geometry leave the crop rectangle unchanged.
                    if (nodeGeometry != null) {
                        val trackingRect = nodeGeometry.imageBox.toRectF()
                        // mapRect rewrites trackingRect in place from image to view coordinates,
                        // so the same mapped rectangle is both the crop rect and the one kept in
                        // the drawing node.
                        trackingResultsView.viewMatrix.mapRect(trackingRect)
                        cropViewV2.setCropRect(
                            trackingRect,
                            CropViewV2.CropDrawingNode(obj, trackingRect)
                        )
                    }
                }
                Unit
            }
        }
    }

}
