/*
 * Routes a click on the file screen by the fixed action: 0 closes the screen, 1 to 3 show the
 * image, video and audio tabs, and any other value shows documents.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.WeChatFileActivity;

public final class WeChatFileClickListener implements View.OnClickListener
{
    public final int action;
    public final WeChatFileActivity activity;

    public WeChatFileClickListener(WeChatFileActivity weChatFileActivity, int i2)
    {
        this.action = i2;
        this.activity = weChatFileActivity;
    }

    @Override
    public final void onClick(View v)
    {
        int tabIndex = this.action;
        WeChatFileActivity activity = this.activity;

        // A listener is built per button with its own action, so each instance always takes the
        // same branch.
        switch (tabIndex)
        {
            case 0:
                activity.finish();
                break;

            case 1:
                activity.showTab("图片");
                break;

            case 2:
                activity.showTab("视频");
                break;

            case 3:
                activity.showTab("音频");
                break;

            default:
                activity.showTab("文档");
                break;
        }
    }
}
