/*
 * Turns a click into one of five recent-files screen actions chosen by the action fixed at
 * construction: finish for 0, the image, video or audio category for 1 to 3, and documents
 * otherwise.
 */
package app.ui.listener;

import android.view.View;

import com.lanlavel.mfjys.ui.activity.RecentFilesActivity;

public final class RecentFilesClickListener
        implements View.OnClickListener {

    public final int action;
    public final RecentFilesActivity activity;

    public RecentFilesClickListener(RecentFilesActivity recentFilesActivity, int i2) {
        this.action = i2;
        this.activity = recentFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        RecentFilesActivity host = this.activity;

        switch (i2) {

            case 0:
                host.finish();
                break;

            case 1:
                host.selectCategory("图片");
                break;

            case 2:
                host.selectCategory("视频");
                break;

            case 3:
                host.selectCategory("音频");
                break;

            // Because this is the default, any action value from 4 up or below 0 selects
            // documents.
            default:
                host.selectCategory("文档");
                break;
        }
    }
}
