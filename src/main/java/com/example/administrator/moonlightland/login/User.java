package com.example.administrator.moonlightland.login;

public class User {
    private String userId;
    private String userName;
    private String wx_num;
    private String token;
    private String end_vip_time;
    private String img_avatar;
    private String api_token_status;
    private String balance;
    private String power;
    private String type;
    private String account;
    private String pwd;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWx_num(String wx_num) {
        this.wx_num = wx_num;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEnd_vip_time() {
        return end_vip_time;
    }

    public void setEnd_vip_time(String end_vip_time) {
        this.end_vip_time = end_vip_time;
    }

    public String getImg_avatar() {
        return img_avatar;
    }

    public void setImg_avatar(String img_avatar) {
        this.img_avatar = img_avatar;
    }

    public void setApi_token_status(String api_token_status) {
        this.api_token_status = api_token_status;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
