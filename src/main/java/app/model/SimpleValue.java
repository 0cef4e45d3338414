/*
 * Mutable holder for one string value, null until set.
 */
package app.model;

public class SimpleValue {

    public String value;

    public SimpleValue() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
