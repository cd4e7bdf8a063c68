/*
 * Serializable holder that pairs two lists, step and time_step, behind plain accessors with no
 * logic.
 */
package com.bravonor.lgt.beanapi;

import java.io.Serializable;
import java.util.List;

public class TaskDetailItemPanrentBean implements Serializable {

    /**
     * Both lists are stored and returned by reference, so a caller's edits show up here; each is
     * null until set.
     */
    private List<TaskDetailItemBean> step;
    private List<TaskDetailOperationBean> time_step ;


    public List<TaskDetailItemBean> getStep() {
        return step;
    }

    public void setStep(List<TaskDetailItemBean> step) {
        this.step = step;
    }

    public List<TaskDetailOperationBean> getTime_step() {
        return time_step;
    }

    public void setTime_step(List<TaskDetailOperationBean> time_step) {
        this.time_step = time_step;
    }
}
