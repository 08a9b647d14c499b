// Stand-in for the browser engine's Toast.1: the context wrapper a toast is built on, which is its own application context (its native library is not available).
package org.chromium.ui.widget;

public class Toast$1 extends android.content.ContextWrapper {
    public Toast$1(Object context, boolean p1) {
        this((android.content.Context) context);
    }

    public Toast$1(android.content.Context context) {
        super(context);
    }

    @Override
    public android.content.Context getApplicationContext() {
        return this;
    }
}
