/*
 * One Observer class serves three unrelated LiveData consumers, picked by $r8$classId, and
 * mWasHidden is the only state they keep. Kind 0 watches the context search sheet and asks the
 * preloader to re-evaluate only when the sheet goes from hidden to shown. Kind 1 passes a boolean
 * to its callback only when the "video shown" value changes. Kind 2 preloads the non-required
 * images of the services and profile cards, and removes itself from the data after the first image
 * is preloaded.
 */
package com.yandex.browser.jetweb;

import androidx.lifecycle.Observer;

import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.images.BaseImageCreator;
import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.images.MordaImageEngineImpl;
import ru.yandex.searchplugin.morda.data.MordaDataProvider;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState$Builder;
import ru.yandex.searchplugin.morda.div.DivImagesPreloaderDelegate;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.portal.api2.LayoutItem;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class ZeroSerpPreloader$ZeroSerpContextSearchStateObserver implements Observer {
    public final int $r8$classId;
    public final Object this$0;
    /**
     * Its meaning depends on the kind: the last hidden state for kind 0, the last reported flag
     * for kind 1, and a still-observing marker for kind 2.
     */
    public boolean mWasHidden;

    public /* synthetic */ ZeroSerpPreloader$ZeroSerpContextSearchStateObserver(Object owner, int classId) {
        this.$r8$classId = classId;
        this.this$0 = owner;
        // Starting at true makes kind 0 treat the sheet as hidden before its first update, so a
        // first shown state triggers a re-evaluation.
        this.mWasHidden = true;
    }

    public ZeroSerpPreloader$ZeroSerpContextSearchStateObserver(SummarizationStateModel.State state, Function1 callback) {
        this.$r8$classId = 1;
        this.this$0 = callback;
        // Seeded from the current state, so the first onChanged with the same value does not
        // report it again.
        this.mWasHidden = state.getDataType() == SummarizationStateModel.DataType.VIDEO && state.isShown();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.$r8$classId) {
            case 0:
                Integer newState = (Integer) value;
                ZeroSerpPreloader zeroSerpPreloader = (ZeroSerpPreloader) this.this$0;
                // Reads the state from the sheet itself rather than from the passed value; a null
                // state or state 5 counts as hidden.
                Integer currentState = (Integer) ((ContextSearchBottomSheetState) zeroSerpPreloader.mContextSearchBottomSheetState.get()).state.getValue();
                boolean isHidden = currentState == null || currentState.intValue() == 5;
                if (this.mWasHidden != isHidden) {
                    this.mWasHidden = isHidden;
                    // Only a change from hidden to shown calls updatePreloaderState; a change from
                    // shown to hidden just records the new value.
                    if (!isHidden) {
                        zeroSerpPreloader.updatePreloaderState();
                    }
                }
                return;
            case 1:
                SummarizationStateModel.State state = (SummarizationStateModel.State) value;
                Boolean valueOf = Boolean.valueOf(state.getDataType() == SummarizationStateModel.DataType.VIDEO && state.isShown());
                Object callback = this.this$0;
                // A value equal to the stored flag means no change, so the callback is skipped.
                // E.g. a stored false and a shown video state yield true, which is stored, and the
                // callback runs once.
                if (valueOf.booleanValue() == this.mWasHidden) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    this.mWasHidden = valueOf.booleanValue();
                    ((Function1) callback).invoke(valueOf);
                    return;
                }
                return;
            default:
                MordaDataResult mordaDataResult = (MordaDataResult) value;
                // A null result, services or layout leaves servicesCard null, which preload()
                // ignores.
                DivServices divServices = mordaDataResult == null ? null : mordaDataResult.getDivServices();
                LayoutItem layoutItem = divServices == null ? null : (LayoutItem) divServices.layout;
                Div2CardWrapper servicesCard = null;
                if (layoutItem != null) {
                    HomeLayoutElement servicesElement = MordaUpdateDispatcherState$Builder.toHomeLayoutElement(layoutItem);
                    // Takes the first card whose layout element equals the services element; later
                    // duplicates are not preloaded.
                    for (Object card : (Iterable) mordaDataResult.getCardData()) {
                        if (servicesElement.equals(((Div2CardWrapper) card).mCard.mLayoutElement)) {
                            servicesCard = (Div2CardWrapper) card;
                            break;
                        }
                    }
                }
                preload(servicesCard);
                Signal divProfile = mordaDataResult == null ? null : mordaDataResult.getDivProfile();
                LayoutItem profileItem = divProfile == null ? null : (LayoutItem) divProfile.value;
                Div2CardWrapper div2CardWrapper = null;
                if (profileItem != null) {
                    HomeLayoutElement homeLayoutElement = MordaUpdateDispatcherState$Builder.toHomeLayoutElement(profileItem);
                    for (Object card : (Iterable) mordaDataResult.getCardData()) {
                        if (homeLayoutElement.equals(((Div2CardWrapper) card).mCard.mLayoutElement)) {
                            div2CardWrapper = (Div2CardWrapper) card;
                            break;
                        }
                    }
                }
                preload(div2CardWrapper);
                return;
        }
    }

    /**
     * Valid only for kind 2, since this$0 must be the image preloader delegate. Each non-required
     * image of the card is preloaded through priority().preload().
     */
    public void preload(Div2CardWrapper div2CardWrapper) {
        DivImagesPreloaderDelegate divImagesPreloaderDelegate = (DivImagesPreloaderDelegate) this.this$0;
        if (div2CardWrapper != null) {
            ArrayList nonRequiredImages = div2CardWrapper.getNonRequiredImages((MordaImageEngineImpl) divImagesPreloaderDelegate.mordaImageEngine.get());
            int size = nonRequiredImages.size();
            for (int index = 0; index < size; index++) {
                ((BaseImageCreator) nonRequiredImages.get(index)).priority().preload();
                // mWasHidden makes the removal a one-time step. The remaining images, and the
                // second card in the same onChanged, are still preloaded, but no further data
                // updates arrive.
                if (this.mWasHidden) {
                    ((MordaDataProvider) divImagesPreloaderDelegate.mordaDataProvider.get()).mutableData.removeObserver(this);
                    this.mWasHidden = false;
                }
            }
        }
    }
}
