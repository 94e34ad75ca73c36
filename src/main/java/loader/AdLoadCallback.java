package loader;

import java.util.ArrayList;
import java.util.function.Function;

/** Where a network loader reports: the loaded ads, a failure, and the bridge callback it holds. */
public interface AdLoadCallback {
    void onLoadFailed(int code, String message);

    void onLoadSuccess(ArrayList ads);

    Function getBridgeFunction();
}
