/*
 * One-argument attachment callback whose classId selects removal for 0 or starting work for any
 * other value. Both branches act on the YazekaAttachmentsViewModel stored in the provider's
 * progressFade field. Removal first cancels and clears askPageContentExtractJob when the id is
 * AskPageAttachment, then removes the attachment from the omnibox attachment state. Starting
 * dispatches on the attachment subtype.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import com.yandex.browser.stories.story.StoryViewProvider;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;

import yads.bl0$$ExternalSyntheticLambda0;

public final /* synthetic */ class YazekaAttachmentsViewProvider$$ExternalSyntheticLambda2 implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ StoryViewProvider provider;

    public /* synthetic */ YazekaAttachmentsViewProvider$$ExternalSyntheticLambda2(StoryViewProvider storyViewProvider, int classId) {
        this.classId = classId;
        this.provider = storyViewProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the switch, so anything other than a
        // YazekaSsdkOmniboxAttachment throws ClassCastException in both branches.
        YazekaSsdkOmniboxAttachment yazekaSsdkOmniboxAttachment = (YazekaSsdkOmniboxAttachment) obj;
        switch (this.classId) {
            case 0:
                StoryViewProvider storyViewProvider = this.provider;
                YazekaAttachmentsViewModel yazekaAttachmentsViewModel = (YazekaAttachmentsViewModel) storyViewProvider.progressFade;
                String attachmentId = yazekaSsdkOmniboxAttachment.getAttachmentId();
                // getClass() dereferences the view model, so a null progressFade fails here before
                // the job or the state is touched.
                yazekaAttachmentsViewModel.getClass();
                // Removing the ask-page attachment also stops its pending content extraction
                if (attachmentId.equals("AskPageAttachment")) {
                    JobSupport jobSupport = yazekaAttachmentsViewModel.askPageContentExtractJob;
                    if (jobSupport != null) {
                        jobSupport.cancel(null);
                    }
                    // Cleared after cancelling, and also when it was already null, so a later
                    // removal finds no job and skips the cancel.
                    yazekaAttachmentsViewModel.askPageContentExtractJob = null;
                }
                // Removal goes through DefaultOmniboxAttachmentState by id, and the casts require
                // that concrete provider and state type.
                YazekaSsdkOmniboxAttachment attachment = (YazekaSsdkOmniboxAttachment) ((DefaultOmniboxAttachmentState) ((YazekaOmniboxAttachmentStateProvider) yazekaAttachmentsViewModel.attachmentStateProvider).getAttachmentState()).removeAttachment(attachmentId);
                return Unit.INSTANCE;
            default:
                StoryViewProvider storyViewProvider2 = this.provider;
                YazekaAttachmentsViewModel yazekaAttachmentsViewModel2 = (YazekaAttachmentsViewModel) storyViewProvider2.progressFade;
                // An AskPage attachment starts page content extraction and a File attachment
                // starts its upload. Any other subtype calls bl0$$ExternalSyntheticLambda0.m() and
                // returns null instead of Unit.
                if (yazekaSsdkOmniboxAttachment instanceof YazekaSsdkOmniboxAttachment.AskPage) {
                    yazekaAttachmentsViewModel2.startContentExtract();
                } else {
                    if (!(yazekaSsdkOmniboxAttachment instanceof YazekaSsdkOmniboxAttachment.File)) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    yazekaAttachmentsViewModel2.startUpload(yazekaSsdkOmniboxAttachment);
                }
                return Unit.INSTANCE;
        }
    }
}
