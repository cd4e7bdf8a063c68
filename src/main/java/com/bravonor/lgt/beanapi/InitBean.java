/*
 * Holds a group of settings as String and int fields: task videos, a share host, banner settings,
 * a release status, a share app id and secret, m_host and four contact strings. Each field has one
 * getter and one setter that store or return the value unchanged. There is no validation, derived
 * value or default, so each String is null and each int is 0 until something sets it.
 */
package com.bravonor.lgt.beanapi;

public class InitBean {

    private String task_video;
    private String task_order_video;
    private String share_host;
    /**
     * This is an int, not a boolean, and the class gives its values no meaning; it stays 0 when
     * unset, so an unset field and an explicit 0 look the same.
     */
    private int banner_is_show;
    private String banner_image;
    private String banner_url;
    /**
     * Like banner_is_show, this is an int that reads 0 until set.
     */
    private int release_status;
    private String share_app_id;
    private String share_app_secret;
    private String m_host ;

    /**
     * The contacts come in two prefix groups, cs_ and bd_, each with a wx and a qq string, and all
     * four are null until set.
     */
    private String cs_wx;
    private String cs_qq;
    private String bd_wx;
    private String bd_qq;


    public String getTask_order_video() {
        return task_order_video;
    }

    public void setTask_order_video(String task_order_video) {
        this.task_order_video = task_order_video;
    }

    public String getTask_video() {
        return task_video;
    }

    public void setTask_video(String task_video) {
        this.task_video = task_video;
    }

    public String getShare_host() {
        return share_host;
    }

    public void setShare_host(String share_host) {
        this.share_host = share_host;
    }

    public int getBanner_is_show() {
        return banner_is_show;
    }

    public void setBanner_is_show(int banner_is_show) {
        this.banner_is_show = banner_is_show;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public int getRelease_status() {
        return release_status;
    }

    public void setRelease_status(int release_status) {
        this.release_status = release_status;
    }

    public String getShare_app_id() {
        return share_app_id;
    }

    public void setShare_app_id(String share_app_id) {
        this.share_app_id = share_app_id;
    }

    public String getShare_app_secret() {
        return share_app_secret;
    }

    public void setShare_app_secret(String share_app_secret) {
        this.share_app_secret = share_app_secret;
    }

    public String getM_host() {
        return m_host;
    }

    public void setM_host(String m_host) {
        this.m_host = m_host;
    }

    public String getCs_wx() {
        return cs_wx;
    }

    public void setCs_wx(String cs_wx) {
        this.cs_wx = cs_wx;
    }

    public String getCs_qq() {
        return cs_qq;
    }

    public void setCs_qq(String cs_qq) {
        this.cs_qq = cs_qq;
    }

    public String getBd_wx() {
        return bd_wx;
    }

    public void setBd_wx(String bd_wx) {
        this.bd_wx = bd_wx;
    }

    public String getBd_qq() {
        return bd_qq;
    }

    public void setBd_qq(String bd_qq) {
        this.bd_qq = bd_qq;
    }
}
