package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * A page of the users the user follows.
 */
public class AttentionBaseBean {

    private List<AttentionBean> list;

    public List<AttentionBean> getList() {
        return list;
    }

    public void setList(List<AttentionBean> list) {
        this.list = list;
    }
}
