package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.AlbumActivity;
import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the picker settings of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. forResult keeps this setting as the current one and opens
 * {@link AlbumActivity}, which reads it; onDestroy lets it go. The camera settings, the
 * image-edit flag and the save strategy change nothing (the stand-in has no camera and no editor).
 */
public class GlobalSetting {

    private static GlobalSetting current;

    private Activity activity;
    private final Set<MimeType> mimeTypes;
    private AlbumSetting albumSetting;
    private ImageEngine imageEngine;
    private Integer maxSelectable;
    private Integer maxImageSelectable;
    private Integer maxVideoSelectable;
    private Integer maxAudioSelectable;
    private int alreadyImageCount;
    private int alreadyVideoCount;
    private int alreadyAudioCount;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        return this;
    }

    public GlobalSetting isImageEdit(boolean imageEdit) {
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Limits of one choice. A null limit does not limit (a null type limit leaves that type
     * under the total limit only); the already counts are what the caller holds and use up the
     * limits.
     */
    public GlobalSetting maxSelectablePerMediaType(Integer maxSelectable, Integer maxImageSelectable,
                                                   Integer maxVideoSelectable, Integer maxAudioSelectable,
                                                   int alreadyImageCount, int alreadyVideoCount,
                                                   int alreadyAudioCount) {
        this.maxSelectable = maxSelectable;
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        this.maxAudioSelectable = maxAudioSelectable;
        this.alreadyImageCount = alreadyImageCount;
        this.alreadyVideoCount = alreadyVideoCount;
        this.alreadyAudioCount = alreadyAudioCount;
        return this;
    }

    /**
     * Opens the album; the chosen files come back to the activity's onActivityResult with this
     * request code.
     */
    public void forResult(int requestCode) {
        current = this;
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class), requestCode);
    }

    /**
     * Lets go of the activity and, when it is still the current one, of this setting.
     */
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        activity = null;
    }

    /**
     * The setting of the album now open, or null when there is none.
     */
    public static GlobalSetting getCurrent() {
        return current;
    }

    public AlbumSetting getAlbumSetting() {
        return albumSetting;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }

    /**
     * The types the album lists: the chosen ones, narrowed by the album setting's types.
     */
    public Set<MimeType> getAlbumMimeTypes() {
        Set<MimeType> types = mimeTypes.isEmpty() ? EnumSet.noneOf(MimeType.class) : EnumSet.copyOf(mimeTypes);
        if (albumSetting != null && albumSetting.getMimeTypes() != null) {
            types.retainAll(albumSetting.getMimeTypes());
        }
        return types;
    }

    /**
     * Whether the file may join these chosen files without going over a limit.
     */
    public boolean allowsMore(List<LocalFile> chosen, LocalFile file) {
        int sameKind = 0;
        for (LocalFile other : chosen) {
            if (other.isVideo() == file.isVideo()) {
                sameKind++;
            }
        }
        Integer typeLimit = file.isVideo() ? maxVideoSelectable : maxImageSelectable;
        int typeAlready = file.isVideo() ? alreadyVideoCount : alreadyImageCount;
        if (typeLimit != null && sameKind >= typeLimit - typeAlready) {
            return false;
        }
        int already = alreadyImageCount + alreadyVideoCount + alreadyAudioCount;
        return maxSelectable == null || chosen.size() < maxSelectable - already;
    }
}
