package app.ads;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.Map;
import java.util.function.Function;

import adapter.MediationAdapter;
import ads.init.AdRequest;

/**
 * Base of the Baidu adapter's loaders: the mediation load request (8241) arrives through
 * MediationAdapter and goes to load with the slot request.
 */
public abstract class BaseLoader extends MediationAdapter {
    public AdRequest adRequest;

    public abstract void load(Context context, AdRequest request);

    @Override
    public void initSdk(Context context, AdRequest request) {
        this.adRequest = request;
        load(context, request);
    }

    public AdRequest getAdSlot() {
        return adRequest;
    }

    /** The bridge callback the loaded ad reports to. */
    public Function getLoaderConfig() {
        return callback;
    }

    /** The server bidding response for this load ("" for a waterfall load). */
    public String getBidResponse() {
        Map extra = adRequest != null ? adRequest.getExtraObject() : null;
        Object response = extra != null ? extra.get("bid_response") : null;
        return response instanceof String ? (String) response : "";
    }

    /** Puts the network code id into the request parameters. */
    public void fillRequestParameters(String adnId, AdRequest slot, RequestParameters parameters) {
        if (parameters != null && adnId != null) {
            parameters.getExtras().put("adn_id", adnId);
        }
    }
}
