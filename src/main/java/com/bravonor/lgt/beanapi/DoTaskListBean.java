/*
 * Holds one row of a mixed task list, so a single List<DoTaskListBean> can hold both server tasks
 * and blocks the client builds, with viewType choosing the layout. A task row carries the server's
 * fields: title, price, counts, and the publisher in user_info. A block row fills only viewType
 * plus doTaskListTopBean, bannerBean or spaceBean, and leaves the task fields at 0 or null.
 * Nothing here checks that the filled fields match viewType, so whoever builds a row must keep
 * them consistent.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * A row of the task lists: a task as /tr_task/taskList answers it, or a row the client builds
 * itself (viewType 1 banner block, 5 footer; spaceBean carries the space page's header).
 */
public class DoTaskListBean {

    private int id;
    private String title;
    /**
     * Held as a whole number rather than a decimal, so 150 means 1.50 yuan and sums stay exact;
     * divide by 100 only when formatting.
     */
    private int price;// 单价(分)
    private String tags;
    private String app_name;
    private int success_count;
    private int free_count;
    private String review_time_limit_name;
    private int is_top;
    private UserInfoBean user_info;
    /**
     * A row parsed from JSON without this key keeps the int default 0, which differs from the 1
     * and 5 the client sets for its own blocks.
     */
    private int viewType;
    private DoTaskListTopBean doTaskListTopBean;
    private List<BannerBean> bannerBean;
    private SpaceBean spaceBean;

    public DoTaskListBean() {
    }

    /**
     * Builds a client-side block row: only viewType and the top block are set, and every task
     * field stays at its default, so code reading such a row gets no id or title.
     */
    public DoTaskListBean(int viewType, DoTaskListTopBean doTaskListTopBean) {
        this.viewType = viewType;
        this.doTaskListTopBean = doTaskListTopBean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public void setSuccess_count(int success_count) {
        this.success_count = success_count;
    }

    public int getFree_count() {
        return free_count;
    }

    public void setFree_count(int free_count) {
        this.free_count = free_count;
    }

    public String getReview_time_limit_name() {
        return review_time_limit_name;
    }

    public void setReview_time_limit_name(String review_time_limit_name) {
        this.review_time_limit_name = review_time_limit_name;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public DoTaskListTopBean getDoTaskListTopBean() {
        return doTaskListTopBean;
    }

    public void setDoTaskListTopBean(DoTaskListTopBean doTaskListTopBean) {
        this.doTaskListTopBean = doTaskListTopBean;
    }

    public List<BannerBean> getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(List<BannerBean> bannerBean) {
        this.bannerBean = bannerBean;
    }

    public SpaceBean getSpaceBean() {
        return spaceBean;
    }

    public void setSpaceBean(SpaceBean spaceBean) {
        this.spaceBean = spaceBean;
    }
}
