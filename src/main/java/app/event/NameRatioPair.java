/*
 * Pairs a name with a float ratio in public, mutable fields.
 */
package app.event;

public class NameRatioPair {
    public String name;
    public float ratio;

    public NameRatioPair(String name, float ratio) {
        this.name = name;
        this.ratio = ratio;
    }
}
