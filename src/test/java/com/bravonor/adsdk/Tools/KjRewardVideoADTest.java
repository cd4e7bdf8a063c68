/*
 * A Robolectric test that drives one KjRewardVideoAD through load, cache, show and click against a
 * local StubServer. The listener records every callback in calls and calls ad.show() itself once
 * the video is cached, so the test only loads and then idles the main looper until "show" arrives.
 * It then clicks the topmost content view. Finally it checks the callback list and the show and
 * click events the server recorded for position 7.
 */
package com.bravonor.adsdk.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.center.AdCenter;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

// The reward video as UriUtil plays it: the switch request picks the network, the ad shows,
// the show and click reports reach the ad service, and the listener gets complete and reward.
@RunWith(RobolectricTestRunner.class)
public class KjRewardVideoADTest {

    private final StubServer server;
    private final List<String> calls = new ArrayList<>();
    private KjRewardVideoAD ad;

    public KjRewardVideoADTest() throws Exception {
        // Port 0 lets the stub server pick a free port; JUnit builds a new instance per test, so
        // each test gets its own server, stopped in stop().
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void playsToTheRewardAndReportsShowAndClick() {
        Spf.putStringSpf(SpfKey.HOST, server.baseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdCenter().setAppID(activity, "YOUR_AD_APP_ID");
        ad = new KjRewardVideoAD(activity, "7", new RewardVideoADListener() {
            @Override public void videoAdFailed(String s) { calls.add("failed " + s); }
            @Override public void videoLoadSuccess() { calls.add("loaded"); }
            // ad is already assigned when this runs because callbacks only start after load();
            // showing here mimics a caller that plays as soon as the video is ready.
            @Override public void videoCached() { calls.add("cached"); ad.show(); }
            @Override public void videoADShow() { calls.add("show"); }
            @Override public void videoPlayComplete() { calls.add("complete"); }
            @Override public void videoAdClose() { calls.add("close"); }
            @Override public void videoADClick() { calls.add("click"); }
            @Override public void videoRewardVerify() { calls.add("reward"); }
        });
        ad.load();
        // Waits at most 10 s of real time; on timeout the assertion fails showing the calls
        // recorded so far.
        idleUntil("show");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is taken as the view show() added, and clicking it
        // should produce the click callback and report.
        content.getChildAt(content.getChildCount() - 1).performClick();
        // Advances the simulated clock by 1 s so that callbacks posted with a delay can run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(calls.toString(), calls.containsAll(java.util.Arrays.asList("click", "complete", "reward", "close")));
        long end = System.currentTimeMillis() + 10000;
        // Reports travel to the server asynchronously, so the looper is idled until two events
        // arrive or 10 s pass; a shortfall shows in the assertEquals below.
        while (server.ads.getEvents().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> events = new ArrayList<>();
        for (Map<String, String> e : server.ads.getEvents()) {
            events.add(e.get("type") + " " + e.get("position"));
        }
        // Sorting removes any dependence on arrival order; "click 7" sorts before "show 7".
        java.util.Collections.sort(events);
        assertEquals("[click 7, show 7]", events.toString());
    }

    private void idleUntil(String call) {
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains(call) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(calls.toString(), calls.contains(call));
    }
}
