/*
 * Turns section-related actions into SectionsCommand objects and publishes them on the
 * CommandChannel held in the context's blockHandler. One handler class serves many action kinds:
 * each instance keeps the id it was built with, and handle switches on that id to pick the action
 * type to cast to and the command to build. The action passed in must match the instance's id, or
 * the cast throws ClassCastException. Most branches copy action fields straight into a command.
 * The label reload branch also reads SectionLabelsSharedData from the document context to turn
 * labels into section ids.
 */
package flex.feature.sections.action;

import flex.core.action.DocumentContext;
import flex.core.model.Action;
import flex.engine.section.CommandChannel;
import flex.engine.section.command.SectionsCommand;
import flex.engine.section.model.SectionTarget;
import flex.engine.section.model.SnippetSelector;
import flex.feature.action.handler.ActionContext;
import flex.feature.action.handler.ActionHandler;
import flex.label.extension.SectionLabelsSharedData;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import yads.bl0$$ExternalSyntheticLambda0;

public final class HideSnippetsActionHandler implements ActionHandler {
    /**
     * Each constant fixes one id: INSTANCE holds 0 and INSTANCE$n holds n, so picking a constant
     * picks the action kind that instance can handle.
     */
    public static final HideSnippetsActionHandler INSTANCE$1 = new HideSnippetsActionHandler(1);
    public static final HideSnippetsActionHandler INSTANCE$2 = new HideSnippetsActionHandler(2);
    public static final HideSnippetsActionHandler INSTANCE$3 = new HideSnippetsActionHandler(3);
    public static final HideSnippetsActionHandler INSTANCE$4 = new HideSnippetsActionHandler(4);
    public static final HideSnippetsActionHandler INSTANCE = new HideSnippetsActionHandler(0);
    public static final HideSnippetsActionHandler INSTANCE$5 = new HideSnippetsActionHandler(5);
    public static final HideSnippetsActionHandler INSTANCE$6 = new HideSnippetsActionHandler(6);
    public static final HideSnippetsActionHandler INSTANCE$7 = new HideSnippetsActionHandler(7);
    public static final HideSnippetsActionHandler INSTANCE$8 = new HideSnippetsActionHandler(8);
    public static final HideSnippetsActionHandler INSTANCE$9 = new HideSnippetsActionHandler(9);
    public static final HideSnippetsActionHandler INSTANCE$10 = new HideSnippetsActionHandler(10);
    public static final HideSnippetsActionHandler INSTANCE$11 = new HideSnippetsActionHandler(11);
    public static final HideSnippetsActionHandler INSTANCE$12 = new HideSnippetsActionHandler(12);
    public static final HideSnippetsActionHandler INSTANCE$13 = new HideSnippetsActionHandler(13);
    public static final HideSnippetsActionHandler INSTANCE$14 = new HideSnippetsActionHandler(14);
    public static final HideSnippetsActionHandler INSTANCE$15 = new HideSnippetsActionHandler(15);
    // Selects which kind of section action this instance handles.
    public final int $r8$classId;

