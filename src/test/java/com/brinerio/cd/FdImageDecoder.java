/*
 * Installs as a Robolectric shadow over ImageDecoder, so that decoding a file: Uri in tests goes
 * through the stream path ShadowImageDecoder already supports.
 */
package com.brinerio.cd;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's ImageDecoder shadow (legacy graphics, the mode that runs on both Arm and x86) lacks SDK 35's
 * nCreate(FileDescriptor, long, ...), the path that ImageDecoder takes for a file: Uri; this decodes the file
 * as a stream instead, which that shadow does.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class FdImageDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source source) {
        // Wraps the descriptor in a FileInputStream and hands it, with an 8192-byte buffer, to the
        // shadow's stream decoder.
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], source);
    }
}
