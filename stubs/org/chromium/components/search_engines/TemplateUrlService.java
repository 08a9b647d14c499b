// Stand-in for the browser engine's TemplateUrlService (its native library is not available).
package org.chromium.components.search_engines;

public class TemplateUrlService {
}
