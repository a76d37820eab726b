/*
 * Carries six strings (version, OS, alias, contact, phone and content) plus a list of URL strings.
 * It extends nothing and has no logic: every value is set and read exactly as given, unset fields
 * stay null, and getImgUrls returns the stored list itself, so changes made through it change this
 * object.
 */
package com.lemon.accountagent.mineFragment.bean;

import java.util.List;

public class FeedBackPost {

    private String Version;
    private String Os;
    private String Alias;
    private String Contact;
    private String Phone;
    private String Content;
    /**
     * Null and an empty list are distinct values here; nothing replaces null with an empty list.
     */
    private List<String> ImgUrls;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getOs() {
        return Os;
    }

    public void setOs(String Os) {
        this.Os = Os;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> ImgUrls) {
        this.ImgUrls = ImgUrls;
    }
}
