/*
 * Wraps one private SharedPreferences file with typed getters and setters for several app flags, a
 * theme code and a last ad display time. The constructor opens the file and creates one editor
 * that every setter reuses. Each setter writes one key and commits synchronously before returning.
 * Getters read straight from the preferences and return a default when the key is absent.
 */
package in.amazon.lite.online.shopping.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    /**
     * Every key below is stored in this one file, so renaming it would leave values saved earlier
     * unreachable.
     */
    private static final String PREF_NAME = "game_launcher";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String HIDE_FROM_RECENT = "hide_from_recent";
    private static final String DND = "dnd";
    private static final String FIRST_TIME_SCAN = "first_time_scan";
    private static final String CHILD_LOCK = "child_lock";
    private static final String CHILD_MODE_GUIDE = "child_lock_guide";
    private static final String AD_REMOVED = "ad_removed";
    private static final String THEME_CODE = "THEME_CODE";
    private static final String LAST_AD_DISPLAY_TIME = "last_ad_display_time";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // This editor is shared by all setters, and each setter commits its own change at once, so
        // no edit stays pending between calls.
        editor = pref.edit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install reports a first launch until
        // setFirstTimeLaunch(false) is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit() blocks the calling thread until the write finishes, so avoid calling these
        // setters in tight loops on the main thread.
        editor.commit();
    }

    public boolean isHideFromRecent() {
        return pref.getBoolean(HIDE_FROM_RECENT, false);
    }

    public void setHideFromRecent(boolean hideFromRecent) {
        editor.putBoolean(HIDE_FROM_RECENT, hideFromRecent);
        editor.commit();
    }

    public boolean isDNDOn() {
        return pref.getBoolean(DND, false);
    }

    public void setDNDOn(boolean dndOn) {
        editor.putBoolean(DND, dndOn);
        editor.commit();
    }

    public boolean isFirstTimeScan() {
        // Like the launch flag, this defaults to true until it is cleared, while the other boolean
        // flags default to false.
        return pref.getBoolean(FIRST_TIME_SCAN, true);
    }

    public void setFirstTimeScan(boolean firstTimeScan) {
        editor.putBoolean(FIRST_TIME_SCAN, firstTimeScan);
        editor.commit();
    }

    public boolean isChildLockOn() {
        return pref.getBoolean(CHILD_LOCK, false);
    }

    public void setChildLockOn(boolean childLockOn) {
        editor.putBoolean(CHILD_LOCK, childLockOn);
        editor.commit();
    }

    public boolean isChildLockGuideDone() {
        return pref.getBoolean(CHILD_MODE_GUIDE, false);
    }

    public void setChildLockGuideDone(boolean childMode) {
        editor.putBoolean(CHILD_MODE_GUIDE, childMode);
        editor.commit();
    }

    public boolean isAdRemoved() {
        return pref.getBoolean(AD_REMOVED, false);
    }

    public void setAdRemoved(boolean adRemoved) {
        editor.putBoolean(AD_REMOVED, adRemoved);
        editor.commit();
    }

    public int getThemeCode() {
        // Returns 0 when no theme code has been saved.
        return pref.getInt(THEME_CODE, 0);
    }

    public void setThemeCode(int themeCode) {
        editor.putInt(THEME_CODE, themeCode);
        editor.commit();
    }

    public long getLastAdDisplayTime() {
        // Holds whatever millisecond value was last passed in, and returns 0 if it was never set.
        return pref.getLong(LAST_AD_DISPLAY_TIME, 0);
    }

    public void setLastAdDisplayTime(long timeInMS) {
        editor.putLong(LAST_AD_DISPLAY_TIME, timeInMS);
        editor.commit();
    }
}
