/*
 * Empty base type shared by the QR screen events, such as CloseWithResult and ShowError.
 */
package com.yandex.iot.qr_multiple.ui.model;

public abstract class QrSingleLiveEvent {}
