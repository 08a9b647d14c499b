package ru.yandex.searchlib.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Loads the images (blobs) kept in a file cache by their url and hands each to a consumer: the
 * decoded bitmap, or an error when the cache has no readable file for that url.
 */
public final class BlobLoader {

    /** Receives one loaded blob. */
    public interface Consumer extends BlobLoaderConsumer {
    }

    public final File mCacheDir;

    public BlobLoader(File cacheDir) {
        mCacheDir = cacheDir;
    }

    /** The folder of the static images (informer icons) in the app's cache, made if missing. */
    public static File createStaticImagesFileCache(Context context) {
        File dir = new File(context.getCacheDir(), "static_images");
        dir.mkdirs();
        return dir;
    }

    /** The file that holds the blob of this url in the cache. */
    public File getCacheFile(String url) {
        return new File(mCacheDir, Integer.toHexString(url.hashCode()));
    }

    public void loadFromCache(String url, BlobLoaderConsumer consumer) {
        File file = getCacheFile(url);
        Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            consumer.onData(bitmap);
        } else {
            consumer.onError();
        }
    }
}
