/*
 * A drop-down window listing album folders. setAlbums loads a copy of the folder list into the
 * adapter; showAsDropDown shows the window only when there is at least one folder, fades the
 * anchor view in, turns the title-bar arrow and tags each folder holding selected media. dismiss
 * hides the anchor view, turns the arrow back, sets dismissing and posts a DispatchRunnable to the
 * anchor view; the flag makes repeated dismiss calls do nothing until the next showAsDropDown.
 */
package ui;

import ad.reward.DispatchRunnable;

import app.ads.adapter.PictureConfig;
import app.grid.PictureGridHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.AnimUtils;
import com.luck.picture.lib.widget.TitleBar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.adapter.PictureAlbumAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AlbumPopupWindow extends PopupWindow {

    public PictureConfig picture;
    public PictureGridHelper listener;
    public RecyclerView recyclerView;
    public PictureAlbumAdapter adapter;
    public boolean dismissing;
    public View anchorView;
    public int maxHeight;

    // Performs the real PopupWindow dismissal, bypassing the fade-out in dismiss()
    public static void dismissNow(AlbumPopupWindow window) {
        window.superDismiss();
    }

    public final void setAlbums(List album) {
        PictureAlbumAdapter picturealbumadapter = this.adapter;
        List albumList = album;
        picturealbumadapter.getClass();
        ArrayList arraylist = new ArrayList<>(albumList);
        picturealbumadapter.bindAlbumData(arraylist);
        this.adapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutparams = this.recyclerView.getLayoutParams();

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT: 8 folders or fewer size the list to its
        // content, 9 or more cap it at maxHeight.
        int i = -2;
        if (album.size() > 8) {
            i = maxHeight;
        }
        layoutparams.height = i;
    }

    public final LocalMediaFolder getFirstMedia() {
        // Returns the first folder, or null when the adapter holds none.
        if (adapter.getAlbumList().size() > 0) {
            if (adapter.getAlbumList().size() > 0) {
                return adapter.getAlbumList().get(0);
            }
        }
        return null;
    }


    @Override
    public final void dismiss() {
        if (this.dismissing) {
            return;
        }

        anchorView.setAlpha(0f);

        if (this.listener != null) {
            PictureSelectorFragment fragment = this.listener.fragment;
            Objects.requireNonNull(fragment);
            AnimUtils.rotateArrow(((TitleBar) fragment.requireView().findViewById(com.luck.picture.lib.R.id.title_bar)).getImageArrow(), false);
        }
        this.dismissing = true;
        this.anchorView.post(new DispatchRunnable(27, this));
    }



    @Override
    public final void showAsDropDown(View view) {
        this.adapter.getAlbumList();
        if (adapter.getAlbumList().size() == 0) {
            return;
        }
        super.showAsDropDown(view);
        this.dismissing = false;

        if (this.listener != null) {
            PictureSelectorFragment fragment = this.listener.fragment;
            Objects.requireNonNull(fragment);
            AnimUtils.rotateArrow(((TitleBar) fragment.requireView().findViewById(com.luck.picture.lib.R.id.title_bar)).getImageArrow(), true);
        }
        this.anchorView.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L).start();
        PictureConfig pictureconfig = this.picture;
        List list = this.adapter.getAlbumList();
        List folders = list;
        for (int i = 0; i < folders.size(); ++i) {

            int pos = i;
            LocalMediaFolder folder = (LocalMediaFolder) folders.get(pos);

            int index;
            folder.setSelectTag(false);
            this.adapter.notifyItemChanged(pos);

            int j = 0;

            // A folder is tagged when any selected item's parent folder name matches its name, or
            // when its bucket id is -1 and at least one item is selected. Example with one item
            // selected from "Camera" and folders [bucket -1, "Camera", "Screenshots"]: the first
            // two are tagged, "Screenshots" is not.
            while (j < pictureconfig.selectedMedia.size()) {
                index = j++;
                LocalMedia pictureEntity = (LocalMedia) pictureconfig.getSelectedMedia().get(index);

                if (TextUtils.equals(folder.getFolderName(), pictureEntity.getParentFolderName()) || folder.getBucketId() == -1L) {
                    folder.setSelectTag(true);

                    this.adapter.notifyItemChanged(pos);
                    break;
                }
            }
        }

    }

    private void superDismiss() {
        super.dismiss();
    }
}
