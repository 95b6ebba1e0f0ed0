// Stand-in for TakePhoto's TImage (com.jph.takephoto.model); not served by any registry.
package com.jph.takephoto.model;

/** One picked image: the file picked (cropped, when asked) and its compressed copy, if any. */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
