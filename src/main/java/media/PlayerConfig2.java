/*
 * Plain mutable holder for a label, an enabled flag and a volume; the two-argument constructor
 * leaves the label null, and the no-argument one leaves all at defaults (null, false, 0).
 */
package media;

public class PlayerConfig2 {
    public String label;
    public boolean enabled;
    public int volume;

    public PlayerConfig2() {
    }

    public PlayerConfig2(boolean enabled, int volume) {
        this.enabled = enabled;
        this.volume = volume;
    }

    public String getLabel() {
        return label;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
