/*
 * Unlike the response beans, it has setters for all three strings, so a caller fills one in code
 * before handing it over for sharing. Any field left unset stays null.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * What SharePopupWindow shares: a web page with its title and description.
 */
public class ShareBean {

    private String shareUrl;
    private String shareTitle;
    private String shareDes;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }
}
