package androidx.camera.view;

import android.view.View;

import com.yandex.browser.omnibar.bars.address.tray.TrayEntry;


import org.chromium.components.browser_ui.widget.selectable_list.SelectableListLayout;


/**
 * One layout listener shared by many unrelated owners. $r8$classId picks the branch, and f$0 is
 * cast to that branch's type, so an id paired with the wrong target throws ClassCastException at
 * the first layout change.
 */
public final class PreviewView$$ExternalSyntheticLambda0 implements View.OnLayoutChangeListener {
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;

    /**
     * The target comes first and the id second. Both are final, so a listener serves one branch
     * for its whole life.
     */
    public /* synthetic */ PreviewView$$ExternalSyntheticLambda0(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int classId = this.$r8$classId;
        Object obj = this.f$0;
        switch (classId) {
            // Ids 0-5 were the libraries' own layout listeners (PreviewView, PlayerControlView and
            // its layout manager, StyledPlayerControlView, CarouselLayoutManager): they read
            // library internals and no app code builds those ids, so they are dropped, as they
            // can't compile.
            // Ids 6, 12 and 13 (a banner pager's controls, the image-captioning sheet's callback and
            // an infobar holder) are built by no file and their classes are in no file: cut.
            // Ids 15, 16, 20 and 23 (the context-search sheet, the autofill margins, a request
            // builder and a profile view) are created by no file: cut.
            // Ids 7 and 8 moved to com.yandex.alice.huawei.AliceHuaweiPromoDialog$LayoutListener and
            // com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController$LayoutListener.
            // Id 9 (the cloud background's width follower, read through Div2Content.palette, which
            // holds no drawable) is created by no file: cut.
            // Id 10 (the Alice cloud title's content listeners; TextContentItem registers its own)
            // is created by no file and ties this listener to files with own errors: cut.
            // Id 11 moved to com.yandex.browser.alice.tab.error.AliceTabErrorController$LayoutListener.
            // Ids 14 and 17 moved to TeaserControllerSingleLine$SummaryLayoutListener and PictureInPictureViewController$OverlayLayoutListener.
            case 18:
                ((TrayEntry) obj).icon.onLayoutChanged(view);
                return;
            // Id 19 moved to com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconView$LayoutListener.
            // Id 21 (the wow curtain's size follower, owner WowViewController) is created by no file
            // and ties this listener to files with own errors: cut.
            // Id 22 moved to com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor$LayoutChangeListener.
            // Id 24 (AutoScrollableNSV's own layout listener, which declares it itself) is created
            // by no file and calls a method in no file: cut.
            case 25:
                SelectableListLayout selectableListLayout = (SelectableListLayout) obj;
                selectableListLayout.setToolbarShadowVisibility();
                return;
            // Id 26 (the profile badge position, a DropdownPopupWindowImpl role now in
            // BottomNavigationToolbar$ProfileButtonHolder) is created by no file: cut.
            // The default branch (id 27) moved to NtpBottomNavigationToolbarVisibilityControllerImpl$FullscreenLayoutListener.
            default:
                throw new IllegalStateException("Unknown layout listener id " + classId);
        }
    }
}
