package com.bravonor.lgt.event;

/**
 * Posted on EventBus when the bound WeChat account has been changed; true means it succeeded.
 */
public class EventBindWechat {
    private boolean isBind;

    public EventBindWechat(boolean isBind) {
        this.isBind = isBind;
    }

    public boolean isBind() {
        return isBind;
    }
}
