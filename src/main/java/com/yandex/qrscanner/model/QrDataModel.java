/*
 * One recognised code seen through typed accessors. Each per-kind getter returns its payload view
 * or null, and getQrType is declared non-null and names the content kind. getBarcodeType and
 * getCornerPoints may be null, and the corner points are Android Points.
 */
package com.yandex.qrscanner.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.xplat.payment.sdk.Payer;

import java.util.List;

/**
 * Contains QR data parsed to different supported fields.
 */
@SuppressLint("UnknownNullness")
public interface QrDataModel {

    @Nullable
    QrDataModel$Contact getContact();

    @Nullable
    QrDataModel$Email getEmail();

    @Nullable
    QrDataModel$Product getProduct();

    @Nullable
    QrDataModel$Url getUrl();

    @Nullable
    QrDataModel$Text getText();

    @Nullable
    QrDataModel$Location getLocation();

    @Nullable
    QrDataModel$PhoneNumber getPhoneNumber();

    @Nullable
    QrDataModel$Sms getSms();

    @Nullable
    QrDataModel$Event getEvent();

    @Nullable
    QrDataModel$Wifi getWifi();

    @Nullable
    QrDataModel$Isbn getIsbn();

    @Nullable
    Payer getVin();

    @NonNull
    QrType getQrType();

    @Nullable
    BarcodeType getBarcodeType();

    @Nullable
    List<android.graphics.Point> getCornerPoints();

    /**
     * Takes no arguments and returns nothing, so any effect it has is on the implementing object's
     * own state.
     */
    void parse();
}
