/*
 * Runs queued actions one at a time. Adding an action starts it at once if none is running;
 * otherwise it waits at the tail of a FIFO queue. The running action must call a finish method,
 * which clears the current slot and starts the next action; without that call the queue stalls.
 */
package com.bravonor.lgt.slidetool.utils

import java.util.LinkedList

/**
 * 将操作放到队列，防止操作重叠 一次操作只能有一次回调
 */
object OrderSlideFunc {

    data class Function(var function: () -> Unit={})

    private var currentFun:(()->Unit)?=null
    private var queueFun = LinkedList<Function>()

    /**
     * 完成一次操作 必须 调用此方法
     * 操作回调只能回调一次
     */
    fun finishFunc() {
        doFunc(null)
    }

    /**
     * 添加方法(同步操作），此方法会将同步操作逐次添加到队列
     */
    fun addFunc(function: () -> Unit) {
        doFunc(Function(function))
    }

    private fun doFunc(func: Function?) {
        if (func!=null){
            queueFun.offer(func)
        }else{
            currentFun=null
        }
        if (currentFun == null && queueFun.size != 0) {
            val temp= queueFun.poll()
            currentFun = temp.function
            // The action runs inside this call, so if it calls finish synchronously, the next
            // action starts in a nested call.
            currentFun?.let { it() }
        }
    }


    fun getQueueSize(): Int {
        return queueFun.size
    }

    /**
     * 清除所有未回调方法
     */
    fun clearFun() {
        // Only pending actions are dropped; a running action still needs its finish call.
        queueFun.clear()
    }


    /**
     * 添加方法(同步操作）此方法会将同步操作逐次添加到队列的末尾
     */
    fun addLastFunc(function: () -> Unit) {
        doLastFunc(Function(function))
    }

    /**
     * 完成一次操作 必须 调用此方法
     * 操作回调只能回调一次
     */
    fun finishLastFunc() {
        doLastFunc(null)
    }

    private fun doLastFunc(func: Function?) {
        if (func!=null){
            // offer also appends at the tail, so this path behaves the same as doFunc.
            queueFun.offerLast(func)
        }else{
            currentFun=null
        }
        if (currentFun == null && queueFun.size != 0) {
            currentFun = queueFun.poll().function
            currentFun?.let { it() }
        }
    }
}
