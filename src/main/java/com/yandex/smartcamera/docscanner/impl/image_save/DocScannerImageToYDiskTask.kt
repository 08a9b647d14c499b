/*
 * Synchronously uploads a scanned image to the Scanner folder in the app area of Yandex Disk and
 * reports the folder path along with a preview bitmap. call() first resolves the folder, creating
 * it if needed. It then asks the REST API for an upload href, has the delegate compress the image
 * into memory, and PUTs those bytes to the href. Network work blocks, and interrupt checks between
 * the steps let a cancelled future stop early.
 */
package com.yandex.smartcamera.docscanner.impl.image_save

import android.net.Uri
import android.util.JsonReader
import com.yandex.smartcamera.docscanner.base.YDiskSaveResult
import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerSaveTaskDelegate
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringReader
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import ru.yandex.mt.network.NetworkUtils
import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.OnlineException
import ru.yandex.mt.text.StringUtils

/**
 * Таска на сохранение изображения в YDisk
 */
internal class DocScannerImageToYDiskTask constructor(
    private val networkRequestFactory: NetworkRequestFactory,
    private val authToken: String,
    private val fileName: String,
    private val taskDelegate: DocScannerSaveTaskDelegate,
) : Callable<YDiskSaveResult> {

    @Throws(IOException::class)
    override fun call(): YDiskSaveResult {
        // true allows creating the folder on a 404.
        val folderName = getFolderName(true)

        NetworkUtils.throwIfInterrupted()

        // Получаем ссылку для загрузки изображения
        val url = "https://cloud-api.yandex.net/v1/disk/resources/upload/?fields=href&path=app:/Scanner/{0}"
        // The file name is URL-encoded into the target path, for example "a b.jpg" becomes
        // "a%20b.jpg".
        val nr = networkRequestFactory.create(StringUtils.expandTemplate(url, Uri.encode(fileName)))
        nr.requestBuilder.header("Authorization", StringUtils.expandTemplate("OAuth {0}", authToken))
        val result = nr.sendForSuccess()
        // Walks the top-level JSON object and returns as soon as "href" is found; any other key
        // has its value skipped.
        val reader = JsonReader(StringReader(result.text))
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "href") {
                val uploadLink = reader.nextString()

                NetworkUtils.throwIfInterrupted()

                // 1. Компресс изображения
                val data = ByteArrayOutputStream().use { out ->
                    taskDelegate.compress(out)
                    out.toByteArray()
                }

                // 2. Загружаем файл по полученной ссылке, предварительно компрессим
                networkRequestFactory.create(uploadLink).apply {
                    method = "PUT"
                    // 15 seconds, which is 15000 ms.
                    timeoutMillis = TimeUnit.SECONDS.toMillis(15).toInt()
                    requestBuilder.header("Content-Type", "application/octet-stream")
                    // A raw body and a multipart body can't share one request.
                    check(multipartBodyBuilder == null) { "can't add raw data and multipart" }
                    rawData = data
                }.sendForSuccess()

                return YDiskSaveResult(folderName, taskDelegate.getBitmapForPreview())
            }
            reader.skipValue()
        }

        // Reached only when the response object has no "href" key.
        throw RuntimeException("href field not found in response")
    }

    /**
     * Возвращаемый результат - это путь до папки созданной на Я.Диске, где лежат отсканированные изображения
     * Создает папку, если она не существует
     */
    @Throws(IOException::class)
    fun getFolderName(create: Boolean): String {
        val url = "https://cloud-api.yandex.net/v1/disk/resources/?fields=path&path=app:/Scanner"
        val nr = networkRequestFactory.create(url)
        nr.requestBuilder.header("Authorization", StringUtils.expandTemplate("OAuth {0}", authToken))
        // Transport failures are wrapped as OnlineException so callers handle a single exception
        // type.
        val result = try {
            nr.send()
        } catch (e: Exception) {
            throw OnlineException(e, null)
        }
        // The response position is read as the HTTP status code.
        val statusCode = result.position
        // A missing folder is created only when create is true; otherwise a 404 is thrown as an
        // error below.
        if ((statusCode == 404) && create) {
            val createUrl = "https://cloud-api.yandex.net/v1/disk/resources/?path=app:/Scanner"
            val nr2 = networkRequestFactory.create(createUrl)
            nr2.requestBuilder.header("Authorization", StringUtils.expandTemplate("OAuth {0}", authToken))
            nr2.value = ""
            nr2.json = true

            nr2.method = "PUT"
            val result = try {
                nr2.send()
            } catch (e: Exception) {
                throw OnlineException(e, null)
            }
            val statusCode = result.position
            // 409 Conflict is accepted alongside 2xx, so a folder that already exists doesn't fail
            // creation.
            if (statusCode != 409 && (statusCode < 200 || statusCode >= 300)) {
                throw OnlineException(null, result)
            }
            // Retries once with create=false, so a second 404 throws instead of looping.
            return getFolderName(false)
        } else if (statusCode < 200 || statusCode >= 300) {
            throw OnlineException(null, result)
        }

        val reader = JsonReader(StringReader(result.text))
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "path") {
                // Strips the six-character "disk:/" prefix, for example "disk:/Apps/Scanner"
                // becomes "Apps/Scanner".
                return reader.nextString().let { raw ->
                    if (raw.startsWith("disk:/")) raw.substring(6) else raw
                }
            }
            reader.skipValue()
        }

        throw RuntimeException("path field not found in response")
    }
}
