/*
 * Holds one mutable integer index, given at construction and later readable or replaceable.
 */
package dorlevel.tongbuxue.ui.ModuleZrPd.data;

public class PhonicsEvent {
    private int currentIndex;
    public int getCurrentIndex() {
        return currentIndex;
    }

    public PhonicsEvent(int currentIndex) {
        this.currentIndex = currentIndex;
    }
    /**
     * Stores any value as given, with no range check.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

    }
}
