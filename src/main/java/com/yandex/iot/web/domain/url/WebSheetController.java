/*
 * Stores the router given at construction in a public final field.
 */
package com.yandex.iot.web.domain.url;

import com.yandex.iot.navigation.domain.Router;

public final class WebSheetController {
    public final Router router;

    public WebSheetController(Router router) {
        this.router = router;
    }
}
