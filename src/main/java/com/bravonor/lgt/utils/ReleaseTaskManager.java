/*
 * Keeps one draft of the release form. A lazily created singleton caches a ReleaseBean in memory
 * and mirrors it as Gson JSON in SPHelp under KEY_RELEASE_INFO. Reads fall back to the stored JSON
 * when the cache is empty, and clearing blanks both copies.
 */
package com.bravonor.lgt.utils;

import android.text.TextUtils;

import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.google.gson.Gson;

/*
 * 发布任务的草稿：发单页填写的内容存在内存里，另存一份 JSON（键 KEY_RELEASE_INFO），
 * 下次进发单页时填回；发布支付成功后清空
 * */
public class ReleaseTaskManager {

    private static final String KEY_RELEASE_INFO = "KEY_RELEASE_INFO";

    private static ReleaseTaskManager instance;
    private ReleaseBean mReleaseBean;

    public static ReleaseTaskManager getInstance() {
        // The first, unsynchronized check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (ReleaseTaskManager.class) {
                if (instance == null) {
                    instance = new ReleaseTaskManager();
                }
            }
        }
        return instance;
    }

    public void saveReleaseInfo(ReleaseBean releaseBean) {
        // A null bean is ignored and any earlier draft stays in place; use clearUserInfo to remove
        // a draft.
        if (releaseBean == null) return;
        mReleaseBean = releaseBean;
        SPHelp.setUserParam(KEY_RELEASE_INFO, new Gson().toJson(releaseBean));
    }

    //没有草稿时为 null
    public ReleaseBean getReleaseInfo() {
        if (mReleaseBean == null) {
            String json = SPHelp.getUserParam(KEY_RELEASE_INFO, "");
            // clearUserInfo stores an empty string, so a cleared draft reads back as null.
            if (!TextUtils.isEmpty(json)) {
                mReleaseBean = new Gson().fromJson(json, ReleaseBean.class);
            }
        }
        return mReleaseBean;
    }

    public void clearUserInfo() {
        mReleaseBean = null;
        SPHelp.setUserParam(KEY_RELEASE_INFO, "");
    }
}
