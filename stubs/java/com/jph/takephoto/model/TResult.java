// Stand-in for TakePhoto's TResult (com.jph.takephoto.model); not served by any registry.
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The images a pick returned. */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image, or null when there is none. */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
