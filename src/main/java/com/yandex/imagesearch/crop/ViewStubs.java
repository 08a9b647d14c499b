package com.yandex.imagesearch.crop;

import android.view.View;
import android.view.ViewStub;

/** Inflates a view stub with the given layout in its place. */
public final class ViewStubs {
    private ViewStubs() {
    }

    public static View inflate(ViewStub stub, int layoutId) {
        stub.setLayoutResource(layoutId);
        return stub.inflate();
    }
}
