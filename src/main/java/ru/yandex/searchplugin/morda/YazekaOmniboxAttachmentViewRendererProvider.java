/*
 * Implements OmniboxAttachmentViewRendererProvider by keeping the JsParsers instance given at
 * construction in a public final field, with no methods of its own.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.iot.js.JsParsers;
import com.yandex.suggest.attachments.OmniboxAttachmentViewRendererProvider;

public final class YazekaOmniboxAttachmentViewRendererProvider implements OmniboxAttachmentViewRendererProvider {
    public final JsParsers yazekaAttachmentsViewRenderer;

    public YazekaOmniboxAttachmentViewRendererProvider(JsParsers yazekaAttachmentsViewRenderer) {
        this.yazekaAttachmentsViewRenderer = yazekaAttachmentsViewRenderer;
    }
}
