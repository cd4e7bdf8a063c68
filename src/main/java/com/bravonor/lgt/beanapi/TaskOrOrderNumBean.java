/*
 * Groups four int counters and one nested status object, each behind a plain getter and setter.
 * The nested TpTaskStatusListBean holds three more int counters named distribute, pause and end.
 * No method adds or checks these values, so any total must be worked out by the caller.
 */
package com.bravonor.lgt.beanapi;

public class TaskOrOrderNumBean {

    /**
     * All four counters default to 0 when the source never sets them.
     */
    private int tp_task_order_count;
    private int tr_task_order_count;
    private int cs_message_count;
    private int tp_task_count;
    /**
     * This stays null until set, so calling getTp_task_status_list().getPause() on a fresh
     * instance throws NullPointerException.
     */
    private TpTaskStatusListBean tp_task_status_list;

    public int getCs_message_count() {
        return cs_message_count;
    }

    public void setCs_message_count(int cs_message_count) {
        this.cs_message_count = cs_message_count;
    }

    public int getTp_task_count() {
        return tp_task_count;
    }

    public void setTp_task_count(int tp_task_count) {
        this.tp_task_count = tp_task_count;
    }

    public int getTp_task_order_count() {
        return tp_task_order_count;
    }

    public void setTp_task_order_count(int tp_task_order_count) {
        this.tp_task_order_count = tp_task_order_count;
    }

    public int getTr_task_order_count() {
        return tr_task_order_count;
    }

    public void setTr_task_order_count(int tr_task_order_count) {
        this.tr_task_order_count = tr_task_order_count;
    }

    public TpTaskStatusListBean getTp_task_status_list() {
        return tp_task_status_list;
    }

    public void setTp_task_status_list(TpTaskStatusListBean tp_task_status_list) {
        this.tp_task_status_list = tp_task_status_list;
    }

    /**
     * It is static, so it can be created without an outer TaskOrOrderNumBean instance, and its
     * three ints default to 0.
     */
    public static class TpTaskStatusListBean {

        private int distribute;
        private int pause;
        private int end;

        public int getDistribute() {
            return distribute;
        }

        public void setDistribute(int distribute) {
            this.distribute = distribute;
        }

        public int getPause() {
            return pause;
        }

        public void setPause(int pause) {
            this.pause = pause;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
