/*
 * Holds the settings of one media-picker session as instance fields, most fixed when the instance
 * is built, a few mutable such as currentPage, pageTitle, isRecording and cropConfig. The
 * selected-media list is shared by reference: getSelectedMedia returns the list object itself, and
 * AlbumPopupWindow reads it both directly and through the getter. The constructor leaves the
 * fields after selectedMedia at their defaults for outside code to set.
 */
package app.ads.adapter;

import app.listeners.AdCallbackAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import app.util2.CommonUtils;

import java.util.ArrayList;

public final class PictureConfig{

    public LocalMedia defaultMedia;


    public final ArrayList albumList = new ArrayList<>();
    public final ArrayList previewList = new ArrayList<>();
    public final ArrayList extraList = new ArrayList<>();

    public final ArrayList includedPaths;
    public final ArrayList excludedPaths;
    public final int selectionMode=1;
    public final int spanCount=2;
    public final AdCallbackAdapter imageEngine = new AdCallbackAdapter(5, false);
    public final int pageSize=9;
    public int currentPage=1;
    public final int minSelectNum=1;
    public final int resultCodeNone=-2;
    public final int resultCodeCancel=-1;
    public String pageTitle="";
    public final boolean enablePreview=true;
    public final boolean enableLoop=true;



    public final boolean enableAnimation=true;
    public final boolean showCamera=true;
    public final boolean enableSound=true;
    public final boolean enableBorder=true;
    public final boolean enableEdit=true;
    public final boolean enableRotate=true;
    public final boolean enableFlip=true;
    public final boolean enableZoom=true;
    public final boolean enableFreeCrop=true;

    public final int recordSeconds = 60;
    public final int maxVideoDuration=60;
    public final int maxImageDuration=4;

    public final int maxCropRatio=-1;
    public final String cameraSuffix = "";
    public final String cameraOutputPath = "";
    public final String mimeFilter = "";
    public final String outputDirectory = "";
    public final String outputFileName = "";
    public final String outputSuffix = "";
    public final String imageExtension=".jpeg";
    public final String imageMimeType="image/jpeg";
    public final String videoExtension=".mp4";
    public final String videoMimeType="video/mp4";
    public final String language="";

    public final boolean enableCrop=true;
    public final boolean enableCompress=true;
    public final boolean enableCropOval=true;
    public final boolean enableCircleCrop=true;
    public final boolean enableDrag=true;
    public final boolean enableScale=true;
    public final boolean enableSwipe=true;
    /**
     * Legacy storage is used exactly when CommonUtils.isAndroid10OrLater() returns false. This is decided
     * once, when the instance is created.
     */
    public final boolean useLegacyStorage = !CommonUtils.isAndroid10OrLater();

    public final int sortOrder = -1;
    /**
     * Derived from selectionMode when the instance is built: 1 != 3, so true; it would be false
     * only with selectionMode 3.
     */
    public final boolean isOriginalEnabled=selectionMode != 3;
    public final boolean enableGif=true;
    public boolean isRecording=false;

    public final ArrayList thumbnailSizes=new ArrayList<>();

    public final String saveFileName="";
    public AdCallbackAdapter cropConfig;


    /**
     * includedPaths and excludedPaths start empty; every other list comes from its field
     * initializer, which runs before this body.
     */
    public PictureConfig() {
        includedPaths = new ArrayList<>();
        excludedPaths = new ArrayList<>();
    }

    /**
     * The lock is held only while the reference is read; the returned list is the live field, so
     * changes made through it show in selectedMedia.
     */
    public final synchronized ArrayList getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * Declared after the getter but, like every field initializer, assigned before the constructor
     * body runs, so getSelectedMedia never returns null.
     */
    public final ArrayList selectedMedia = new ArrayList<>();

    // One analytics event row (table __et_p), as MultiAdapter.handleDatabase reads it.
    public int rowId;
    public String identifier;
    public String event;
    public String session;
    public int type;
    public String packageName;
    public String appVersion;
    public String versionCode;
}
