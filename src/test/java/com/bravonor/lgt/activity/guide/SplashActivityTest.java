package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// a page's lgt://app.example/index link before the first-run flag is set shows the intro pages.
public class SplashActivityTest extends JobSupport {

    @Test
    public void indexLinkBeforeTheFirstRunShowsTheIntroThenTheWorkerHome() {
        // Clears the flag so the link is routed as it is before the first run.
        Spf.putStringSpf(SpfKey.FIRST_INTO_IS, "");
        WebWannengActivity web = open(WebWannengActivity.class,
                new Intent().putExtra("url", server.baseUrl() + "/m/contract/index.html"));
        WebView page = web.findViewById(R.id.webView);
        // Calls the client directly, without the return-value check or settle that
        // WebWannengActivityTest uses, and only the started intent is checked.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "lgt://app.example/index");
        Intent next = nextStarted(web);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        SplashActivity splash = open(SplashActivity.class, next);
        ((ViewPager) splash.findViewById(R.id.vp_splash)).setCurrentItem(3, false);
        settle();
        assertEquals("no page dots on the last page", View.GONE, splash.findViewById(R.id.ll_dos).getVisibility());
        click(splash, R.id.iv_goIn);
        assertEquals(MainDoTaskActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(GlobalConstants.FIRST_INTO_NO, Spf.getStringSpf(SpfKey.FIRST_INTO_IS));
    }
}
