/*
 * Wraps two deferred tasks in one Callable, chosen by which constructor built it. The two-argument
 * form hands a number and text to JniAliceCapability.lambda1. The helper form decodes the image
 * file at the text path, downsampled by the number.
 */
package com.yandex.io

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.yandex.browser.downloader.DownloadCompletedHelper

import java.util.concurrent.Callable

class JniAliceCapabilityLambda4 : Callable<Any?> {
    val `$classId`: Int
    val `$number`: Int
    val `$text`: String

    // The helper is not kept; this variant only decodes the file at the given path.
    constructor(downloadCompletedHelper: DownloadCompletedHelper?, str: String, i: Int) {
        this.`$classId` = 1
        this.`$text` = str
        this.`$number` = i
    }

    constructor(`$number`: Int, `$text`: String) {
        this.`$classId` = 0
        this.`$number` = `$number`
        this.`$text` = `$text`
    }

    override fun call(): Any? {
        when (this.`$classId`) {
            0 -> {
                return JniAliceCapability.lambda1(
                    this.`$number`,
                    this.`$text`
                )
            }

            else -> {
                // The first decode reads only the bounds, and the second decodes with inSampleSize
                // set to the shorter side divided by the number. For example, a 4000×3000 image
                // with number 500 gives 3000 / 500 = 6.
                val options: BitmapFactory.Options = BitmapFactory.Options()
                val options2: BitmapFactory.Options = BitmapFactory.Options()
                options2.inJustDecodeBounds = true
                val str = `$text`
                BitmapFactory.decodeFile(str, options2)
                options.inSampleSize = Math.min(
                    options2.outWidth,
                    options2.outHeight
                ) / `$number`
                // An OutOfMemoryError during the full decode is caught and null is returned
                // instead.
                var decodeFile: Bitmap? = null as Bitmap?
                try {
                    decodeFile = BitmapFactory.decodeFile(str, options)
                } catch (oom: OutOfMemoryError) {
                }
                return decodeFile
            }
        }
    }
}
