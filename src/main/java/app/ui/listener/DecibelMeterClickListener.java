/*
 * Gives the meter screen's two buttons one listener type: action 0 closes the screen, and every
 * other value asks the screen to request its permission.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity;

public final class DecibelMeterClickListener
        implements View.OnClickListener {

    public final int action;
    public final DecibelMeterActivity activity;

    public DecibelMeterClickListener(DecibelMeterActivity meterActivity,
                                     int i2) {
        this.action = i2;
        this.activity = meterActivity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        DecibelMeterActivity activity = this.activity;

        switch (action) {

            case 0:
                activity.finish();
                break;

            // Unlisted actions, not only 1, start the permission request.
            default:
                activity.requestPermission();
                break;
        }
    }
}
