/*
 * Looks up the middle title TextView and the BaseWebView under the given root, which defaults to
 * the window's decor view, and assigns them to WebWannengActivity's fields. It fails immediately
 * if either view is missing or has the wrong type. unbind nulls both fields and may be called only
 * once.
 */
package com.bravonor.lgt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonor.lgt.R;
import com.bravonor.lgt.view.BaseWebView;

public class WebWannengActivity_ViewBinding implements Unbinder {
  private WebWannengActivity target;

  @UiThread
  public WebWannengActivity_ViewBinding(WebWannengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWannengActivity_ViewBinding(WebWannengActivity target, View source) {
    // Held until unbind, which uses it to reach the fields it must clear.
    this.target = target;

    target.tv_baseTopTitleMiddleWeb = Utils.findRequiredViewAsType(source, R.id.tv_baseTopTitleMiddleWeb, "field 'tv_baseTopTitleMiddleWeb'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebWannengActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_baseTopTitleMiddleWeb = null;
    target.webView = null;
  }
}
