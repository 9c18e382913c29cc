package com.pelsavia.beiduoduob.model;

/**
 * Every API answer: code (0 success, 401 login expired, 400 and 1 failures shown as a toast, any
 * other code abnormal), msg for the user, and data of the type the endpoint declares.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
