// Stands in for Umeng analytics internals: the SDK's decoder of its stored track-list keys (the real
// SDK hides them; nothing is decoded here). A key reads as the plain setting of that name
// (app.support2.SdkUtil), the key itself when unset.
package keys;

import app.support2.SdkUtil;

public final class KeyCodec {
    private KeyCodec() {
    }

    public static String decode(String key) {
        return SdkUtil.getSdkProperty(key);
    }
}
