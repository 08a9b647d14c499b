package com.yandex.imagesearch.uistates;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * The error screen's views, looked up once from the content view by ImageSearchController and kept
 * in the fragment component: the error root (qrActivity), its text (insetsWrapper) and its retry
 * button (qrData). ErrorState shows them.
 */
public final class ErrorViews {
    public ViewGroup qrActivity;
    public TextView insetsWrapper;
    public Button qrData;
}
