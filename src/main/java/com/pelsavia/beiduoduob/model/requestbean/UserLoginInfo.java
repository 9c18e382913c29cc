package com.pelsavia.beiduoduob.model.requestbean;

/**
 * The JSON body of userLogin: the phone number (userName), the SMS code (userMsg), the invite
 * code (userCode, "" when none), the user type ("1", salesman) and the device id.
 */
public class UserLoginInfo {

    private String userName;
    private String userMsg;
    private String userCode;
    private String userType;
    private String deviceId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
