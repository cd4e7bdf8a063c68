package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * A page of the user's fans.
 */
public class FansBaseBean {

    private List<FansBean> list;

    public List<FansBean> getList() {
        return list;
    }

    public void setList(List<FansBean> list) {
        this.list = list;
    }
}
