/*
 * Observable wrapper over one BatteryInfo. Each setter writes through and then fires a field id
 * that LayoutProtectBinding maps to a dirty bit.
 */
package unnamed;

import android.databinding.BaseObservable;

public class BatteryInfoViewModel extends BaseObservable {

    private BatteryInfo info;

    public String getNote() {
        return this.info.getNote();
    }

    public void setNote(String note) {
        this.info.setNote(note);
        // LayoutProtectBinding maps id 5 to bit 0x8, which rebinds only the note text.
        notifyPropertyChanged(5);
    }

    public String getPercent() {
        return this.info.getPercent();
    }

    public void setPercent(String percent) {
        this.info.setPercent(percent);
        // LayoutProtectBinding maps id 4 to bit 0x4, which recomputes the percent text, the charge
        // icon, the title and the status.
        notifyPropertyChanged(4);
    }

    public BatteryInfoViewModel(BatteryInfo batteryInfo) {
        this.info = batteryInfo;
    }
}
