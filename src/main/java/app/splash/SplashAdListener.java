package app.splash;

/** Told of a splash ad's life: it started, it showed, it closed (with the SDK's close type), or it failed. */
public interface SplashAdListener {
    void onStart();

    void onShowSuccess();

    void onClose(int closeType);

    void onError(String error);
}
