/*
 * Pages system messages through PageBean. Only the row class is Serializable, so a single message
 * can go into an Intent extra but the page as a whole cannot.
 */
package com.pelsavia.beiduoduob.model.bean;

import java.io.Serializable;

/**
 * One page of system messages.
 */
public class SystemMessageBean extends PageBean<SystemMessageBean.ListBean> {

    /**
     * isRead "1" unread, "2" read. Passed to SystemNewsDetailActivity as an extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String notifyContext;
        private String createTime;
        /**
         * isRead is a String code, so checks compare against "1" or "2", not numbers.
         */
        private String isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNotifyContext() {
            return notifyContext;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * Changes only this held row, for example setting "2" after a message is opened, so a list
         * holding the same object sees the new state.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
