// Stand-in for DanmakuFlameMaster's AndroidDisplayer (master.flame.danmaku.danmaku.model.android): keeps
// the size and densities of the danmaku view.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {

    private float density = 1;
    private float scaledDensity = 1;
    private int width;
    private int height;

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getScaledDensity() {
        return scaledDensity;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setDensities(float density, int densityDpi, float scaledDensity) {
        // This stub ignores densityDpi; the library's AndroidDisplayer stores it.
        this.density = density;
        this.scaledDensity = scaledDensity;
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
