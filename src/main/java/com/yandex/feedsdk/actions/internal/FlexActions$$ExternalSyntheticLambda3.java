/*
 * Supplies, on each invoke, one object chosen by an integer fixed at construction: for some
 * selectors the serializer of a flex action type, for others a handler such as
 * ListActionHandler.INSTANCE or one of the numbered HideSnippetsActionHandler and
 * ReloadActionHandler fields. Nothing changes after construction, so repeated calls on one
 * instance pick the same case. Because invoke returns Object, the caller must know which selector
 * it passed in order to use the result.
 */
package com.yandex.feedsdk.actions.internal;

import flex.actions.templated.TemplatedActionSerializer;
import flex.feature.debug.action.DebugAction;
import flex.feature.deferreddecoded.DeferredDecodingAction;
import flex.feature.document.action.RedirectAction;
import flex.feature.document.action.ReloadAction;
import flex.feature.document.action.ReloadActionHandler;
import flex.feature.document.action.UpdateDocumentAction;
import flex.feature.list.action.ListAction;
import flex.feature.list.action.ListActionHandler;
import flex.feature.navigation.action.ForwardAction;
import flex.feature.sections.action.ContinueLoadingAction;
import flex.feature.sections.action.DisableSectionScrollAction;
import flex.feature.sections.action.EnableSectionScrollAction;
import flex.feature.sections.action.HideSnippetsActionHandler;
import flex.feature.sections.action.MergeSectionAction;
import flex.feature.sections.action.ReloadLabeledSectionsAction;
import flex.feature.sections.action.RemoveSectionsAction;
import flex.feature.sections.action.ReplaceSectionAction;
import flex.feature.sections.action.ScrollToScreenTopAction;
import flex.feature.sections.action.UpdateSectionAction;

import kotlin.jvm.functions.Function0;

public final class FlexActions$$ExternalSyntheticLambda3 implements Function0 {
    /**
     * Selects the branch in invoke; it is set once by the constructor and never changed
     * afterwards.
     */
    public final int $r8$classId;

    /**
     * Any int is accepted: values from 0 to 28 pick a named case, and every other value, negative
     * ones included, falls to the default branch.
     */
    public FlexActions$$ExternalSyntheticLambda3(int i) {
        this.$r8$classId = i;
    }

    /**
     * Takes no arguments and reads only the selector, so which object comes back depends on that
     * value alone; for example selector 2 yields ListActionHandler.INSTANCE and selector 99 yields
     * the ForwardAction serializer.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return TemplatedActionSerializer.INSTANCE;
            case 1:
                ListAction.Companion.serializer();
                return ListAction.Companion.serializer();
            case 2:
                return ListActionHandler.INSTANCE;
            case 3:
                DebugAction.Companion.serializer();
                return DebugAction.Companion.serializer();
            case 4:
                return DebugActionHandler.INSTANCE;
            case 5:
                ContinueLoadingAction.Companion.serializer();
                return ContinueLoadingAction.Companion.serializer();
            case 6:
                EnableSectionScrollAction.Companion.serializer();
                return EnableSectionScrollAction.Companion.serializer();
            case 7:
                // Handler cases return existing fields of the handler classes rather than building
                // new objects, and nearby selectors pick different numbered fields, so selector 7
                // gives INSTANCE$3 while selector 9 gives INSTANCE$2.
                return HideSnippetsActionHandler.INSTANCE$3;
            case 8:
                DisableSectionScrollAction.Companion.serializer();
                return DisableSectionScrollAction.Companion.serializer();
            case 9:
                return HideSnippetsActionHandler.INSTANCE$2;
            case 10:
                ReloadLabeledSectionsAction.Companion.serializer();
                return ReloadLabeledSectionsAction.Companion.serializer();
            case 11:
                return HideSnippetsActionHandler.INSTANCE$6;
            case 12:
                return HideSnippetsActionHandler.INSTANCE$1;
            case 13:
                ReplaceSectionAction.Companion.serializer();
                return ReplaceSectionAction.Companion.serializer();
            case 14:
                return HideSnippetsActionHandler.INSTANCE$9;
            case 15:
                RemoveSectionsAction.Companion.serializer();
                return RemoveSectionsAction.Companion.serializer();
            case 16:
                return HideSnippetsActionHandler.INSTANCE$7;
            case 17:
                MergeSectionAction.Companion.serializer();
                return MergeSectionAction.Companion.serializer();
            case 18:
                return HideSnippetsActionHandler.INSTANCE$5;
            case 19:
                UpdateSectionAction.Companion.serializer();
                return UpdateSectionAction.Companion.serializer();
            case 20:
                return HideSnippetsActionHandler.INSTANCE$15;
            case 21:
                ScrollToScreenTopAction.Companion.serializer();
                return ScrollToScreenTopAction.Companion.serializer();
            case 22:
                // ReloadAction is reached through its INSTANCE field rather than a Companion,
                // unlike the other action types here.
                return ReloadAction.INSTANCE.serializer();
            case 23:
                DeferredDecodingAction.Companion.serializer();
                return DeferredDecodingAction.Companion.serializer();
            case 24:
                return ReloadActionHandler.INSTANCE;
            case 25:
                RedirectAction.Companion.serializer();
                return RedirectAction.Companion.serializer();
            case 26:
                return ReloadActionHandler.INSTANCE$1;
            case 27:
                UpdateDocumentAction.Companion.serializer();
                return UpdateDocumentAction.Companion.serializer();
            case 28:
                return ReloadActionHandler.INSTANCE$2;
            // Selector 29 and any value outside 0 to 28 end here, so an unexpected selector yields
            // the ForwardAction serializer instead of an error.
            default:
                ForwardAction.Companion.serializer();
                return ForwardAction.Companion.serializer();
        }
    }
}
