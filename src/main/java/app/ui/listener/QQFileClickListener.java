/*
 * Maps a tap to the file screen's actions by the action fixed at construction: 0 closes it, 1, 2
 * and 3 filter by images, video and audio, and any other value filters by documents.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.QQFileActivity;

public final class QQFileClickListener implements View.OnClickListener
{
    public final int action;
    public final QQFileActivity activity;

    public QQFileClickListener(QQFileActivity qqFileActivity, int i)
    {
        this.action = i;
        this.activity = qqFileActivity;
    }

    @Override
    public final void onClick(View view)
    {
        int i2 = this.action;
        QQFileActivity queFileActivity = this.activity;
        switch (i2)
        {
            case 0:
                queFileActivity.finish();
                break;

            case 1:
                queFileActivity.filterByType("图片");
                break;

            case 2:
                queFileActivity.filterByType("视频");
                break;

            case 3:
                queFileActivity.filterByType("音频");
                break;

            // This default covers action 4 and every value outside 0 to 3, so an unexpected action
            // still filters rather than doing nothing.
            default:
                queFileActivity.filterByType("文档");
                break;
        }
    }
}
