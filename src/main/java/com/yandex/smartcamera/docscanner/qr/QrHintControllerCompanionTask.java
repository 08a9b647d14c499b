/*
 * Abstract Runnable with no members of its own, so each subclass must supply run().
 */
package com.yandex.smartcamera.docscanner.qr;

public abstract class QrHintControllerCompanionTask implements Runnable {
}
