/*
 * Checks that the app answers WeChat's refresh broadcast by registering its app id again. The test
 * installs a fake WeChat package that carries the certificate, sends the refresh action and runs
 * the main looper. It then looks through every broadcast the application sent for the register
 * action and reads its message content.
 */
package com.bravonor.lgt.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.bravonor.lgt.global.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// WeChat's refresh broadcast makes the app register its app id with WeChat again.
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    // WeChat's public signing certificate: the opensdk registers the app only with a WeChat signed by it.
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01"
            + "010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f0603550407"
            + "13085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e29"
            + "20436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365"
            + "6172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d"
            + "3131303131393134333933325a170d3431303131313134333933325a3081b9310b30090603550406130238363112301006"
            + "0355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63"
            + "656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b"
            + "133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e74"
            + "65723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100"
            + "c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86d"
            + "af56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629"
            + "b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d01010505"
            + "00038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a"
            + "3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053"
            + "e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * Passes only if the opensdk accepts the installed package as WeChat and sends the registerapp
     * URI with this app's id.
     */
    @Test
    public void refreshBroadcastRegistersTheAppWithWechat() {
        Application app = RuntimeEnvironment.getApplication();
        // The package name and the signature must both match what the opensdk checks; otherwise it
        // sends no register broadcast and the assertion sees null.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        // Signature takes the certificate as hex text, which is the form of WECHAT_CERTIFICATE.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERTIFICATE)};
        // Installing through the shadow package manager makes the fake package visible to the
        // app's package lookups.
        shadowOf(app.getPackageManager()).installPackage(wechat);

        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcast receivers run on the main looper, so the looper is idled before the sent
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        String registered = null;
        // The shadow records every broadcast the application sent. If several register actions
        // were sent the last one wins, and if none was sent registered stays null.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction())) {
                registered = sent.getStringExtra("_mmessage_content");
            }
        }
        // The expected content is the registerapp URI followed by the app id from GlobalConstants.
        assertEquals("weixin://registerapp?appid=" + GlobalConstants.WxAppId_LGT, registered);
    }
}
