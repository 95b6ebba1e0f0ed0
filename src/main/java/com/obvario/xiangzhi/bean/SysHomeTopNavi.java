/*
 * Holds one top navigation entry with an id, image, title and sort value. sort has no getter, so
 * it is read as a field.
 */
package com.obvario.xiangzhi.bean;

public class SysHomeTopNavi {
    public int projectId;
    public String projectImg;
    public String projectTitle;
    public int sort;

    public int getProjectId() {
        return projectId;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public String getProjectTitle() {
        return projectTitle;
    }
}
