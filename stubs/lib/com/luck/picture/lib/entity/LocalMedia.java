// Stand-in for PictureSelector (com.luck.picture.lib): one picked picture, as a JPEG file it wrote.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The picked picture re-encoded as a JPEG in the app's cache. */
    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** This stand-in does not crop. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
