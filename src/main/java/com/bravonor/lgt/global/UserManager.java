/*
 * Keeps the signed-in user's record in one shared object, cached in memory and mirrored as JSON
 * under the stored key KEY_LOGINLGT_INFO. saveUserInfo writes both copies and clearUserInfo
 * empties both. Each getter refills an empty cache from storage through getUserInfo, so the record
 * survives a process restart. When no record exists, getters return 0 or an empty string.
 */
package com.bravonor.lgt.global;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.utils.SPHelp;

public class UserManager {

    private static UserManager sAccountManager = null;
    private UserInfoBean mUserInfo;


    public static UserManager getInstance() {
        // The instance is checked once without the lock and again inside it, so a second thread
        // that waited on the lock does not create another instance.
        if (sAccountManager == null) {
            synchronized (UserManager.class) {
                if (sAccountManager == null) {
                    sAccountManager = new UserManager();
                }
            }
        }
        return sAccountManager;
    }

    //退出登录的时候清空本地信息
    public void clearUserInfo() {
        mUserInfo = null;
        // Storing an empty string makes getUserFromSP return null, so isLogin reports false
        // afterward.
        SPHelp.setUserParam("KEY_LOGINLGT_INFO", "");
    }

    public int getUserId() {
        // This call is made for its side effect: if the cache is empty, it loads the record from
        // storage before the field is read.
        getUserInfo();
        return mUserInfo == null ? 0 : mUserInfo.getUser_id();
    }

    public String getToken() {
        getUserInfo();
        return mUserInfo == null ? "" : mUserInfo.getUser_token();
    }

    public int getBindType() {
        getUserInfo();
        return mUserInfo == null ? 0 : mUserInfo.getBind_type();
    }
    public int getUserType() {
        getUserInfo();
        return mUserInfo == null ? 0 : mUserInfo.getUser_type();
    }

    public  void saveUserInfo(UserInfoBean mUserInfo){
        // A null argument is ignored, leaving the previous record in memory and in storage.
        if (mUserInfo==null)return;
        this.mUserInfo=mUserInfo;
        String jsonString = new Gson().toJson(mUserInfo);
        SPHelp.setUserParam("KEY_LOGINLGT_INFO",jsonString);

    }
    public Boolean isLogin(){
        if(getUserInfo()==null) return  false;
        return true;
    }
    /**
     * This returns the cache only, without loading from storage, so it can be null even when a
     * record is stored.
     */
    public UserInfoBean getSimpleUserInfo()
    {
        return mUserInfo;
    }

    public UserInfoBean getUserInfo(){
        if(mUserInfo==null){
            return getUserFromSP();
        }else {
            return mUserInfo;
        }
    }

    private UserInfoBean getUserFromSP(){
        String jsonString= SPHelp.getUserParam("KEY_LOGINLGT_INFO","");
        if (!TextUtils.isEmpty(jsonString)){
            Gson mGson=new Gson();
            // Assigning the field here fills the cache, so later calls skip parsing the JSON.
            mUserInfo=mGson.fromJson(jsonString, UserInfoBean.class);
            return mUserInfo;
        }else {
            return null;
        }
    }
}
