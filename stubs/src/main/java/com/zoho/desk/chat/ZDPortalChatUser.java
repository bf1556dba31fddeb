package com.zoho.desk.chat;

/**
 * Stands in for Zoho's separate chat module (com.zoho.desk.chat, not served): the guest visitor's
 * details given to the chat.
 */
public class ZDPortalChatUser {
    private String name;
    private String email;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
