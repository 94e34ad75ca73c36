/*
 * Drives the file screen's back button and category tabs from one listener type; the action chosen
 * at construction decides whether the screen finishes or applyTabFilter receives the images,
 * video, audio or documents label.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.XimalayaFileActivity;

public final class XimalayaFileClickListener implements View.OnClickListener
{
    public final int action;
    public final XimalayaFileActivity activity;

    public XimalayaFileClickListener(XimalayaFileActivity ximalayaActivity, int i2)
    {
        this.action = i2;
        this.activity = ximalayaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        int i2 = this.action;
        XimalayaFileActivity ximalayaFileActivity = this.activity;
        switch (i2)
        {
            case 0:
                ximalayaFileActivity.finish();
                break;

            case 1:
                ximalayaFileActivity.applyTabFilter("图片");
                break;

            case 2:
                ximalayaFileActivity.applyTabFilter("视频");
                break;

            case 3:
                ximalayaFileActivity.applyTabFilter("音频");
                break;

            // Action 4 and every other value outside 0 to 3 reach this default and apply the
            // documents filter.
            default:
                ximalayaFileActivity.applyTabFilter("文档");
                break;
        }
    }
}
