package ad;

/** Told when an ad is closed; app.domain.DomainResolver implements it and ignores the call. */
public interface AdCallback {
    void onClose();
}
