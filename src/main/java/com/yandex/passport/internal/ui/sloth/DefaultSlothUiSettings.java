/*
 * Supplies sloth UI settings keyed by an integer id given at construction. Only branding depends
 * on the id: 0 selects the Yandex branding, any other value white-label. Back button, loader
 * animation, background and size, and the theme resource come out the same for every id.
 */
package com.yandex.passport.internal.ui.sloth;


import com.yandex.passport.sloth.ui.dependencies.SlothBranding;
import com.yandex.passport.sloth.ui.dependencies.SlothBranding$WhiteLabel;
import com.yandex.passport.sloth.ui.dependencies.SlothBranding$Yandex;
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderAnimation;
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderBackground;
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderSize;
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderSize$Default;
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings;

public final class DefaultSlothUiSettings implements SlothUiSettings {
    /**
     * Selects the branding in getSlothBranding; every other getter ignores it.
     */
    public final int classId;
    public final DefaultSlothThemeResource themeResource;

    /**
     * Either branch creates a fresh theme resource, so each settings instance owns its own one
     * regardless of id.
     */
    public DefaultSlothUiSettings(int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.themeResource = new DefaultSlothThemeResource();
                return;
            default:
                this.themeResource = new DefaultSlothThemeResource();
                return;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final boolean getCanShowBackButton() {
        switch (this.classId) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final SlothLoaderAnimation getLoaderAnimation() {
        switch (this.classId) {
            case 0:
                return SlothLoaderSize$Default.LOADER_ANIMATION;
            default:
                return SlothLoaderSize$Default.LOADER_ANIMATION;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final SlothLoaderBackground getLoaderBackground() {
        switch (this.classId) {
            case 0:
                return SlothLoaderSize$Default.LOADER_BACKGROUND;
            default:
                return SlothLoaderSize$Default.LOADER_BACKGROUND;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final SlothLoaderSize getLoaderSize() {
        switch (this.classId) {
            case 0:
                return SlothLoaderSize$Default.INSTANCE;
            default:
                return SlothLoaderSize$Default.INSTANCE;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final SlothBranding getSlothBranding() {
        switch (this.classId) {
            case 0:
                return SlothBranding$Yandex.INSTANCE;
            default:
                return SlothBranding$WhiteLabel.INSTANCE;
        }
    }

    @Override // com.yandex.passport.sloth.ui.dependencies.SlothUiSettings
    public final DefaultSlothThemeResource getThemeResource() {
        switch (this.classId) {
            case 0:
                return this.themeResource;
            default:
                return this.themeResource;
        }
    }
}
