package com.tencent.tauth;

/** Stand-in for QQ Connect's result listener (a sign-in/share service, served by no registry). */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
