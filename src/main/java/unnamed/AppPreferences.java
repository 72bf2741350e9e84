/*
 * Wraps the default shared preferences as a process-wide singleton. init() must run before
 * getInstance(), which returns null until then. The class stores the chosen background position
 * and reads the extra_* settings, two of which SettingsFragment edits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.TimeZone;

public class AppPreferences {

    private static AppPreferences mInstance;

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private AppPreferences(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is kept and reused, and each setter applies its change asynchronously.
        mEditor = mPreferences.edit();
    }

    public static AppPreferences getInstance() {
        return mInstance;
    }

    public static void init(Context context) {
        mInstance = new AppPreferences(context);
    }

    public int getCurrentBgPosition(boolean isDefaultCurrentMonth) {
        // A value of -1 means no choice has been saved. With isDefaultCurrentMonth set, it becomes
        // the current month, since Calendar.MONTH gives 0 for January through 11 for December (4
        // in May). Without the flag, -1 is returned as is.
        int position = mPreferences.getInt("CurrentBgPo", -1);
        if (position == -1 && isDefaultCurrentMonth) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            position = calendar.get(Calendar.MONTH);
        }
        return position;
    }

    public void setCurrentBgPosition(int backgroundIndex) {
        mEditor.putInt("CurrentBgPo", backgroundIndex).apply();
    }

    // Extra note
    public String getExtraNote() {
        // A missing or whitespace-only note becomes null, so callers can test for null instead of
        // checking for blank text.
        String result = mPreferences.getString("extra_note", "").trim();
        return result.isEmpty() ? null : result;
    }

    public boolean isExtraActive() {
        return mPreferences.getBoolean("extra_active", false);
    }

    public boolean isNotifyFullBattery() {
        return mPreferences.getBoolean("extra_notify_full_battery", false);
    }

    public String getRingtone() {
        return mPreferences.getString("extra_ringtone", null);
    }
}
