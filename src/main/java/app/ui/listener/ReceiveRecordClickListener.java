/*
 * Handles clicks on the receive record screen: action 0 finishes it, actions 1 to 3 pick the
 * image, video and audio categories, and any other value picks documents.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.ReceiveRecordActivity;

public final class ReceiveRecordClickListener implements View.OnClickListener
{
    public final int action;
    public final ReceiveRecordActivity activity;

    public ReceiveRecordClickListener(ReceiveRecordActivity receiveRecordActivity, int i2)
    {
        this.action = i2;
        this.activity = receiveRecordActivity;
    }

    @Override
    public final void onClick(View view)
    {
        int i2 = this.action;
        ReceiveRecordActivity receiveRecordActivity = this.activity;
        switch (i2)
        {
            case 0:
                receiveRecordActivity.finish();
                break;

            // Each category reaches selectCategory as its text label rather than as a number.
            case 1:
                receiveRecordActivity.selectCategory("图片");
                break;

            case 2:
                receiveRecordActivity.selectCategory("视频");
                break;

            case 3:
                receiveRecordActivity.selectCategory("音频");
                break;

            // Negative or larger actions also end here.
            default:
                receiveRecordActivity.selectCategory("文档");
                break;
        }
    }
}
