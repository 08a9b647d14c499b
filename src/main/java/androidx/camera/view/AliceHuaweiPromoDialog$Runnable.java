package androidx.camera.view;

import com.yandex.alice.huawei.AliceHuaweiPromoDialog;

/**
 * Posted by the promo dialog's layout listener (com.yandex.alice.huawei.AliceHuaweiPromoDialog$LayoutListener) after
 * it shrank the promo image: lays the image out again. Moved, body unchanged, out of
 * com.evraro.slab.SlabController$$ExternalSyntheticLambda0 (kind 5).
 */
public final class AliceHuaweiPromoDialog$Runnable implements Runnable {
    private final AliceHuaweiPromoDialog owner;

    public AliceHuaweiPromoDialog$Runnable(AliceHuaweiPromoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.image.requestLayout();
    }
}
