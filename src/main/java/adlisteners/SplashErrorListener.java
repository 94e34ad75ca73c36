package adlisteners;

/** Told when a mediation splash ad fails; the error carries the SDK's code and message. */
public interface SplashErrorListener {
    void onSplashError(com.lorradex.tck.st error);
}
