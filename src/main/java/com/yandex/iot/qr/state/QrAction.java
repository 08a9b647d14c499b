package com.yandex.iot.qr.state;

import org.zaldaren.compound.Action;

/**
 * Marker type for QR actions. It declares nothing beyond Action.
 */
public interface QrAction extends Action {
}
