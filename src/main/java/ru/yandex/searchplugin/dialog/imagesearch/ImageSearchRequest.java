/*
 * Builds an image upload request for image search. create fills fixed query parameters and a file
 * name. lastMomentPrepare resolves the language, country and search host from the startup manager
 * just before sending, and getParser$2 builds the result parser from those values. The upload host
 * comes from getBaseUri, so the request depends on the startup manager knowing both the download
 * host and the search host.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.ApiKeyBrick;
import com.yandex.android.websearch.net.FailedToCreateParserException;
import com.yandex.android.websearch.net.IdentityBrick;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.Payload;
import com.yandex.android.websearch.net.PayloadableRequest;
import com.yandex.android.websearch.net.WifiAndCellParamBrick;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.yatagan.Lazy;
import com.yandex.images.ImagesLogger;

import java.util.UUID;

import javax.inject.Provider;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class ImageSearchRequest extends PayloadableRequest {
    public final Bitmap mBitmap;
    public String mBaseImageSearchUrl;
    public String mL10n;
    public String mLang;
    public final Provider mStartupManagerProvider;

    /**
     * The map is sized for exactly the five entries put into it.
     */
    public static ImageSearchRequest create(Bitmap bitmap, String fileName, Lazy provider, WifiAndCellParamBrick wifiAndCellParamBrick, BlockParser blockParser, IdentityBrick identityBrick, ApiKeyBrick apiKeyBrick) {
        ArrayMap arrayMap = new ArrayMap(5);
        arrayMap.put("noredirect", "1");
        arrayMap.put("images_avatars_size", "preview");
        arrayMap.put("images_avatars_namespace", "images-cbir");
        arrayMap.put("ui", "webmobileapp.yandex");
        if (TextUtils.isEmpty(fileName)) {
            // A null or empty name is replaced by a random UUID with its hyphens removed, giving
            // 32 hex characters.
            fileName = UUID.randomUUID().toString().replace("-", "");
        }
        arrayMap.put("filename", fileName);
        return new ImageSearchRequest(bitmap, provider, arrayMap, identityBrick, wifiAndCellParamBrick, blockParser, apiKeyBrick);
    }

    @Override
    public final Uri.Builder getBaseUri() {
        Uri uriInternal = ((StartupManagerImpl) this.mStartupManagerProvider.get()).getUriInternal(BaseHost.HOST_IMAGE_DOWNLOAD, DataFetchStrategy$1.UPDATE_IF_NEEDED);
        // Returns null when the startup manager has no download host yet.
        if (uriInternal != null) {
            return uriInternal.buildUpon();
        }
        return null;
    }

    @Override
    public final String getLogType() {
        return "image_search";
    }

    @Override
    public final Parser getParser$2() throws FailedToCreateParserException {
        String baseUrl = this.mBaseImageSearchUrl;
        // mBaseImageSearchUrl is set only by lastMomentPrepare. Asking for the parser before that
        // ran, or when the search host was unknown, throws instead of returning null.
        if (baseUrl != null) {
            return new ImageSearchResultParser(baseUrl, this.mLang, this.mL10n);
        }
        throw new FailedToCreateParserException("Base url is null");
    }

    @Override
    public final Payload getPayload$1() {
        return new PushHandler(this, 20);
    }

    @Override
    public final boolean lastMomentPrepare(Context context, StringBuilder sb) {
        Uri uriInternal = ((StartupManagerImpl) this.mStartupManagerProvider.get()).getUriInternal(BaseHost.HOST_IMAGE_DOWNLOAD, DataFetchStrategy$1.UPDATE_IF_NEEDED);
        if (uriInternal != null) {
            StartupManagerImpl startupManagerImpl = (StartupManagerImpl) this.mStartupManagerProvider.get();
            String country = startupManagerImpl.mCountryProvider.getCountry();
            String lang = startupManagerImpl.getLang();
            // An empty country falls back to the language, so lang "ru" with no country gives
            // formatLocale("ru", "ru").
            if (TextUtils.isEmpty(country)) {
                country = lang;
            }
            this.mLang = ImagesLogger.formatLocale(lang, country);
            // Reads the country again without the fallback, so mL10n can be empty even when mLang
            // was built.
            this.mL10n = ((StartupManagerImpl) this.mStartupManagerProvider.get()).mCountryProvider.getCountry();
        }
        Uri imageSearchUri = ((StartupManagerImpl) this.mStartupManagerProvider.get()).getUriInternal(BaseHost.HOST_IMAGE_SEARCH, DataFetchStrategy$1.UPDATE_IF_NEEDED);
        if (imageSearchUri != null) {
            this.mBaseImageSearchUrl = imageSearchUri.toString();
        }
        // Returns true even when no host was resolved; missing values surface later in the parser
        // check.
        super.lastMomentPrepare(context, sb);
        return true;
    }

    @Override
    public final boolean shouldSendCookies() {
        return true;
    }

    public ImageSearchRequest(Bitmap bitmap, Provider provider, ArrayMap map, IdentityBrick identityBrick, WifiAndCellParamBrick wifiAndCellParamBrick, BlockParser blockParser, ApiKeyBrick apiKeyBrick) {
        super(map, null, blockParser, new CollectionUtils$1(null, null, apiKeyBrick, wifiAndCellParamBrick, identityBrick, null, null));
        this.mBitmap = bitmap;
        this.mStartupManagerProvider = provider;
    }
}
