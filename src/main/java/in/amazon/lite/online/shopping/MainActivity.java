/*
 * Launches the app's web content. On creation it sets its layout, opens a web browsing screen
 * configured through a builder, and then closes itself.
 */
package in.amazon.lite.online.shopping;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each builder call sets one web view option, and show() opens the page with the app name
        // as the default title. JavaScript, DOM storage, databases, app cache, file and content
        // access, pop-up windows and media playback without a tap are all switched on.
        new FinestWebView.Builder(this).titleDefault(getString(R.string.app_name))
                .webViewJavaScriptEnabled(true)
                .webViewDomStorageEnabled(true)
                .webViewDatabaseEnabled(true)
                .webViewAppCacheEnabled(true)
                .webViewAllowFileAccess(true)
                .webViewAllowContentAccess(true)
                .webViewMediaPlaybackRequiresUserGesture(false)
                .webViewAllowFileAccessFromFileURLs(true)
                .webViewSupportMultipleWindows(true)
                .webViewJavaScriptCanOpenWindowsAutomatically(true)
                .showDivider(false)
                .show("https://shop.example/start");

        // Finishing right after show() keeps this activity from staying under the web screen.
        finish();
    }
}
