/*
 * Holds the activity, its QrActivityUi and the scanner, loading and no-permissions slabs together;
 * the constructor only stores the references, and nothing else runs here.
 */
package com.yandex.iot.qr.ui;

import androidx.activity.ComponentActivity;

import com.yandex.iot.qr.ui.loading.LoadingSlab;
import com.yandex.iot.qr.ui.permissions.NoPermissionsSlab;
import com.yandex.iot.qr.ui.scanner.ScannerSlab;

public final class QrActivityRenderer {
    public final ComponentActivity activity;
    public final LoadingSlab loadingSlab;
    public final NoPermissionsSlab noPermissionsSlab;
    public final ScannerSlab scannerSlab;
    public final QrActivityUi ui;

    /**
     * The argument order differs from the field order: activity, ui, scanner slab, loading slab,
     * then the no-permissions slab.
     */
    public QrActivityRenderer(ComponentActivity componentActivity, QrActivityUi qrActivityUi, ScannerSlab scannerSlab, LoadingSlab loadingSlab, NoPermissionsSlab noPermissionsSlab) {
        this.activity = componentActivity;
        this.ui = qrActivityUi;
        this.scannerSlab = scannerSlab;
        this.loadingSlab = loadingSlab;
        this.noPermissionsSlab = noPermissionsSlab;
    }
}
