/*
 * A dimensions-change observer that serves two separate uses, chosen by $r8$classId at
 * construction. With 0 it asks a NavigationBarSystemState to manage insets on a view group. With
 * any other id it resolves the lazy bottom sheet details root from a details view provider and
 * hands it to the insets delegate. The two Object fields are cast according to that id, so a
 * mismatched id and object pair fails with ClassCastException on the first margins change.
 */
package com.yandex.browser.speech.alice.cloud;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.RootLayoutDimensions$DimensionsChangeObserver;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewInsetsDelegate;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.ui.NavigationBarSystemState;

import kotlin.Lazy;

public final class AliceCloudContainerProvider$container$2$1$2 extends RootLayoutDimensions$DimensionsChangeObserver {
    /**
     * Selects the branch in onMarginsChanged; 0 picks the navigation bar case, and every other
     * value falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;
    public final /* synthetic */ Object $view;

    public AliceCloudContainerProvider$container$2$1$2(int i, Object obj, Object obj2) {
        super();
        this.$r8$classId = i;
        this.this$0 = obj;
        this.$view = obj2;
    }

    @Override // com.yandex.browser.RootLayoutDimensions.DimensionsChangeObserver
    public final void onMarginsChanged(Rect rect) {
        // Neither branch reads the rect; both act only on the objects captured at construction.
        switch (this.$r8$classId) {
            case 0:
                ((NavigationBarSystemState) this.this$0).manageInsets((ViewGroup) this.$view);
                return;
            default:
                // Kotlin Lazy.getValue creates the details root on first access, so a margins
                // change can be what first builds that view.
                SovetnikDetailsViewInsetsDelegate._access$manageInsets((SovetnikDetailsViewInsetsDelegate) this.this$0, (View) ((Lazy) ((SovetnikDetailsViewProvider) this.$view).bottomSheetDetailsRoot$delegate).getValue());
                return;
        }
    }
}
