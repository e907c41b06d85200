/*
 * Pairs an integer code with a name in public, mutable fields.
 */
package app.event;

public class CodeNamePair {
    public int code;
    public String name;

    public CodeNamePair(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
