/*
 * Carries one string, content, which is set when the object is built and can be replaced later
 * through the setter.
 */
package com.example.administrator.moonlightland.event;

public class FinishEvent {
    private String content;

    public FinishEvent(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
