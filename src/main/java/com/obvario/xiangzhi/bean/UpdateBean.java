/*
 * Holds details of an app version: an id, version strings, a hash, a type, a title, update
 * content, and a main and a backup URL. It implements Serializable. The hash, backup URL and id
 * have no getters and are read directly.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    public Integer appVersionId;
    public String updateContent;
    public String version;
    public String versionHash;
    public String versionType;
    public String versionUpdateTitle;
    public String versionUrl;
    public String updateBackupUrl;

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionType() {
        return versionType;
    }

    public String getVersionUpdateTitle() {
        return versionUpdateTitle;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

}
