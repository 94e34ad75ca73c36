/*
 * Dispatches a click on the file screen by the fixed action: 0 closes the screen, 1 to 3 select
 * the image, video and audio tabs, and anything else selects documents.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.DaqianFileActivity;

public final class DaqianFileClickListener implements View.OnClickListener
{
    public final int action;
    public final DaqianFileActivity activity;

    public DaqianFileClickListener(DaqianFileActivity daqianActivity, int i2)
    {
        this.action = i2;
        this.activity = daqianActivity;
    }

    @Override
    public final void onClick(View v)
    {
        int tabIndex = this.action;
        DaqianFileActivity activity = this.activity;

        // The action is read once per click from a final field, so one listener always triggers
        // the same branch.
        switch (tabIndex)
        {
            case 0:
                activity.finish();
                break;

            case 1:
                activity.selectTab("图片");
                break;

            case 2:
                activity.selectTab("视频");
                break;

            case 3:
                activity.selectTab("音频");
                break;

            default:
                activity.selectTab("文档");
                break;
        }
    }
}
