/*
 * Generic wrapper that adds a public payload field data of type T to BaseBean.
 */
package com.bravonor.lgt.beanlocal;

import com.bravonor.lgt.beanapi.BaseBean;

import java.io.Serializable;

public class BaseEntity<T> extends BaseBean implements Serializable {

    public T data;
}
