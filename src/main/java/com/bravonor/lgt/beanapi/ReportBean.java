package com.bravonor.lgt.beanapi;

/**
 * What a complaint is about: the task or order id and its kind.
 */
public class ReportBean {

    private int relation_id;
    private int relation_type;

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }
}