    /**
     * The id is not range-checked; any value outside 0 to 14 reaches the default branch, which
     * handles UpdateSectionAction.
     */
    public HideSnippetsActionHandler(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final void handle(Action action, ActionContext context) {
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                // Hides snippets in one section: the show selector is null, and the hide selector
                // is built from the action's ids and tags.
                HideSnippetsAction hideSnippetsAction = (HideSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(new SectionTarget.Specific(hideSnippetsAction.sectionId), null, new SnippetSelector(hideSnippetsAction.hideSnippetIds, hideSnippetsAction.hideSnippetTags)));
                return;
            case 1:
                // Passes the action's forced page token, which may redirect which page the
                // sections load next.
                ContinueLoadingAction continueLoadingAction = (ContinueLoadingAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.Continue(continueLoadingAction.forcedPageToken));
                return;
            case 2:
                // The persist flag is forwarded unchanged; this handler does not interpret it.
                DisableSectionScrollAction disableSectionScrollAction = (DisableSectionScrollAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.DisableSectionScroll(disableSectionScrollAction.persist));
                return;
            case 3:
                ((CommandChannel) context.blockHandler).publish(SectionsCommand.EnableSectionScroll.INSTANCE);
                return;
            case 4:
                // Same shape as case 0, but targets every section through SectionTarget.All
                // instead of one section id.
                HideAllSnippetsAction hideAllSnippetsAction = (HideAllSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(SectionTarget.All.INSTANCE, null, new SnippetSelector(hideAllSnippetsAction.hideSnippetIds, hideAllSnippetsAction.hideSnippetTags)));
                return;
            case 5:
                // Section id, action id and params go into the Merge command in that order.
                MergeSectionAction mergeSectionAction = (MergeSectionAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.Merge(mergeSectionAction.sectionId, mergeSectionAction.actionId, mergeSectionAction.params));
                return;
            case 6:
                ReloadLabeledSectionsAction reloadLabeledSectionsAction = (ReloadLabeledSectionsAction) action;
                DocumentContext documentContext = (DocumentContext) context.renderProps;
                // When no SectionLabelsSharedData is in the shared store, no label can be
                // resolved, so the action is dropped without publishing anything.
                SectionLabelsSharedData sectionLabelsSharedData = (SectionLabelsSharedData) documentContext.getShared().take(Reflection.getOrCreateKotlinClass(SectionLabelsSharedData.class));
                if (sectionLabelsSharedData == null) {
                    return;
                }
                Iterable labels = (Iterable) reloadLabeledSectionsAction.labels;
                // The set removes duplicates across labels: labels a to [s1, s2] and b to [s2, s3]
                // give {s1, s2, s3}, so s2 is reloaded once. The list order then follows HashSet
                // iteration, not label order.
                HashSet hashSet = new HashSet();
                Iterator it = labels.iterator();
                while (it.hasNext()) {
                    List list = (List) sectionLabelsSharedData.labelToSectionIds.get((String) it.next());
                    // A label with no entry adds nothing instead of failing the whole reload.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                    CollectionsKt.addAll(list, hashSet);
                }
                List sectionIds = CollectionsKt.toList(hashSet);
                // If no label matched any section, no Reload command is published at all.
                if (!sectionIds.isEmpty()) {
                    ((CommandChannel) context.blockHandler).publish(new SectionsCommand.Reload(sectionIds));
                    return;
                }
                return;
            case 7:
                RemoveSectionsAction removeSectionsAction = (RemoveSectionsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.Remove(removeSectionsAction.sectionIds));
                return;
            case 8:
                // Replaces snippets across all sections in one command: the show and hide
                // selectors are both built, each from its own ids and tags.
                ReplaceAllSnippetsAction replaceAllSnippetsAction = (ReplaceAllSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(SectionTarget.All.INSTANCE, new SnippetSelector(replaceAllSnippetsAction.showSnippetIds, replaceAllSnippetsAction.showSnippetTags), new SnippetSelector(replaceAllSnippetsAction.hideSnippetIds, replaceAllSnippetsAction.hideSnippetTags)));
                return;
            case 9:
                ReplaceSectionAction replaceSectionAction = (ReplaceSectionAction) action;
                // The target defaults to the section being replaced. A non-null targetId overrides
                // it: sectionId "a" with targetId null gives ReplaceSections("a", "a", params),
                // and with targetId "b" it gives ("a", "b", params).
                String target = replaceSectionAction.sectionId;
                String targetId = replaceSectionAction.targetId;
                if (targetId != null) {
                    target = targetId;
                }
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.ReplaceSections(replaceSectionAction.sectionId, target, replaceSectionAction.params));
                return;
            case 10:
                ReplaceSnippetsAction replaceSnippetsAction = (ReplaceSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(new SectionTarget.Specific(replaceSnippetsAction.sectionId), new SnippetSelector(replaceSnippetsAction.showSnippetIds, replaceSnippetsAction.showSnippetTags), new SnippetSelector(replaceSnippetsAction.hideSnippetIds, replaceSnippetsAction.hideSnippetTags)));
                return;
            case 11:
                ScrollToItemAction scrollToItemAction = (ScrollToItemAction) action;
                // Only ordinals 0, 1 and 2 are mapped.
                int ordinal = scrollToItemAction.scrollPosition.ordinal();
                // The command expects the scroll position as its ordinal plus one.
                int position;
                if (ordinal == 0) {
                    position = 1;
                } else if (ordinal == 1) {
                    position = 2;
                } else if (ordinal == 2) {
                    position = 3;
                } else {
                    // Any other ordinal takes this branch, which calls the helper and returns
                    // without publishing a ScrollToItem command.
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
                }
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.ScrollToItem(scrollToItemAction.itemId, scrollToItemAction.animated, position, scrollToItemAction.offset));
                return;
            case 12:
                ScrollToScreenTopAction scrollToScreenTopAction = (ScrollToScreenTopAction) action;
                // A null isAnimated is treated as false, so the scroll is not animated unless the
                // action asks for it.
                Boolean isAnimated = scrollToScreenTopAction.isAnimated;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.ScrollToScreenTop(isAnimated != null ? isAnimated.booleanValue() : false));
                return;
            case 13:
                // Shows snippets in every section: the hide selector is null and the show selector
                // comes from the action's ids and tags.
                ShowAllSnippetsAction showAllSnippetsAction = (ShowAllSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(SectionTarget.All.INSTANCE, new SnippetSelector(showAllSnippetsAction.showSnippetIds, showAllSnippetsAction.showSnippetTags), null));
                return;
            case 14:
                // Shows snippets in a single section named by sectionId, with no hide selector.
                ShowSnippetsAction showSnippetsAction = (ShowSnippetsAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.UpdateSnippetsCommand(new SectionTarget.Specific(showSnippetsAction.sectionId), new SnippetSelector(showSnippetsAction.showSnippetIds, showSnippetsAction.showSnippetTags), null));
                return;
            default:
                // Reached for id 15 and for any id not listed above, so an instance built with an
                // unexpected id will cast every action to UpdateSectionAction.
                UpdateSectionAction updateSectionAction = (UpdateSectionAction) action;
                ((CommandChannel) context.blockHandler).publish(new SectionsCommand.Update(updateSectionAction.sectionId, updateSectionAction.params));
                return;
        }
    }
}
