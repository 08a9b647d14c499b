package ru.yandex.searchplugin.smartcamera.screen;

import android.view.ViewGroup;

import com.yandex.smartcam.screen.CameraUiFacadeImplV2;

import kotlin.Lazy;

import ru.yandex.searchplugin.translate.views.RootViewBottomSpaceProvider;
import ru.yandex.weatherlib.graphql.model.location.Location;

/**
 * The translate camera mode's bottom space provider (moved, bodies unchanged, out of
 * ru.yandex.searchplugin.portal.api2.DivServices' kind 10). layout holds the fallback Location;
 * promo holds the camera UI facade once the mode controller is initialized.
 */
public final class SmartCameraScreenModeFactory$BottomSpaceProvider implements RootViewBottomSpaceProvider {
    public final Object layout;
    public Object promo;

    public SmartCameraScreenModeFactory$BottomSpaceProvider(Object obj) {
        this.layout = obj;
    }

    @Override
    public int getCameraBottomSpace() {
        // Without a facade, the bottom space comes from layout instead of 0.
        CameraUiFacadeImplV2 cameraUiFacadeImplV2 = (CameraUiFacadeImplV2) this.promo;
        if (cameraUiFacadeImplV2 != null) {
            return cameraUiFacadeImplV2.getControlsHeight();
        }
        return ((Location) this.layout).getCameraBottomSpace();
    }

    @Override
    public int getCameraTopSpace() {
        Integer num;
        CameraUiFacadeImplV2 cameraUiFacadeImplV2 = (CameraUiFacadeImplV2) this.promo;
        // Stays null unless the logo's layout params carry margins, and a null margin yields 0.
        Integer topMargin = null;
        if (cameraUiFacadeImplV2 == null) {
            num = null;
        } else {
            ViewGroup.LayoutParams layoutParams = cameraUiFacadeImplV2.getLogoView().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams2 != null) {
                topMargin = marginLayoutParams2.topMargin;
            }
            num = topMargin;
        }
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public int getRecognitionBottomSpace() {
        CameraUiFacadeImplV2 cameraUiFacadeImplV2 = (CameraUiFacadeImplV2) this.promo;
        if (cameraUiFacadeImplV2 != null) {
            // getValue on the lazy delegate creates the bottom bar container on first access if it
            // does not exist yet.
            return ((ViewGroup) ((Lazy) cameraUiFacadeImplV2.viewHolder.bottomBarContainer$delegate).getValue()).getHeight();
        }
        return 0;
    }

    @Override
    public int getRecognitionTopSpace() {
        // Recognition reuses the camera's top space.
        return getCameraTopSpace();
    }
}
