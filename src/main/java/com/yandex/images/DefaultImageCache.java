package com.yandex.images;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.room.RoomApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The image cache: decoded bitmaps in the shared memory cache, image files on disk. Persistent
 * images and images stored under a key go to the constant directory (the one handed in, else the
 * inconstant one); the rest go to the inconstant directory in the app's cache folder, which is
 * dropped when free space runs low. Files are named by {@link NetImage#createFilename()} (the url
 * when it gives null) and are handed out as content uris of {@link ImagesParams#getAuthority()}
 * whose path is the file's own, as the image content provider reads them.
 */
public class DefaultImageCache implements ImageCache {
    /** Where a cached bitmap came from; a decoded file is 2, as LocalImageCreator gives. */
    public static final int FROM_MEMORY = 1;
    public static final int FROM_DISK = 2;

    public final Context mContext;
    public final ImagesParams mParams;
    public final SharedBitmapLruCache mMemoryCache;
    /** Null when the caller gives none: then the inconstant directory serves for both. */
    public final File mConstantDirectory;
    /** Held by every disk write and by the trim and clean-up jobs. */
    public final ReentrantLock mLock = new ReentrantLock();
    /** Files written to the inconstant directory since it was last dropped. */
    public final ArrayList<File> mInconstantFiles = new ArrayList<>();

    public DefaultImageCache(Context context, ImagesParams params, SharedBitmapLruCache memoryCache, File constantDirectory) {
        mContext = context;
        mParams = params;
        mMemoryCache = memoryCache;
        mConstantDirectory = constantDirectory;
    }

    /** The "images" folder of the app's cache directory, or null when there is no cache directory. */
    public File getInconstantImagesCacheDirectory() {
        File cacheDir = mContext.getCacheDir();
        return cacheDir == null ? null : new File(cacheDir, "images");
    }

    private File getConstantImagesCacheDirectory() {
        return mConstantDirectory != null ? mConstantDirectory : getInconstantImagesCacheDirectory();
    }

    private static String keyOf(NetImage netImage) {
        String filename = netImage.createFilename();
        return filename != null ? filename : netImage.mUrl;
    }

    private File fileOf(NetImage netImage) {
        File dir = netImage.mPersistent ? getConstantImagesCacheDirectory() : getInconstantImagesCacheDirectory();
        return dir == null ? null : new File(dir, keyOf(netImage));
    }

    private File fileOf(String key) {
        File dir = getConstantImagesCacheDirectory();
        return dir == null ? null : new File(dir, key);
    }

    private Uri uriOf(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(mParams.getAuthority())
                .path(file.getAbsolutePath()).build();
    }

    /** From memory, else (unless {@code memoryOnly}) decoded from its file and kept in memory. */
    private CachedBitmap get(String key, File file, boolean memoryOnly) {
        Bitmap bitmap = (Bitmap) mMemoryCache.lruCache.get(key);
        if (bitmap != null) {
            return new CachedBitmap(bitmap, null, uriOf(file), FROM_MEMORY);
        }
        if (memoryOnly || file == null || !file.exists()) {
            return null;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        mMemoryCache.lruCache.put(key, bitmap);
        return new CachedBitmap(bitmap, null, uriOf(file), FROM_DISK);
    }

    @Override
    public CachedBitmap getImageBitmap(NetImage netImage, boolean memoryOnly) {
        return get(keyOf(netImage), fileOf(netImage), memoryOnly);
    }

    @Override
    public CachedBitmap getImageBitmap(String key, boolean memoryOnly) {
        return get(key, fileOf(key), memoryOnly);
    }

    @Override
    public Uri getImageUri(NetImage netImage) {
        return uriOf(fileOf(netImage));
    }

    @Override
    public boolean isImageCacheFile(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent == null) {
            return false;
        }
        File constant = getConstantImagesCacheDirectory();
        File inconstant = getInconstantImagesCacheDirectory();
        return (constant != null && parent.equals(constant.getAbsoluteFile()))
                || (inconstant != null && parent.equals(inconstant.getAbsoluteFile()));
    }

    @Override
    public void putCachedImageToMemoryCache(NetImage netImage) {
        get(keyOf(netImage), fileOf(netImage), false);
    }

    @Override
    public void removeImage(String key) {
        mMemoryCache.lruCache.remove(key);
        mLock.lock();
        try {
            File file = fileOf(key);
            if (file != null) {
                file.delete();
                mInconstantFiles.remove(file);
            }
        } finally {
            mLock.unlock();
        }
    }

    private void write(File file, byte[] bytes, Bitmap bitmap) {
        if (file == null) {
            return;
        }
        mLock.lock();
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (bytes != null) {
                    out.write(bytes);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            if (file.getParentFile().equals(getInconstantImagesCacheDirectory())) {
                mInconstantFiles.add(file);
            }
        } catch (IOException e) {
            // A file that can't be written leaves the image in memory only.
            file.delete();
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public void storeImage(NetImage netImage, byte[] bytes) {
        write(fileOf(netImage), bytes, null);
    }

    @Override
    public void storeImage(String key, Bitmap bitmap, boolean onlyInMemory) {
        mMemoryCache.lruCache.put(key, bitmap);
        if (!onlyInMemory) {
            write(fileOf(key), null, bitmap);
        }
    }

    @Override
    public void trimDiskCache(ExecutorService executorService) {
        executorService.execute(new DefaultImageCache$1(this));
    }

    @Override
    public Future cleanUp(ExecutorService executorService) {
        return executorService.submit(new DefaultImageCache$1(this, 0));
    }

    @Override
    public Future cleanUpInconstantIfLowFreeSpace(ExecutorService executorService) {
        return executorService.submit(new DefaultImageCache$1(this, 1));
    }

    /** Drops every cached image: the memory cache and the files of both directories. */
    public void cleanUpDiskCache() {
        mMemoryCache.lruCache.evictAll();
        mLock.lock();
        try {
            File constant = getConstantImagesCacheDirectory();
            if (constant != null) {
                RoomApp.delete(constant);
            }
            File inconstant = getInconstantImagesCacheDirectory();
            if (inconstant != null) {
                RoomApp.delete(inconstant);
            }
            mInconstantFiles.clear();
        } finally {
            mLock.unlock();
        }
    }
}
