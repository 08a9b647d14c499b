package com.yandex.qrscanner.zxing;

import androidx.annotation.Nullable;

import com.yandex.qrscanner.model.QrDataModel$Contact;
import com.yandex.qrscanner.model.QrDataModel$Location;

import java.util.List;

/**
 * Contact payload of a ZXing address-book result; ZxingQrData.getContact fills the fields.
 */
public final class QrContactData implements QrDataModel$Contact {

    public List names;
    public List phoneNumbers;
    public List emails;
    public List addresses;
    public String instantMessenger;
    public String url;
    public QrDataModel$Location location;
    public String org;
    public String title;
    public String note;
    public String displayResult;

    @Nullable
    @Override
    public String getInstantMessenger() {
        return instantMessenger;
    }

    @Nullable
    @Override
    public String getNote() {
        return note;
    }

    @Nullable
    @Override
    public String getOrganization() {
        return org;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public List getAddresses() {
        return addresses;
    }

    @Nullable
    @Override
    public List getEmails() {
        return emails;
    }

    @Nullable
    @Override
    public QrDataModel$Location getGeo() {
        return location;
    }

    @Nullable
    @Override
    public List getNames() {
        return names;
    }

    @Nullable
    @Override
    public List getPhoneNumbers() {
        return phoneNumbers;
    }

    @Nullable
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public String getDescription() {
        return displayResult;
    }
}
