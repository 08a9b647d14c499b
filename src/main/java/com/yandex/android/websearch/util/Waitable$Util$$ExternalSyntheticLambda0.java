/*
 * A listener whose behaviour is chosen by $r8$classId. Kind 0 passes non-null values to a
 * DivDownloaderImpl. Kind 1 turns a Boolean into None.NONE or null and hands it to another
 * listener of this class.
 */
package com.yandex.android.websearch.util;

import com.google.mlkit.vision.barcode.internal.zza;

import ru.yandex.searchplugin.morda.div.DivDownloaderImpl;

public final /* synthetic */ class Waitable$Util$$ExternalSyntheticLambda0 {
    /**
     * 0 selects the DivDownloaderImpl branch. Any other value, set to 1 by the delegating
     * constructor, takes the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * Only the delegate is kept, as f$0, under kind 1.
     */
    public /* synthetic */ Waitable$Util$$ExternalSyntheticLambda0(
            zza historyEntityMapper,
            Waitable$Util$$ExternalSyntheticLambda0 delegate) {
        this.$r8$classId = 1;
        this.f$0 = delegate;
    }

    public /* synthetic */ Waitable$Util$$ExternalSyntheticLambda0(
            DivDownloaderImpl divDownloaderImpl) {
        this.$r8$classId = 0;
        this.f$0 = divDownloaderImpl;
    }

    /**
     * Kind 0 returns true for null and false after forwarding.
     */
    public final boolean onNewValue(Object obj) {
        boolean z;
        switch (this.$r8$classId) {
            case 0:
                DivDownloaderImpl actionHandler = (DivDownloaderImpl) this.f$0;
                if (obj == null) {
                    z = true;
                } else {
                    actionHandler.onNewValue(obj);
                    z = false;
                }
                return z;
            default:
                Waitable$Util$$ExternalSyntheticLambda0 delegate = (Waitable$Util$$ExternalSyntheticLambda0) this.f$0;
                Boolean it = (Boolean) obj;
                // Chained to a kind-0 delegate, true becomes None.NONE, which is forwarded and
                // returns false. False becomes null, which returns true. A null obj fails on
                // unboxing.
                return delegate.onNewValue(it.booleanValue() ? None.NONE : null);
        }
    }
}
