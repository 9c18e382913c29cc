/*
 * Holds one page of information items: a total, a last-page number and a list of ListBean entries,
 * each a flat set of text fields plus one int. Both classes only store and return values through
 * getters and setters. Both implement Serializable, so the whole page can be serialized as one
 * object graph.
 */
package com.pelsavia.beiduoduob.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the list elements, so every element type held must be
 * Serializable too, which ListBean is.
 */
public class InformationBean implements Serializable{

    /**
     * total is kept as text while lastPage is an int, so a caller needing a count must parse
     * total.
     */
    private String total;
    private int lastPage;
    /**
     * This is null until setList is called, and getList hands back this same list, so changes to
     * it show in the bean.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One information item. All its fields are strings except iJudge, which reads 0 until set.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String iKind;
        private String iTitle;
        private String fontColor;
        private int iJudge;
        private String iWrite;
        private String iKeyword;
        private String iAuthor;
        private String iSource;
        private String iContent;
        private String iIntro;
        private String iImg;
        private String pRemark;
        private String createDate;
        private String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Accessor names capitalize the field's first letter, giving getIKind for iKind. Tools
         * that map fields by name see iKind, while java.beans introspection derives the property
         * name IKind.
         */
        public String getIKind() {
            return iKind;
        }

        public void setIKind(String iKind) {
            this.iKind = iKind;
        }

        public String getITitle() {
            return iTitle;
        }

        public void setITitle(String iTitle) {
            this.iTitle = iTitle;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public int getIJudge() {
            return iJudge;
        }

        public void setIJudge(int iJudge) {
            this.iJudge = iJudge;
        }

        public String getIWrite() {
            return iWrite;
        }

        public void setIWrite(String iWrite) {
            this.iWrite = iWrite;
        }

        public String getIKeyword() {
            return iKeyword;
        }

        public void setIKeyword(String iKeyword) {
            this.iKeyword = iKeyword;
        }

        public String getIAuthor() {
            return iAuthor;
        }

        public void setIAuthor(String iAuthor) {
            this.iAuthor = iAuthor;
        }

        public String getISource() {
            return iSource;
        }

        public void setISource(String iSource) {
            this.iSource = iSource;
        }

        public String getIContent() {
            return iContent;
        }

        public void setIContent(String iContent) {
            this.iContent = iContent;
        }

        public String getIIntro() {
            return iIntro;
        }

        public void setIIntro(String iIntro) {
            this.iIntro = iIntro;
        }

        public String getIImg() {
            return iImg;
        }

        public void setIImg(String iImg) {
            this.iImg = iImg;
        }

        public String getPRemark() {
            return pRemark;
        }

        public void setPRemark(String pRemark) {
            this.pRemark = pRemark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
