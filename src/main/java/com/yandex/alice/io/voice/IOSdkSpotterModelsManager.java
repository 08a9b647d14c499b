/*
 * Builds a map from each spotter model to the path its files are read from on the device. Models
 * bundled in assets are unpacked by the shared assets manager into a versioned directory under its
 * root. Other models keep their own path. Entries are added by initializeSpotterModels, so lookups
 * need that call first.
 */
package com.yandex.alice.io.voice;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.io.SpotterModel;
import com.yandex.io.SpotterModel;
import com.yandex.io.shared.assets.IOSdkAssetsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.io.FilesKt;

import yads.mx$$ExternalSyntheticLambda0;

public final class IOSdkSpotterModelsManager {
    public final IOSdkAssetsManager ioSdkAssetsManager;
    /**
     * Filled in list order; an equal model seen twice keeps the path written last.
     */
    public final HashMap<SpotterModel, String> modelsToDevicePath = new HashMap<>();

    public IOSdkSpotterModelsManager(IOSdkAssetsManager ioSdkAssetsManager) {
        this.ioSdkAssetsManager = ioSdkAssetsManager;
    }

    public final void initializeSpotterModels(ArrayList spotterModels) {
        Iterator iterator = spotterModels.iterator();
        while (iterator.hasNext()) {
            SpotterModel model = (SpotterModel) iterator.next();
            String modelPath = model.getPath();
            if (model.isFromAssets()) {
                SpotterModel.SpotterType type = model.getType();
                // With type T and spotter word W, the relative path is spotter_models/T/W.
                String pathInAssets = "spotter_models/" + type + '/' + model.getSpotterWord();
                IOSdkAssetsManager ioSdkAssetsManager = this.ioSdkAssetsManager;
                File assetsRootDir = ioSdkAssetsManager.assetsRootDir;
                File assetsToClean = ioSdkAssetsManager.assetsRootDir;
                File currentAssetsDir = ioSdkAssetsManager.toVersionedFile(assetsRootDir, null);
                // Assets of another version are removed before unpacking the current ones
                if (!currentAssetsDir.exists() && assetsToClean.exists() && !FilesKt.deleteRecursively(assetsToClean)) {
                    // A failed delete ends the method, so this model and every later one get no
                    // map entry.
                    mx$$ExternalSyntheticLambda0.m$2(Fragment$5$$ExternalSyntheticOutline0.m(assetsToClean, "Cannot delete existing assets "));
                    return;
                }
                File asset = new File(currentAssetsDir, pathInAssets);
                ioSdkAssetsManager.unpackAsset(asset, modelPath);
                // The stored path joins the same versioned directory and the relative path,
                // matching where the asset was unpacked.
                this.modelsToDevicePath.put(
                        model,
                        ioSdkAssetsManager.toVersionedFile(assetsToClean, null) + "/" + pathInAssets);
            } else {
                // Models outside assets map to their own path unchanged.
                this.modelsToDevicePath.put(model, modelPath);
            }
        }
    }
}
