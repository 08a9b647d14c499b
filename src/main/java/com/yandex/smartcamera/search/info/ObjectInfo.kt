package com.yandex.smartcamera.search.info

import com.yandex.div2.DivData
import com.yandex.qrscanner.model.QrDataModel

/**
 * What the search answer tells about a detected object, shown in its balloon. [logType] names the
 * kind of answer in analytics events.
 */
sealed class ObjectInfo(
    @JvmField val cbirId: String?,
    @JvmField val title: String?,
    @JvmField val subtype: String?,
    @JvmField val logInfo: String?,
    @JvmField val logType: String,
)

class EntityObjectInfo(
    cbirId: String?,
    title: String?,
    @JvmField val image: String?,
    @JvmField val description: String?,
    subtype: String?,
    logInfo: String?,
) : ObjectInfo(cbirId, title, subtype, logInfo, "entity")

/**
 * [type] is the answer's own type, "market" or "clothes", and is logged as it is.
 */
class ProductObjectInfo(
    cbirId: String?,
    title: String?,
    @JvmField val image: String?,
    @JvmField val price: Double?,
    @JvmField val currency: Currency?,
    @JvmField val avgPrice: Double?,
    @JvmField val minPrice: Double?,
    @JvmField val maxPrice: Double?,
    @JvmField val shopDomain: String?,
    @JvmField val type: String,
    subtype: String?,
    logInfo: String?,
) : ObjectInfo(cbirId, title, subtype, logInfo, type)

class TagObjectInfo(
    cbirId: String?,
    title: String?,
    subtype: String?,
    logInfo: String?,
) : ObjectInfo(cbirId, title, subtype, logInfo, "tag")

class DivObjectInfo(
    @JvmField val divData: DivData,
    cbirId: String?,
    title: String?,
    subtype: String?,
    logInfo: String?,
) : ObjectInfo(cbirId, title, subtype, logInfo, "div")

/**
 * A code read on the device: there is no search answer, the title is the code's text.
 */
class BarcodeObjectInfo(
    @JvmField val qrData: QrDataModel,
) : ObjectInfo(null, qrData.text?.text, null, null, "barcode")
