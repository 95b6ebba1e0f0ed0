// Stand-in for DanmakuFlameMaster's IDisplayer (master.flame.danmaku.danmaku.model): size and screen
// density of the surface danmaku are shown on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    float getDensity();

    float getScaledDensity();

    int getWidth();

    int getHeight();

    void setDensities(float density, int densityDpi, float scaledDensity);

    void setSize(int width, int height);
}
