// Stand-in for com.lorradex.ao.st, an obfuscated interface of the CSJ/Pangle ad SDK (not served): a hook that adds the host's extra data to a JSON object the SDK builds.
package com.lorradex.ao;

import org.json.JSONException;
import org.json.JSONObject;

public interface st {
    void st(JSONObject result) throws JSONException;
}
