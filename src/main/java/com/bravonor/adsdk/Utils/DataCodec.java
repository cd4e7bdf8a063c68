/*
 * Converts message bodies between JSON text and the Base64 form of its UTF-8 bytes. encode uses
 * NO_WRAP, so the output never contains line breaks.
 */
package com.bravonor.adsdk.Utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 与广告服务器之间的报文编码：请求体和应答都是 UTF-8 的 JSON 再做 Base64。
 */
public class DataCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), UTF_8);
    }
}
