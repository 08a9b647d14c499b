package com.yandex.imagesearch.qr.ui;

/**
 * The phone numbers of a QR result that the user picks one of to call.
 */
public final class QrPhoneNumbers {
    public final String[] numbers;

    public QrPhoneNumbers(String[] numbers) {
        this.numbers = numbers;
    }
}
