/*
 * Content kinds a scanned code can carry, as reported by QrDataModel.getQrType.
 */
package com.yandex.qrscanner.model;

public enum QrType {
    CONTACT,
    EMAIL_ADDRESS,
    PRODUCT,
    URL,
    TEXT,
    LOCATION,
    PHONE_NUMBER,
    SMS,
    EVENT,
    WIFI,
    ISBN,
    VIN,
    BOOKMARK,
    DRIVER_INFO
}
