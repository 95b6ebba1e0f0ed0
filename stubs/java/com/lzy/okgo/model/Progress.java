// Stand-in for com.lzy.okgo.model.Progress (OkGo, not served): how far a download has got.
package com.lzy.okgo.model;

/**
 * The library's Progress also holds sizes, speed and status.
 */
public class Progress {

    /** Share of the body received, 0 to 1. */
    public float fraction;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + "}";
    }
}
