package com.obvario.xiangzhi.bean;

public class UploadImageOut {

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
