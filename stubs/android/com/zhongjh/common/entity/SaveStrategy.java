package com.zhongjh.common.entity;

/**
 * Stand-in for the file-saving strategy of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. It says where the camera would save its shots; the stand-in has
 * no camera, so the strategy is only recorded.
 */
public class SaveStrategy {

    private final boolean isPublic;
    private final String authority;
    private final String directory;

    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getAuthority() {
        return authority;
    }

    public String getDirectory() {
        return directory;
    }
}
