/*
 * Opens a web page in a full-screen WebView set up from the launching intent, with Builder as the
 * way to assemble that intent. Builder gathers a title, a divider flag and named boolean WebView
 * settings, and show starts this activity with them plus the URL. onCreate applies the title and
 * divider, calls each setting's WebSettings setter by reflection, then loads the URL. Back presses
 * step through the WebView history before leaving.
 */
package in.amazon.lite.online.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FinestWebView extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finest_web_view);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("titleDefault"));
        // The default is true, so the divider stays visible unless the caller passed false.
        if (!intent.getBooleanExtra("showDivider", true)) {
            findViewById(R.id.divider).setVisibility(View.GONE);
        }
        webView = findViewById(R.id.webView);
        // Builder.show always attaches this Bundle; an intent without it leaves settings null, so
        // the loop needs the activity to be started through Builder.
        Bundle settings = intent.getBundleExtra("settings");
        for (String name : settings.keySet()) {
            try {
                // Each key becomes a setter name, e.g. "JavaScriptEnabled" resolves to
                // setJavaScriptEnabled(boolean), called with the stored value; a missing setter,
                // or one that throws, lands in the catch and only that setting is skipped.
                WebSettings.class.getMethod("set" + name, boolean.class)
                        .invoke(webView.getSettings(), settings.getBoolean(name));
            } catch (ReflectiveOperationException e) {
                // A setting that this platform lacks, as newer ones lack app cache.
            }
        }
        // Keeps the pages that links open in this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the WebView are walked back first; only with no history does the
        // activity finish normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;
        /**
         * Filled by put and sent whole as the "settings" extra.
         */
        private final Bundle settings = new Bundle();

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, FinestWebView.class);
        }

        public Builder titleDefault(String title) {
            intent.putExtra("titleDefault", title);
            return this;
        }

        public Builder showDivider(boolean show) {
            intent.putExtra("showDivider", show);
            return this;
        }

        // Under the name of its WebSettings setter, less "set".
        private Builder put(String name, boolean value) {
            settings.putBoolean(name, value);
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            return put("JavaScriptEnabled", enabled);
        }

        public Builder webViewDomStorageEnabled(boolean enabled) {
            return put("DomStorageEnabled", enabled);
        }

        public Builder webViewDatabaseEnabled(boolean enabled) {
            return put("DatabaseEnabled", enabled);
        }

        public Builder webViewAppCacheEnabled(boolean enabled) {
            return put("AppCacheEnabled", enabled);
        }

        public Builder webViewAllowFileAccess(boolean allow) {
            return put("AllowFileAccess", allow);
        }

        public Builder webViewAllowContentAccess(boolean allow) {
            return put("AllowContentAccess", allow);
        }

        public Builder webViewMediaPlaybackRequiresUserGesture(boolean requires) {
            return put("MediaPlaybackRequiresUserGesture", requires);
        }

        public Builder webViewAllowFileAccessFromFileURLs(boolean allow) {
            return put("AllowFileAccessFromFileURLs", allow);
        }

        public Builder webViewSupportMultipleWindows(boolean support) {
            return put("SupportMultipleWindows", support);
        }

        public Builder webViewJavaScriptCanOpenWindowsAutomatically(boolean can) {
            return put("JavaScriptCanOpenWindowsAutomatically", can);
        }

        public void show(String url) {
            // The URL and settings are attached only here, so every setter called before show is
            // part of the launch.
            activity.startActivity(intent.putExtra("url", url).putExtra("settings", settings));
        }
    }
}
