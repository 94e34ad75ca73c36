package callback;

import model.FetchResult;

/** Receives the result of a remote fetch. */
public interface FetchCallback {
    void onSuccess(FetchResult result);
}
