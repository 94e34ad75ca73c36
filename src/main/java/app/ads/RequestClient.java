package app.ads;

import com.baidu.mobads.sdk.api.RequestParameters;

import ads.init.AdRequest;

/** The Baidu request parameters the host put into the slot's extras (null if none). */
public final class RequestClient {
    private RequestClient() {
    }

    public static RequestParameters createRequestParameters(AdRequest request) {
        Object parameters = request != null ? request.getBaiduRequestParameters() : null;
        return parameters instanceof RequestParameters ? (RequestParameters) parameters : null;
    }
}
