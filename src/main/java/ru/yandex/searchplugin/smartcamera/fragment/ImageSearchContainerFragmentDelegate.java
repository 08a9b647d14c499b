/*
 * Defines a delegate that builds and drives image-search content inside a container fragment. It
 * creates a view, is initialized with a fragment manager, intent, lifecycle, root view and OCR
 * reference, toggles visibility, and answers back, close, key and reactivation events with
 * booleans.
 */
package ru.yandex.searchplugin.smartcamera.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import ru.yandex.mt.translate.ocr.ui.OcrActionReference;

public interface ImageSearchContainerFragmentDelegate {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    boolean dispatchKeyEvent(KeyEvent keyEvent);

    void hide();

    void initialize(FragmentManager fragmentManager, Intent intent, Lifecycle lifecycle, View view, OcrActionReference ocrViewDelegate);

    boolean onBackPressed();

    boolean onClose();

    boolean reactivate(Intent intent);

    void show();
}
