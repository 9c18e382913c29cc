/*
 * Wraps the invitation summary: two counts sit beside a nested PageInfoBean. That class reuses
 * PageBean for lastPage and a list of ListBean rows, each holding an invitee's nickname, userName
 * and updateTime.
 */
package com.pelsavia.beiduoduob.model.bean;

/**
 * The people the user invited: the counts and one page of them.
 */
public class MyConnectionBean {

    private int registerCount;
    private int authCount;
    /**
     * pageInfo stays null if the answer omits it, so callers should check it before reading
     * lastPage or the list.
     */
    private PageInfoBean pageInfo;

    public int getRegisterCount() {
        return registerCount;
    }

    public int getAuthCount() {
        return authCount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * ProfitBean also declares a nested PageInfoBean, so code using both must qualify the name
     * with its outer class.
     */
    public static class PageInfoBean extends PageBean<PageInfoBean.ListBean> {

        public static class ListBean {

            private String nickName;
            private String userName;
            private String updateTime;

            public String getNickName() {
                return nickName;
            }

            public String getUserName() {
                return userName;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
