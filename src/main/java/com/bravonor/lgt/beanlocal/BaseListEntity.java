/*
 * Extends BaseBean with a public data field holding a List of T, null until assigned.
 */
package com.bravonor.lgt.beanlocal;

import com.bravonor.lgt.beanapi.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BaseListEntity<T> extends BaseBean implements Serializable {

    public List<T> data;
}
