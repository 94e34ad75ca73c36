/*
 * Serves the receive screen's buttons: action 0 closes the screen, and any other value opens the
 * QR code scan screen through an explicit Intent built from the held activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.lanlavel.mfjys.ui.activity.FileReceiveActivity;
import com.lanlavel.mfjys.ui.activity.QRCodeScanActivity;

public final class FileReceiveClickListener implements View.OnClickListener
{
    public final int action;
    public final FileReceiveActivity activity;

    public FileReceiveClickListener(FileReceiveActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                activity.finish();
                break;

            // This branch does not finish the current screen.
            default:
                activity.startActivity(new Intent(activity, QRCodeScanActivity.class));
                break;
        }
    }
}
