/*
 * Copies a tree of packaged app assets into a directory on disk, skipping files whose copy on disk
 * already matches. The path of a versioned target directory comes from toVersionedFile, which
 * places a fixed version folder under a root. unpackAsset walks the asset tree depth-first. An
 * asset path that lists children is treated as a folder: the matching directory is created and the
 * method recurses into each child. Any other path is treated as a file. If its target exists, it
 * is compared first by size and then, when content checking is enabled, by checksum. A matching
 * file is left alone; anything else is rewritten through AtomicFile.
 */
package com.yandex.io.shared.assets

import android.content.Context
import androidx.core.util.AtomicFile
import coil.util.getContent
import com.yandex.android.common.logger.Log
import com.yandex.io.shared.utils.CompareResult
import com.yandex.io.shared.utils.ContentComparator
import java.io.File
import java.util.Arrays

class IOSdkAssetsManager(
    val context: Context,
    @JvmField val assetsRootDir: File,
    val checkContent: Boolean,
) {

    /**
     * Built on first use without synchronization, so two threads calling unpackAsset concurrently
     * for the first time may each build one.
     */
    private val comparator by lazy(LazyThreadSafetyMode.NONE) { ContentComparator(checkContent) }

    /**
     * Example: toVersionedFile("/data/x", "fonts") gives "/data/x/330.1/fonts", and a null
     * subFolder gives "/data/x/330.1".
     */
    fun toVersionedFile(file: File, subFolder: String?): File {
        val versionFolder = VERSION_FOLDER.let {
            if (subFolder != null) {
                "$it/$subFolder"
            } else {
                it
            }
        }
        return File(file, versionFolder)
    }

    /**
     * @param file абсолютный путь файла,
     * для которого необходимо распаковать ассет
     *
     * @param assetPath абсолютный путь для ассета, который будет проверен и подготовлен для распаковки
     */
    fun unpackAsset(
        file: File,
        assetPath: String,
    ) {
        // A non-empty listing means assetPath is a folder; a plain file lists as empty and takes
        // the else branch.
        val list = context.assets.list(assetPath).orEmpty()
        if (list.isNotEmpty()) {
            if (Log.isEnabled()) {
                "Copy\n" +
                        "\tfile :     $file"
            }
            // If a regular file already sits at this path, mkdirs fails and the whole subtree is
            // skipped by the early return.
            if (!file.isDirectory()) {
                if (Log.isEnabled()) {
                    "Is not directory\n" +
                            "\tdir:     $file\n"
                }
                if (!file.mkdirs()) {
                    if (Log.isEnabled()) {
                        "Create directory\n" +
                                "\tdir:     $file\n" +
                                "\tfailed"
                    }
                    return
                }
            }
            // Child paths are built with File(...).path, so the recursion keeps asset-relative and
            // disk paths in step, one level at a time.
            list.forEach { childAsset ->
                val childAssetAbsoluteFile = File(assetPath, childAsset).path
                unpackAsset(
                    file = File(file, childAsset),
                    assetPath = childAssetAbsoluteFile,
                )
            }
        } else {
            if (Log.isEnabled()) {
                "Copy\n" +
                        "\tfile :     $file"
            }
            if (file.exists()) {
                if (Log.isEnabled()) {
                    "File exists\n" +
                            "\tfile :     $file"
                }
                // The comparator is read here only for its checkContent flag; the comparison
                // itself runs inline below.
                val contentComparator = comparator
                // Sizes are compared first, checksums only when sizes match and content checking is enabled
                val compareResult = context.assets.open(assetPath).use { assetStream ->
                    file.inputStream().use { fileStream ->
                        val assetSize = assetStream.available()
                        val fileSize = fileStream.available()
                        // Example: an asset reporting 1200 available bytes and a file reporting
                        // 1000 give SizeDifferent(1200, 1000), and no content is read for
                        // checksums.
                        var result: CompareResult = if (assetSize == fileSize) {
                            CompareResult.Identical
                        } else {
                            CompareResult.SizeDifferent(assetSize, fileSize)
                        }
                        if (result == CompareResult.Identical && contentComparator.checkContent) {
                            val assetContent = assetStream.getContent()
                            val fileContent = fileStream.getContent()
                            result = if (Arrays.equals(assetContent.getCheckSum(), fileContent.getCheckSum())) {
                                CompareResult.Identical
                            } else {
                                CompareResult.CheckSumDifferent(assetContent, fileContent)
                            }
                        }
                        result
                    }
                }
                // Only Identical returns early; both difference cases fall through to the copy
                // below, which overwrites the file.
                when (compareResult) {
                    CompareResult.Identical -> {
                        if (Log.isEnabled()) {
                            "Contents identical\n" +
                                    "\tfile :     $file"
                        }
                        return
                    }
                    is CompareResult.SizeDifferent -> {
                        if (Log.isEnabled()) {
                            "Contents different\n" +
                                    "\tfile :     $file"
                        }
                    }
                    is CompareResult.CheckSumDifferent -> {
                        if (Log.isEnabled()) {
                            "Contents different\n" +
                                    "\tfile :     $file\n" +
                                    "\tcompareResult:      $compareResult\n" +
                                    "\tcontentAssets:        ${compareResult.actualContent}\n"
                        }
                    }
                }
            }

            // The copy goes through AtomicFile, so a half-written asset never replaces the
            // existing file and readers see either the old file or the complete new one.
            val atomicFile = AtomicFile(file)
            // startWrite sits outside runCatching, so a failure to open the write stream
            // propagates to the caller instead of being swallowed.
            val atomicFileOutputStream = atomicFile.startWrite()
            runCatching {
                context.assets.open(assetPath).use { input ->
                    atomicFileOutputStream.buffered().use { output ->
                        input.copyTo(output)
                    }
                }
                atomicFile.finishWrite(atomicFileOutputStream)
            }.onFailure {
                // failWrite discards the partial output; the error is not rethrown, so the caller
                // is not told the copy failed.
                atomicFile.failWrite(atomicFileOutputStream)
                if (Log.isEnabled()) {
                    "Copy\n" +
                            "\tfile :     $file\n" +
                            "\tfailed"
                }
            }
        }
    }
}

/**
 * Fixed folder name that toVersionedFile inserts between the root directory and any subfolder.
 */
private const val VERSION_FOLDER = "330.1"
