package com.yandex.browser.config;

/**
 * A feature of the voice assistant. Voicing a page can wait for the server's answer about the
 * site when "with_server_check" is set.
 */
public class AliceV2Feature extends Feature {
    public AliceV2Feature(String name) {
        super(name);
    }

    public boolean isAlwaysVoiceableWithServerCheck() {
        return ConfigCore.getParam_gJ3kvFI(this, "with_server_check", false);
    }
}
