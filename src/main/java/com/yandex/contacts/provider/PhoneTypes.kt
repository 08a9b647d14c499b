package com.yandex.contacts.provider

import android.provider.ContactsContract.CommonDataKinds.Phone
import android.util.SparseArray

/**
 * The name a plain phone row's type ("data2") is sent under, as the lower-case name of the
 * provider's type constant; a type outside the map (custom labels too) reads as "unknown".
 */
object PhoneTypes {

    @JvmField
    val MAPPING: SparseArray<String> = SparseArray<String>().apply {
        put(Phone.TYPE_HOME, "home")
        put(Phone.TYPE_MOBILE, "mobile")
        put(Phone.TYPE_WORK, "work")
        put(Phone.TYPE_FAX_WORK, "fax_work")
        put(Phone.TYPE_FAX_HOME, "fax_home")
        put(Phone.TYPE_PAGER, "pager")
        put(Phone.TYPE_OTHER, "other")
        put(Phone.TYPE_CALLBACK, "callback")
        put(Phone.TYPE_CAR, "car")
        put(Phone.TYPE_COMPANY_MAIN, "company_main")
        put(Phone.TYPE_ISDN, "isdn")
        put(Phone.TYPE_MAIN, "main")
        put(Phone.TYPE_OTHER_FAX, "other_fax")
        put(Phone.TYPE_RADIO, "radio")
        put(Phone.TYPE_TELEX, "telex")
        put(Phone.TYPE_TTY_TDD, "tty_tdd")
        put(Phone.TYPE_WORK_MOBILE, "work_mobile")
        put(Phone.TYPE_WORK_PAGER, "work_pager")
        put(Phone.TYPE_ASSISTANT, "assistant")
        put(Phone.TYPE_MMS, "mms")
    }
}
