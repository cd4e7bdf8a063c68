package com.bravonor.lgt.beanapi;

import java.io.Serializable;

/**
 * The envelope of every server answer: state 0 is success, any other value a failure whose
 * reason is in message. BaseEntity and BaseListEntity add the data; a reply without data is read
 * as a BaseBean itself.
 */
public class BaseBean implements Serializable {

    public int state;
    public String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
