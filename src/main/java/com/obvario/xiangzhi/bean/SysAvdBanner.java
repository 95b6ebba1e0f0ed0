/*
 * Holds one banner's image, link, timing and ordering fields. Only the image, link path, link type
 * and visible time have getters, and the rest are read directly.
 */
package com.obvario.xiangzhi.bean;

public class SysAvdBanner {
    public int bannerId;
    public int bannerType;
    public int locationType;
    public String bannerImg;
    /**
     * Start and end times are strings, so callers must parse them before comparing.
     */
    public String startTime;
    public String endTime;
    /**
     * Boxed, so unlike the int fields it can be null, and it must be checked before unboxing.
     */
    public Integer targetId;
    public String linkPath;
    public int linkType;
    public int sort;
    public int visibleTime;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getVisibleTime() {
        return visibleTime;
    }
}
