/*
 * Rewrites a URL that the search engines manager recognizes into a chat URL. It swaps in the host
 * and path configured on the YAZEKA_SEARCH feature, optionally adds the active tab's URL and
 * title, adds uploaded attachments as a JSON array, marks the incognito state and normalizes the
 * domain. Collaborators arrive as Lazy or Optional holders and are resolved inside
 * rewriteSearchUriIfNeeded. A URL that is not recognized only reaches the search-engines check.
 * isIncognito is read at rewrite time, so it must be set before the call for it to take effect.
 */
package com.yandex.yazeka;

import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.activetab.ActiveTabApplicationScopeProviderImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.yazeka.attachments.data.YazekaUploadedAttachmentsStateHolder;
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateHolder;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaUploadedAttachment;
import com.yandex.browser.yazeka.YazekaUriUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Collection;
import java.util.Map;

import javax.inject.Provider;

import kotlin.text.StringsKt;

import org.json.JSONArray;

import ru.yandex.searchplugin.morda.MordaShowObservable;

public final class YazekaAppSearchUriRewriterImpl {
    public final Lazy searchEnginesManagerWrapper;
    public final Lazy activeTabApplicationScopeProvider;
    /**
     * Neither final nor set by the constructor, so it starts false. Until it is assigned, every
     * rewritten URL gets is_incognito=0.
     */
    public boolean isIncognito;
    public final Lazy mordaShownChecker;
    public final Optional askPageStateHolder;
    /**
     * Only its raw value field is read, which may be null. rewriteSearchUriIfNeeded checks for
     * that before using it.
     */
    public final Optional uploadedAttachmentsStateHolder;

    public YazekaAppSearchUriRewriterImpl(Lazy searchEnginesManagerWrapper, Lazy activeTabApplicationScopeProvider, Lazy mordaShownChecker, Optional askPageStateHolder, Optional uploadedAttachmentsStateHolder) {
        this.searchEnginesManagerWrapper = searchEnginesManagerWrapper;
        this.activeTabApplicationScopeProvider = activeTabApplicationScopeProvider;
        this.mordaShownChecker = mordaShownChecker;
        this.askPageStateHolder = askPageStateHolder;
        this.uploadedAttachmentsStateHolder = uploadedAttachmentsStateHolder;
    }

    public final Uri rewriteSearchUriIfNeeded(Uri url) {
        // A URL that is not recognized is returned as the same object, untouched.
        if (((SearchEnginesManagerWrapper)searchEnginesManagerWrapper.get()).isYandexSearchUrl(url)) {
            Uri.Builder yazekaUrlBuilder = url.buildUpon();
            if (yazekaUrlBuilder != null) {
                ZenEvictionFeature feature = Features.YAZEKA_SEARCH;
                final String host = feature.getHost();
                // Slashes are trimmed from both ends, and a blank result counts as unset, which
                // keeps the original authority. For example, "/a.b/" becomes "a.b".
                final String trimmedHost = StringsKt.trim(host, '/');
                String trim = StringsKt.isBlank(trimmedHost) ? null : trimmedHost;
                if (trim != null) {
                    yazekaUrlBuilder.encodedAuthority(trim);
                }
                String chatPath = feature.getChatPath();
                final String trimmedChatPath = StringsKt.trim(chatPath, '/');
                String trim2 = StringsKt.isBlank(trimmedChatPath) ? null : trimmedChatPath;
                String path = null;
                if (trim2 != null) {
                    // For example, a chat path of "chat/" becomes "/chat". A blank path keeps the
                    // original path, and the existing query and fragment stay because buildUpon
                    // copies them.
                    path = "/".concat(trim2);
                }
                if (path != null) {
                    yazekaUrlBuilder.encodedPath(path);
                }
                TabController activeTab = ((ActiveTabApplicationScopeProviderImpl)activeTabApplicationScopeProvider.get()).getNotIncognitoValue();
                // Short-circuit order matters here. The ask-page holder is resolved only when an
                // active tab is returned, the start page is not shown and that tab is not already
                // on the chat vertical.
                if (activeTab != null && !((MordaShowObservable)mordaShownChecker.get()).mordaShown && !YazekaUriUtils.isYazekaChatVertical(activeTab) && ((YazekaAskPageStateHolder)askPageStateHolder.get()).askPageIsActive) {
                    // Both config params default to false, so the page URL and title are added
                    // only when the feature config turns them on.
                    if (ConfigCore.getParam_gJ3kvFI(feature, "append_page_url", false)) {
                        yazekaUrlBuilder.appendQueryParameter("page_url", activeTab.getUrl());
                    }
                    if (ConfigCore.getParam_gJ3kvFI(feature, "append_page_title", false)) {
                        yazekaUrlBuilder.appendQueryParameter("page_title", activeTab.getTitle().getText());
                    }
                }
                Provider attachmentsProvider = (Lazy)uploadedAttachmentsStateHolder.value;
                YazekaUploadedAttachmentsStateHolder attachmentsHolder;
                Map map;
                Collection attachments = null;
                // A missing Optional value, a null holder or a null map all leave attachments
                // null, and the files parameter is then skipped.
                if (attachmentsProvider != null && (attachmentsHolder = (YazekaUploadedAttachmentsStateHolder)attachmentsProvider.get()) != null && (map = attachmentsHolder.uploadedAttachments) != null) {
                    attachments = map.values();
                }
                if (!(attachments == null || attachments.isEmpty())) {
                    JSONArray filesJson = new JSONArray();
                    for (YazekaUploadedAttachment attachment : (Collection<YazekaUploadedAttachment>)attachments) {
                        // Each attachment adds its responseJson value, in the order the map yields
                        // its values. The whole array becomes one files parameter.
                        filesJson.put(attachment.responseJson);
                    }

                    yazekaUrlBuilder.appendQueryParameter("files", filesJson.toString());
                }
                String isIncognito = this.isIncognito ? "1" : null;
                // Gives "1" when the field is true and "0" otherwise, so the parameter is always
                // present on rewritten URLs.
                yazekaUrlBuilder.appendQueryParameter("is_incognito", isIncognito == null ? "0" : isIncognito);
                // Normalization runs last, so it sees the authority chosen above rather than the
                // original host.
                return UrlUtils.normalizeYandexTldUri(yazekaUrlBuilder.build(), "com.tr");
            }
        }
        return url;
    }
}
