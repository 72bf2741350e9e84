/*
 * Holds the note text and the charge-percent text that BatteryInfoViewModel exposes to the protect
 * layout. Both fields start null.
 */
package unnamed;

public class BatteryInfo {

    private String note;
    private String percent;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

}
