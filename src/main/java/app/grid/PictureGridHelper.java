package app.grid;

import com.luck.picture.lib.PictureSelectorFragment;

/**
 * The picture selector screen's listener object (for its album pop-up and its grid adapter): it
 * keeps the fragment it acts for.
 */
public final class PictureGridHelper {
    public final PictureSelectorFragment fragment;

    public PictureGridHelper(PictureSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
