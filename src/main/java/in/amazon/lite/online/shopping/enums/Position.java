/*
 * Names four placements: above or below the toolbar, or above or below the web view.
 */
package in.amazon.lite.online.shopping.enums;

public enum Position {
    TOP_OF_TOOLBAR,
    BOTTON_OF_TOOLBAR,
    TOP_OF_WEBVIEW,
    BOTTOM_OF_WEBVIEW
}
