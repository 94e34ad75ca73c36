package listener;

/**
 * Told the protractor needle's angle (0-180 degrees) each time it changes.
 */
public interface AngleChangeListener {
    void onAngleChanged(float angle);
}
