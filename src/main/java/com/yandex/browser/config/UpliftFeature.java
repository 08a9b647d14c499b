package com.yandex.browser.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature whose list-valued params come as comma-separated strings. It also answers the web app
 * questions that read the container and store params.
 */
public class UpliftFeature extends Feature {
    public UpliftFeature(String name) {
        super(name);
    }

    /**
     * The enabled argument is not read here, as in PhoneFeature.
     */
    public UpliftFeature(String name, boolean enabled) {
        super(name);
    }

    /**
     * Web apps open in their own container while the feature is on, unless "use_container" says
     * otherwise.
     */
    public boolean shouldUseContainer() {
        return isEnabled() && ConfigCore.getParam_gJ3kvFI(this, "use_container", true);
    }

    /**
     * The web app store shows while the feature is on, unless "show_store" says otherwise.
     */
    public boolean shouldShowStore() {
        return isEnabled() && ConfigCore.getParam_gJ3kvFI(this, "show_store", true);
    }

    /**
     * Locales from "supported_locales", for example "ru-RU,en-US". A disabled feature or an empty
     * value gives an empty list.
     */
    public List<String> getSupportedLocales() {
        return splitList(ConfigCore.getParam_ErsxzFM(this, "supported_locales", ""));
    }

    /**
     * MIME types the file picker accepts, from "file_picker_available_mime_types". Every type is
     * accepted when the value is empty.
     */
    public String[] getFilePickerAvailableMimeTypesArray() {
        List<String> types = splitList(ConfigCore.getParam_ErsxzFM(this, "file_picker_available_mime_types", ""));
        return types.isEmpty() ? new String[]{"*/*"} : types.toArray(new String[0]);
    }

    // Trims every item and skips the empty ones, so "a, ,b," gives [a, b].
    private static List<String> splitList(String value) {
        List<String> result = new ArrayList<>();
        for (String item : value.split(",")) {
            String trimmed = item.trim();
            if (!trimmed.isEmpty()) {
                result.add(trimmed);
            }
        }
        return result;
    }
}
