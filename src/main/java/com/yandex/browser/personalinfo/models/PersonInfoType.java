/*
 * Enumerates seven kinds of personal data field, from name to gender.
 */
package com.yandex.browser.personalinfo.models;

public enum PersonInfoType {
    NAME,
    PHONE,
    ADDRESS,
    EMAIL,
    USERNAME,
    COMPANY,
    GENDER
}
