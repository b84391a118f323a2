package com.example.administrator.moonlightland;

/**
 * One advert of Api.getAdvert.
 */
public class AdvertBean {
    private int id;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
