/*
 * Records an analytics event with MobclickAgent, or, while BaseApplication.isSysOut is set, only
 * prints the flag, event and type through SystemOutClass.
 */
package com.bravonor.lgt.event;

import android.content.Context;

import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.utils.SystemOutClass;
import com.umeng.analytics.MobclickAgent;

public class EventMobAgent {

    //友盟统计方法
    public static void onEvent(Context context,String event,String type){
        //调试模式
        if (BaseApplication.isSysOut){
            // In this mode nothing is reported to MobclickAgent.
            SystemOutClass.syso("友盟统计页面翻看看房。。。。。",BaseApplication.isSysOut);
            SystemOutClass.syso("友盟统计页面翻看看房。。。。。",event);
            SystemOutClass.syso("友盟统计页面翻看看房。。。。。",type);
        }else {
            //正式包
            MobclickAgent.onEvent(context,event,type);
        }
    }

}
