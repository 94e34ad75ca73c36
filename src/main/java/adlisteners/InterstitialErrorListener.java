package adlisteners;

/** Told when a mediation interstitial fails to load or show. */
public interface InterstitialErrorListener {
    void onMedInterstitialError(int code, String msg);
}
