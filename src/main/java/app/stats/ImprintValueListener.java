/*
 * Declares one callback that receives a changed key and its value.
 */
package app.stats;

public interface ImprintValueListener {
void onImprintValueChanged(String key, String value);
}
