/*
 * Holds one public mutable String value and has no behaviour.
 */
package unnamed;

public class DataHolder {
    public String value;
}
