/*
 * Declares one callback that is told a key and its new value.
 */
package app.stats;

public interface ValueChangeListener {
void onValueChanged(String key, String value);
}
