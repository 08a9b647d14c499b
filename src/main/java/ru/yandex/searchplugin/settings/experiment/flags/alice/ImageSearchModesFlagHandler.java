/*
 * Supplies the value of the image-search modes flag. When the SMART_CAMERA feature is enabled, it
 * returns a fixed JSON string listing one front mode and five back modes. Otherwise it returns
 * whatever the wrapped proxy handler reads. Roster registration is always passed to the proxy.
 */
package ru.yandex.searchplugin.settings.experiment.flags.alice;

import android.content.Context;

import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.browser.config.Features;

import java.util.ArrayList;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.video.util.ZhdunImpl;

public final class ImageSearchModesFlagHandler implements FlagHandler {
    public final ProxyFlagHandler mDefaultHandler;

    public ImageSearchModesFlagHandler(ExperimentFlag experimentFlag, ZhdunImpl zhdunImpl) {
        // The proxy's default comes from AliceFlagInventory, so an inventory override for this
        // flag takes precedence over the flag's built-in default.
        this.mDefaultHandler = new ProxyFlagHandler(experimentFlag, zhdunImpl, AliceFlagInventory.getDefaultValue(experimentFlag));
    }

    @Override // ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler
    public final void addRosterFlag(ArrayList arrayList) {
        this.mDefaultHandler.addRosterFlag(arrayList);
    }

    @Override // ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler
    public final Object getValue(Context context, AppPreferencesManagerImpl appPreferencesManagerImpl) {
        // The feature check runs on every call, so toggling SMART_CAMERA changes the result
        // without rebuilding the handler. In the fixed JSON, each mode has maxImageSide 1024
        // except the document mode, which has 2048. The fallback casts to String, so the proxy's
        // value must be a string or null.
        return Features.SMART_CAMERA.isEnabled() ? "\n{\n\"frontModes\": [{\"id\": \"front_camera\", \"name\": \"\", \"maxImageSide\": 1024.0}],\n\"backModes\": [\n    {\"id\": \"photo\", \"name\": \"ПОИСК ПО ФОТО\", \"invitation\": \"Сделайте фото, и Алиса расскажет, что на нем изображено\", \"maxImageSide\": 1024.0},\n    {\"id\": \"text\", \"name\": \"ТЕКСТ\", \"invitation\": \"Сфотографируйте текст, и Алиса распознает и переведет его\", \"maxImageSide\": 1024.0},    \n    {\"id\": \"market\", \"name\": \"ПОИСК ТОВАРА\", \"invitation\": \"Сделайте фото, и Алиса найдёт похожие товары\", \"maxImageSide\": 1024.0},\n    {\"id\": \"voice_text\", \"name\": \"ПРОЧИТАТЬ ТЕКСТ\", \"invitation\": \"Сделайте фото, и Алиса прочтёт текст на изображении\", \"maxImageSide\": 1024.0},    \n    {\"id\": \"document\", \"name\": \"СКАНЕР\", \"invitation\": \"Сделайте фото документа, визитки, рисунка, и Алиса подготовит отсканированную версию\", \"maxImageSide\": 2048.0}\n]}\n        " : (String) this.mDefaultHandler.getValue(context, appPreferencesManagerImpl);
    }
}
