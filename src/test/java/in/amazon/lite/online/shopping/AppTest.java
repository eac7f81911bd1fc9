/*
 * Robolectric tests cover the launch path from MainActivity into the web screen, its back
 * navigation, saved preferences and font caching. launch runs MainActivity, expects it to finish
 * after starting FinestWebView, and replays that started intent to build the web screen, so start
 * and browse check the setup MainActivity chose. settings reads PrefManager defaults, writes every
 * value and reads them back through a fresh instance. fonts counts asset lookups to tell cached
 * from uncached TypefaceHelper results.
 */
package in.amazon.lite.online.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.webkit.WebView;

import in.amazon.lite.online.shopping.helpers.TypefaceHelper;
import in.amazon.lite.online.shopping.util.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private FinestWebView screen;
    private WebView webView;
    /**
     * Raised by the fonts test's wrapped context on each getAssets call.
     */
    private int assetLookups;

    private void launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity is expected to hand off and close, leaving its recorded intent as the only
        // way into the web screen.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FinestWebView.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(FinestWebView.class, next).setup().get();
        webView = screen.findViewById(R.id.webView);
    }

    @Test
    public void start() {
        launch();
        assertEquals("https://shop.example/start", shadowOf(webView).getLastLoadedUrl());
        assertEquals(screen.getString(R.string.app_name), screen.getTitle());
        // Passes only if the launch intent carried showDivider false, which sets the divider to
        // GONE.
        assertFalse(screen.findViewById(R.id.divider).isShown());
        RoboWebSettings s = (RoboWebSettings) webView.getSettings();
        // Every setting is expected on except the media playback gesture requirement, which must
        // be off.
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled() && s.getDatabaseEnabled()
                && s.getAppCacheEnabled() && s.getAllowFileAccess() && s.getAllowContentAccess()
                && !s.getMediaPlaybackRequiresUserGesture() && s.getAllowFileAccessFromFileURLs()
                && s.supportMultipleWindows() && s.getJavaScriptCanOpenWindowsAutomatically());
    }

    @Test
    public void browse() {
        launch();
        // A plain WebViewClient returns false here, meaning the link loads inside this WebView.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example/a"));
        shadowOf(webView).setCanGoBack(true);
        // With history, back goes one page back and keeps the activity open; with none, it
        // finishes.
        screen.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static String read(PrefManager p) {
        return p.isFirstTimeLaunch() + " " + p.isHideFromRecent() + " " + p.isDNDOn() + " " + p.isFirstTimeScan()
                + " " + p.isChildLockOn() + " " + p.isChildLockGuideDone() + " " + p.isAdRemoved()
                + " " + p.getThemeCode() + " " + p.getLastAdDisplayTime();
    }

    @Test
    public void settings() {
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // Defaults in read order: first launch and first scan true, every other flag false, theme
        // code and last ad time 0.
        assertEquals("true false false true false false false 0 0", read(prefs));
        prefs.setFirstTimeLaunch(false);
        prefs.setHideFromRecent(true);
        prefs.setDNDOn(true);
        prefs.setFirstTimeScan(false);
        prefs.setChildLockOn(true);
        prefs.setChildLockGuideDone(true);
        prefs.setAdRemoved(true);
        prefs.setThemeCode(3);
        prefs.setLastAdDisplayTime(1L << 40);
        // Reading through a new PrefManager shows the values were stored, not just held in the
        // first instance; 1L << 40 = 1099511627776 is past int range, so the time must keep all 64
        // bits.
        assertEquals("false true true false true true true 3 1099511627776",
                read(new PrefManager(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void fonts() {
        ContextWrapper context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                assetLookups++;
                return super.getAssets();
            }
        };
        assertNotNull(TypefaceHelper.get(context, "test.ttf"));
        assertSame(TypefaceHelper.get(context, "test.ttf"), TypefaceHelper.get(context, "test.ttf"));
        assertNull(TypefaceHelper.get(context, "missing.ttf"));
        assertNull(TypefaceHelper.get(context, "missing.ttf"));
        // One lookup for the first test.ttf load, none for the two repeats that must return the
        // same cached object, and one for each missing.ttf call, so a failed load is expected not
        // to be cached: 1 + 0 + 2 = 3.
        assertEquals(3, assetLookups);
    }
}
