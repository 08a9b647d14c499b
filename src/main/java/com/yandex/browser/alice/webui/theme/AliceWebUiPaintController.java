/*
 * Supplies PaintData to the PaintDataProvider machinery in one of two modes, picked by which
 * constructor runs and recorded in classId. In mode 0 the paint follows the web UI bottom sheet:
 * it exists only while that sheet is showing, and show or hide events reach notifyObservers$17
 * through AliceWebUiLoginVisibilityObserver. In mode 1 a dark paint is offered only for prompt
 * tabs under the dark theme. The three Object fields hold different things per mode, so each read
 * casts according to classId.
 */
package com.yandex.browser.alice.webui.theme;

import com.yandex.alice.AliceWebChatUiColors;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataProvider;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataSource;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yazeka.LinkTypeProviderUpdater$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AliceWebUiPaintController extends PaintDataProvider {

    // 0: Alice web UI bottom sheet colors, 1: prompt tab colors
    public final int classId;
    public final DarkTheme darkTheme;
    public final Object paintDarkData;
    public final Object paintLightData;
    public final Object visibilityObservable;

    /**
     * Mode 0 builds both paints eagerly from the light and dark sheet colors, so
     * mayBeProvidePaintData only has to pick one.
     */
    public AliceWebUiPaintController(AliceWebUiVisibilityObservable visibilityObservable, DarkTheme darkTheme) {
        super(PaintDataSource.ALICE_WEB_UI);
        this.classId = 0;
        this.visibilityObservable = visibilityObservable;
        this.darkTheme = darkTheme;
        this.paintLightData = new PaintData(((Number) ((Lazy) AliceWebChatUiColors.bottomSheetBackgroundColorLight$delegate).getValue()).intValue());
        this.paintDarkData = new PaintData(((Number) ((Lazy) AliceWebChatUiColors.bottomSheetBackgroundColorDark$delegate).getValue()).intValue());
        // Registered last, after every field is set, since a visibility event makes the observer
        // call back into this object.
        visibilityObservable.addObserver(new AliceWebUiLoginVisibilityObserver(this, 0));
    }

    /**
     * Mode 1 reuses the fields: visibilityObservable holds the activity, paintLightData the
     * TabTypeController and paintDarkData a Lazy.
     */
    public AliceWebUiPaintController(YandexBrowserMainActivity mainActivity, TabTypeController tabTypeController, DarkTheme darkTheme) {
        super(PaintDataSource.PROMPT);
        this.classId = 1;
        this.visibilityObservable = mainActivity;
        this.paintLightData = tabTypeController;
        this.darkTheme = darkTheme;
        // LazyThreadSafetyMode.NONE does no locking, so the first getValue must happen on a single
        // thread; the paint is created only when first returned.
        this.paintDarkData = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PdfViewerFragmentDispatch(this, 1));
        tabTypeController.addObserver(new LinkTypeProviderUpdater$$ExternalSyntheticLambda0(this, 4));
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        // The constructors only ever set 0 or 1, so default means mode 1.
        switch (this.classId) {
            case 0:
                AliceWebUiVisibilityObservable aliceWebUiVisibilityObservable = (AliceWebUiVisibilityObservable) this.visibilityObservable;
                if (aliceWebUiVisibilityObservable.isShowing()) {
                    PaintData lightTheme = (PaintData) this.paintLightData;
                    PaintData darkTheme = (PaintData) this.paintDarkData;
                    // The dark theme flag is read on every call, so a theme switch takes effect at
                    // the next query without rebuilding either paint.
                    if (this.darkTheme.isEnabled()) {
                        return darkTheme;
                    }
                    return lightTheme;
                }
                return null;
            default:
                TabTypeController tabTypeController = (TabTypeController) this.paintLightData;
                com.yandex.browser.tabs.controls.TabTypeController$TabType currentTabType = tabTypeController.mActiveTabType;
                // A prompt tab in light theme, or any other tab, gives null; thanks to
                // short-circuiting, the Lazy is touched only when both conditions hold.
                if (TabTypeController.isPromptTab(currentTabType) && this.darkTheme.isEnabled()) {
                    Lazy lazy = (Lazy) this.paintDarkData;
                    return (PaintData) lazy.getValue();
                }
                return null;
        }
    }
}
