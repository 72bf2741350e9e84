/*
 * Settings screen for the extra note and the active switch. onCreate() loads the preferences and
 * shows the trimmed note as its summary. On Android M (API 23) and later, it also turns the switch
 * off if it is saved on while overlay permission is missing. onPreferenceChange() rejects a blank
 * note. When the switch is turned on without that permission, it asks for the permission and turns
 * the switch back off if it is denied.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.provider.Settings;

import com.melrovio.safechagring.R;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    private Preference notePreference;
    private SwitchPreference activePreference;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add Preferences
        addPreferencesFromResource(R.xml.preference);
        PreferenceManager preferenceManager = getPreferenceScreen().getPreferenceManager();
        editor = preferenceManager.getSharedPreferences().edit();

        notePreference = preferenceManager.findPreference("extra_note");
        notePreference.setSummary(preferenceManager.getSharedPreferences().getString("extra_note", "").trim());
        notePreference.setOnPreferenceChangeListener(this);

        activePreference = (SwitchPreference) preferenceManager.findPreference("extra_active");
        activePreference.setOnPreferenceChangeListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                AppPreferences.getInstance().isExtraActive() &&
                !Settings.canDrawOverlays(getContext())) {
            activePreference.setChecked(false);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "extra_note":
                // A blank or whitespace-only note returns false, so the old value and summary are
                // kept. Otherwise the untrimmed value is saved and the trimmed one is shown.
                String value = newValue.toString().trim();
                if (!value.isEmpty()) {
                    notePreference.setSummary(value);
                } else {
                    return false;
                }
                break;
            case "extra_active":
                // Turning the switch off needs no check. Turning it on below API 23, or with the
                // permission already granted, is accepted at once.
                if (newValue.toString().equals("true")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(getContext())) {
                            OverlayPermissionHelper.requestOverlayPermission(getContext(), new PermissionCallback() {
                                @Override
                                public void onPermissionResult(boolean granted) {
                                    if (!granted) {
                                        activePreference.setChecked(false);
                                    }
                                }
                            });
                        }
                    }
                }

        }
        // Returns true even while the permission dialog is open, so the switch is saved as on.
        // Only a denial reported through the callback unchecks it.
        return true;
    }
}
