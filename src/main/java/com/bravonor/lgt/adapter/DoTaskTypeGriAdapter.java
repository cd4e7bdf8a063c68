package com.bravonor.lgt.adapter;

/**
 * 任务类型网格的适配器。只被 FragmentTaskListChild 声明为字段，从未创建。
 */
public class DoTaskTypeGriAdapter {
}
