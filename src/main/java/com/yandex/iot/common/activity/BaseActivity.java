/*
 * Base activity whose shared insetsWrapper receives window-inset callbacks for the root view. The
 * wrapper is created with the activity, and onCreate connects it to the decor view's root, so
 * subclasses get inset handling once they call super.onCreate.
 */
package com.yandex.iot.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.FlowExtAppKt;

import com.google.android.gms.common.util.zzb$$ExternalSyntheticApiModelOutline0;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;
import com.yandex.iot.common.insets.InsetsWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created as a field, so it already exists when onCreate installs the listener; its coroutine
     * scope comes from this activity's lifecycle.
     */
    public final InsetsWrapper insetsWrapper = new InsetsWrapper(FlowExtAppKt.getCoroutineScope(getLifecycle()));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root of the decor view receives insets for the whole window.
        View view = getWindow().getDecorView().getRootView();

        // Window insets of the root view are handled by insetsWrapper.
        ViewCompat.setOnApplyWindowInsetsListener(view,
                new CameraSurfaceController$$ExternalSyntheticLambda2(insetsWrapper, 18));

        // The window call below runs only on API 31 and later, so older devices never reach it.
        if (Build.VERSION.SDK_INT >= 31) {
            zzb$$ExternalSyntheticApiModelOutline0.m(getWindow());
        }
    }
}
