package com.bravonor.lgt.activity.tasksend;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/*
 * Test host only: Robolectric 4.18.1's legacy ImageDecoder shadow lacks SDK 35's
 * nCreate(FileDescriptor, long, boolean, Source), so ImageView.setImageURI of a picked file
 * fails under Robolectric (not on a device). This reads the file through the shadow's stream
 * decoder.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                          ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
    }
}
