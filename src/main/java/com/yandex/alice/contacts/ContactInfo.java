/*
 * Holds one contact entry as immutable fields and renders them as text in toString. Moshi @Json
 * annotations fix the JSON key for each field. ContactFinder.createContactInfo builds these with
 * empty strings in place of nulls.
 */
package com.yandex.alice.contacts;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.squareup.moshi.Json;

public class ContactInfo {
    @Json(name = "account_type")
    private final String mAccountType;
    @Json(name = "last_time_contacted")
    private final long mLastContactedTime;
    @Json(name = "name")
    private final String mName;
    @Json(name = "phone_type_id")
    private final int mPhoneTypeId;
    @Json(name = "phone_type_name")
    private final String mPhoneTypeName;
    @Json(name = "search_tag")
    private final String mSearchTag;
    @Json(name = "phone")
    private final String mPhone;
    @Json(name = "contact_id")
    private final int mContactId;
    @Json(name = "times_contacted")
    private final int mTimesContacted;

    public ContactInfo(String name, String phone, int timesContacted, long lastContactedTime, int phoneTypeId, String phoneTypeName, String accountType, int contactId, String searchTag) {
        this.mName = name;
        this.mPhone = phone;
        this.mTimesContacted = timesContacted;
        this.mLastContactedTime = lastContactedTime;
        this.mPhoneTypeId = phoneTypeId;
        this.mPhoneTypeName = phoneTypeName;
        this.mAccountType = accountType;
        this.mContactId = contactId;
        this.mSearchTag = searchTag;
    }

    @Override
    public final String toString() {
        // The text covers every field except mContactId.
        StringBuilder m = new StringBuilder("ContactInfo{mName='");
        m.append(this.mName);
        m.append("', mPhone='");
        m.append(this.mPhone);
        m.append("', mTimesContacted=");
        m.append(this.mTimesContacted);
        m.append(", mLastContactedTime=");
        m.append(this.mLastContactedTime);
        m.append(", mPhoneTypeId=");
        m.append(this.mPhoneTypeId);
        m.append(", mPhoneTypeName='");
        m.append(this.mPhoneTypeName);
        m.append("', mAccountType='");
        m.append(this.mAccountType);
        m.append("', mSearchTag='");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(m, this.mSearchTag, "'}");
    }
}
