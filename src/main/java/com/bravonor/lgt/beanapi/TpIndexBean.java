/*
 * Holds four lists for one screen's data plus a type and an isTop value, each with plain
 * accessors.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

public class TpIndexBean {

    /**
     * Unlike the lists, these two start with values: type is 2 and isTop is true, so a new
     * instance reports them until a setter changes them.
     */
    private int type = 2;
    private boolean isTop = true;

    public boolean isTop() {
        return isTop;
    }

    /**
     * The accessors follow the JavaBeans boolean pattern isTop/setTop, so the property name is top
     * rather than isTop.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * All four lists are null until set and are returned by reference without copying.
     */
    private List<BannerBean> banner_top_list;// 第一个banner
    private List<BannerBean> banner_bottom_list;
    private List<AdTaskListGvBean> task_num_list; // 图标
    private List<BroadcastListBean> broadcast_list;// 榜单

    public List<BannerBean> getBanner_top_list() {
        return banner_top_list;
    }

    public void setBanner_top_list(List<BannerBean> banner_top_list) {
        this.banner_top_list = banner_top_list;
    }

    public List<BannerBean> getBanner_bottom_list() {
        return banner_bottom_list;
    }

    public void setBanner_bottom_list(List<BannerBean> banner_bottom_list) {
        this.banner_bottom_list = banner_bottom_list;
    }

    public List<AdTaskListGvBean> getTask_num_list() {
        return task_num_list;
    }

    public void setTask_num_list(List<AdTaskListGvBean> task_num_list) {
        this.task_num_list = task_num_list;
    }

    public List<BroadcastListBean> getBroadcast_list() {
        return broadcast_list;
    }

    public void setBroadcast_list(List<BroadcastListBean> broadcast_list) {
        this.broadcast_list = broadcast_list;
    }
}
