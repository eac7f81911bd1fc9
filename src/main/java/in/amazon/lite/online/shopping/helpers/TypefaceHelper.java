/*
 * Loads fonts from the assets folder "fonts/" and caches each Typeface by file name, so repeated
 * requests reuse one instance.
 */
package in.amazon.lite.online.shopping.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.SimpleArrayMap;

public class TypefaceHelper {
    private static final SimpleArrayMap<String, Typeface> cache = new SimpleArrayMap<>();

    private TypefaceHelper() {}

    public static Typeface get(Context c, String name) {
        // Locking the shared map makes the check-then-put one step, so two threads never load the
        // same font twice.
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    cache.put(name, Typeface.createFromAsset(c.getAssets(), String.format("fonts/%s", name)));
                } catch (RuntimeException e) {
                    // A font that fails to load is not cached and yields null, so a later call
                    // tries again.
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
