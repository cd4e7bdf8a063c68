/*
 * Groups the four lists that make up the top of the worker's home: two banner sets, the shortcut
 * entries and the broadcast items. Each list is null when the answer leaves its key out, so
 * readers must check before iterating. ShortcutListBean is one shortcut entry: a caption, the
 * address it leads to and an icon.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * The top block of the worker's home (/app/trIndex).
 */
public class DoTaskListTopBean {

    private List<BannerBean> banner_top_list;
    private List<BannerBean> banner_center_list;
    private List<ShortcutListBean> shortcut_list;
    private List<BroadcastListBean> broadcast_list;

    public List<BannerBean> getBanner_top_list() {
        return banner_top_list;
    }

    public void setBanner_top_list(List<BannerBean> banner_top_list) {
        this.banner_top_list = banner_top_list;
    }

    public List<BannerBean> getBanner_center_list() {
        return banner_center_list;
    }

    public void setBanner_center_list(List<BannerBean> banner_center_list) {
        this.banner_center_list = banner_center_list;
    }

    public List<ShortcutListBean> getShortcut_list() {
        return shortcut_list;
    }

    public void setShortcut_list(List<ShortcutListBean> shortcut_list) {
        this.shortcut_list = shortcut_list;
    }

    public List<BroadcastListBean> getBroadcast_list() {
        return broadcast_list;
    }

    public void setBroadcast_list(List<BroadcastListBean> broadcast_list) {
        this.broadcast_list = broadcast_list;
    }

    /**
     * The icon is an {id, url} pair like every other image here, so showing it means null-checking
     * icon and then reading icon.getUrl().
     */
    public static class ShortcutListBean {

        private String title;
        private String url;
        private ImageBean icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ImageBean getIcon() {
            return icon;
        }

        public void setIcon(ImageBean icon) {
            this.icon = icon;
        }
    }
}
