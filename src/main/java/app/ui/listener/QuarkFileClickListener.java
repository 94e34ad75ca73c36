/*
 * One click listener type serves the file screen's back button and its four category tabs; the
 * action fixed at construction decides whether the screen finishes or filterByTab gets the images,
 * video, audio or documents label.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.QuarkFileActivity;

public final class QuarkFileClickListener implements View.OnClickListener
{
    public final int action;
    public final QuarkFileActivity activity;

    public QuarkFileClickListener(QuarkFileActivity quarkFileActivity, int i2)
    {
        this.action = i2;
        this.activity = quarkFileActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The fields are copied into locals once per click; values outside 0 to 3 fall to the
        // documents tab.
        int i2 = this.action;
        QuarkFileActivity quarkFileActivity = this.activity;
        switch (i2)
        {
            case 0:
                quarkFileActivity.finish();
                break;

            case 1:
                quarkFileActivity.filterByTab("图片");
                break;

            case 2:
                quarkFileActivity.filterByTab("视频");
                break;

            case 3:
                quarkFileActivity.filterByTab("音频");
                break;

            default:
                quarkFileActivity.filterByTab("文档");
                break;
        }
    }
}
