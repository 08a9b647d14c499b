/*
 * Declares the remotely tunable experiment flags read by the camera search screens, each with a
 * key and a default used when no override arrives. Four flags are booleans that default to false,
 * and the other two are strings. EXPERIMENT_FLAGS gathers all of them into one list, so code that
 * registers or iterates flags can take them as a group.
 */
package com.yandex.imagesearch;

import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.alicekit.core.experiments.StringFlag;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImageSearchFlags {

    public static final BooleanFlag SEND_AUTH_QR_ENABLED = new BooleanFlag("sendAuthQrEnabled", false);

    /**
     * The default is a JSON object with a frontModes array of one entry and a backModes array of
     * five. Each entry has an id, a display name and a maxImageSide, and back modes also carry an
     * invitation text. Four back modes cap the image side at 1024 and the document mode at 2048.
     */
    public static final StringFlag MODES_CONFIG = new StringFlag("viewfinderConfig",
            "\n{\n" +
            "\"frontModes\": [{\"id\": \"front_camera\", \"name\": \"\", \"maxImageSide\": 1024.0}],\n" +
            "\"backModes\": [\n" +
            "    {\"id\": \"photo\", \"name\": \"ПОИСК ПО ФОТО\", \"invitation\": \"Сделайте фото, и Алиса расскажет, что на нем изображено\", \"maxImageSide\": 1024.0},\n" +
            "    {\"id\": \"text\", \"name\": \"ТЕКСТ\", \"invitation\": \"Сфотографируйте текст, и Алиса распознает и переведет его\", \"maxImageSide\": 1024.0},    \n" +
            "    {\"id\": \"market\", \"name\": \"ПОИСК ТОВАРА\", \"invitation\": \"Сделайте фото, и Алиса найдёт похожие товары\", \"maxImageSide\": 1024.0},\n" +
            "    {\"id\": \"voice_text\", \"name\": \"ПРОЧИТАТЬ ТЕКСТ\", \"invitation\": \"Сделайте фото, и Алиса прочтёт текст на изображении\", \"maxImageSide\": 1024.0},    \n" +
            "    {\"id\": \"document\", \"name\": \"СКАНЕР\", \"invitation\": \"Сделайте фото документа, визитки, рисунка, и Алиса подготовит отсканированную версию\", \"maxImageSide\": 2048.0}\n" +
            "]}\n" +
            "        ");

    public static final BooleanFlag AUTO_SHOT_ENABLED = new BooleanFlag("autoShotEnabled", false);

    /**
     * Default help page address, used when the flag carries no other value.
     */
    public static final StringFlag HELP_URL = new StringFlag("imageSearchHelpUrl", "https://photosearch.example/promo/photosearch");

    public static final BooleanFlag QR_SCANNER_REDESIGN_ENABLED = new BooleanFlag("qrScannerRedesignEnabled", false);

    /**
     * Lists the five flags above in declaration order, as an immutable Kotlin list.
     */
    public static final List<ExperimentFlag> EXPERIMENT_FLAGS = CollectionsKt.listOf(
            SEND_AUTH_QR_ENABLED,
            MODES_CONFIG,
            AUTO_SHOT_ENABLED,
            HELP_URL,
            QR_SCANNER_REDESIGN_ENABLED
    );

}
