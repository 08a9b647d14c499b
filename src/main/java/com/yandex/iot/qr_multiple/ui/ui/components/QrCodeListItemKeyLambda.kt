/*
 * Supplies a lazy-list key or content type for each index, and classId chooses how an element maps
 * to a value. Class 0 returns QrCodeData.value, 4 returns TrayIconData.id and 10 returns
 * YazekaSsdkOmniboxAttachment.attachmentId. Every other classId still reads the element and then
 * returns null.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import com.yandex.browser.lib.customtab.omnibar.compose.tray.model.TrayIconData
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.iot.qr_multiple.ui.model.QrCodeData

// Key and content-type lambdas of several lazy lists; classId selects the list.
class QrCodeListItemKeyLambda private constructor(
    @JvmField val classId: Int,
    @JvmField val items: List<*>,
) : (Int) -> Any? {

    /**
     * This constructor takes items before classId, the reverse of the primary constructor's order.
     */
    constructor(items: List<*>, classId: Int) : this(classId, items)

    /**
     * The function argument is accepted but not stored, so only classId and items affect the
     * result.
     */
    constructor(classId: Int, items: List<*>, function: Function1<*, *>) : this(classId, items)

    override fun invoke(index: Int): Any? {
        return when (classId) {
            0 -> (items[index] as QrCodeData).value
            1 -> {
                // Reading the element still triggers the list's bounds check, so an out-of-range
                // index throws even though null is returned.
                items[index]
                null
            }
            2 -> {
                items[index]
                null
            }
            3 -> {
                items[index]
                null
            }
            4 -> (items[index] as TrayIconData).id
            5 -> {
                items[index]
                null
            }
            6 -> {
                items[index]
                null
            }
            7 -> {
                items[index]
                null
            }
            8 -> {
                items[index]
                null
            }
            9 -> {
                items[index]
                null
            }
            10 -> (items[index] as YazekaSsdkOmniboxAttachment).attachmentId
            11 -> {
                items[index]
                null
            }
            12 -> {
                items[index]
                null
            }
            13 -> {
                items[index]
                null
            }
            14 -> {
                items[index]
                null
            }
            else -> {
                // Every classId above 14 lands here, as do negative ones. For example, the 15 that
                // QrCodeListLambda passes for content type gives null for every index, so all
                // those items share one type.
                items[index]
                null
            }
        }
    }
}
