// Stands in for an unserved analytics SDK's config loader: keeps each config array under the method
// name it is applied for.
package adconfig;

import org.json.JSONArray;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdConfigLoader {
    public final Map<String, JSONArray> configs = new ConcurrentHashMap<>();

    public void applyConfig(String methodName, JSONArray config) {
        if (config == null) {
            configs.remove(methodName);
        } else {
            configs.put(methodName, config);
        }
    }
}
