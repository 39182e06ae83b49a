package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the album settings of the zhongjh album/camera picker (albumcamerarecorder), which
 * no registry here serves. The album uses the types, the filters, the exclusive flag and the
 * counting marks; the original-picture options change nothing (the stand-in always returns
 * the original file).
 */
public class AlbumSetting {

    private final boolean mediaTypeExclusive;
    private Set<MimeType> mimeTypes;
    private boolean countable;
    private final List<BaseFilter> filters = new ArrayList<>();

    /**
     * @param mediaTypeExclusive true when one choice may not mix images and videos
     */
    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    /**
     * The types the album lists (narrowing the ones chosen on the GlobalSetting).
     */
    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * True to mark chosen rows with their order number instead of a tick.
     */
    public AlbumSetting countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public AlbumSetting addFilter(BaseFilter filter) {
        filters.add(filter);
        return this;
    }

    public AlbumSetting originalEnable(boolean originalEnable) {
        return this;
    }

    public AlbumSetting maxOriginalSize(int maxOriginalSize) {
        return this;
    }

    public boolean isMediaTypeExclusive() {
        return mediaTypeExclusive;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public boolean isCountable() {
        return countable;
    }

    public List<BaseFilter> getFilters() {
        return filters;
    }
}
