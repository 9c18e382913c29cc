package com.pelsavia.beiduoduob.model.event;

/**
 * EventBus event: flag says what changed ("UPDATE_All", "UPDATE_HEAD", "UPDATE_NICK_NAME",
 * "update_order"), content carries its value (the new avatar URL, the new nickname, the order
 * category), or "" when there is none.
 */
public class MessageEvent {

    private String flag;
    private String content;

    public MessageEvent(String flag, String content) {
        this.flag = flag;
        this.content = content;
    }

    public String getFlag() {
        return flag;
    }

    public String getContent() {
        return content;
    }
}
