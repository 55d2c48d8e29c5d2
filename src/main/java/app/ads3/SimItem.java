/*
 * Immutable name and number pair, shown as one list row.
 */
package app.ads3;

public class SimItem {
    public final String name,number;

    public SimItem(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
