/*
 * Closes the held AlertDialog on any click; the action value is stored and switched on, but each
 * of the ten branches, default included, calls dismiss() the same way, so the value never changes
 * the outcome.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int action;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i2)
    {
        this.action = i2;
        this.dialog = alertDialog;
    }

    /**
     * Whatever action a caller passes, every path reaches dismiss(), so no value leaves the dialog
     * showing.
     */
    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                this.dialog.dismiss();
                break;

            case 1:
                this.dialog.dismiss();
                break;

            case 2:
                this.dialog.dismiss();
                break;

            case 3:
                this.dialog.dismiss();
                break;

            case 4:
                this.dialog.dismiss();
                break;

            case 5:
                this.dialog.dismiss();
                break;

            case 6:
                this.dialog.dismiss();
                break;

            case 7:
                this.dialog.dismiss();
                break;

            case 8:
                this.dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
    }
}
