/*
 * Marker interface with no members for providing attachment view renderers.
 */
package com.yandex.suggest.attachments

interface OmniboxAttachmentViewRendererProvider
