/*
 * Provides the accessory sheet view through the InflateViewProvider base class, which is given the
 * layout and the view stub to inflate it into. It also exposes a container ViewGroup that is
 * created lazily on first access by a lambda holding this provider.
 */
package com.yandex.browser.autofill.accessorysheet.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.Vibrator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccessorySheetViewProvider extends InflateViewProvider {
    public final Object container$delegate;

    public AccessorySheetViewProvider(Activity activity) {
        super(activity, 1);
        // LazyThreadSafetyMode.NONE does no locking, so getContainer must not be called from
        // several threads at once. After the first call, the value is cached.
        this.container$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Vibrator$$ExternalSyntheticLambda0(this, 15));
    }

    public final ViewGroup getContainer() {
        // The delegate field is declared as Object, so it is cast back to Lazy before its value is
        // read.
        return (ViewGroup) ((Lazy) container$delegate).getValue();
    }

    @Override // com.yandex.browser.base.utils.viewprovider.InflateViewProvider
    public final int getLayoutResource() {
        return R.layout.bro_autofill_accessory_sheet_layout;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.InflateViewProvider
    public final int getViewStubResource() {
        return R.id.bro_autofill_accessory_sheet_stub;
    }
}
