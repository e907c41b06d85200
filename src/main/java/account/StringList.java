/*
 * Wraps a list of strings; getItems returns the live list, not a copy.
 */
package account;

import java.util.ArrayList;
import java.util.List;

public class StringList {
    public List<String> items = new ArrayList<>();

    public void add(String item) {
        items.add(item);
    }


    public List<String> getItems() {
        return items;
    }
}
