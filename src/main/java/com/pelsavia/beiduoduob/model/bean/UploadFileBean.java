/*
 * Carries the two URL strings of an upload result, which AppInterface.uploadForApp declares as its
 * response data. Both stay null until set.
 */
package com.pelsavia.beiduoduob.model.bean;

public class UploadFileBean {
    private String fileUrl;
    private String moreFileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMoreFileUrl() {
        return moreFileUrl;
    }

    public void setMoreFileUrl(String moreFileUrl) {
        this.moreFileUrl = moreFileUrl;
    }
}
