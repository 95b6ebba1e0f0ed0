// Stand-in for ExoPlayer 2's SeekParameters (com.google.android.exoplayer2): no ExoPlayer on this machine;
// it only carries the seek tolerances handed to the player stand-in.
package com.google.android.exoplayer2;

public final class SeekParameters {

    /** Seek to the first sync point at or after the requested position. */
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * There is no check here; ExoPlayer rejects negative tolerances.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
