package com.bytedance.mediachooser.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reading where a photo was taken from its EXIF GPS tags. */
@RunWith(RobolectricTestRunner.class)
public class ExifUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void entry(DataOutputStream out, int tag, int format, int count, int value) throws IOException {
        out.writeShort(tag);
        out.writeShort(format);
        out.writeInt(count);
        out.writeInt(value);
    }

    /** A JPEG holding only an EXIF segment, whose GPS directory says 22°30' S, 114°15' E. */
    private File photoTakenAt22SouthBy114East() throws IOException {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(tiff);
        out.writeBytes("MM");
        out.writeShort(42);
        out.writeInt(8);
        out.writeShort(1);               // the first directory, at 8: the GPS directory's offset
        entry(out, 0x8825, 4, 1, 26);
        out.writeInt(0);
        out.writeShort(4);               // the GPS directory, at 26, its rationals from 80
        entry(out, 1, 2, 2, 'S' << 24);  // latitude ref "S"
        entry(out, 2, 5, 3, 80);         // latitude
        entry(out, 3, 2, 2, 'E' << 24);  // longitude ref "E"
        entry(out, 4, 5, 3, 104);        // longitude
        out.writeInt(0);
        for (int value : new int[]{22, 30, 0, 114, 15, 0}) {
            out.writeInt(value);
            out.writeInt(1);
        }
        File photo = folder.newFile("gps.jpg");
        try (DataOutputStream jpeg = new DataOutputStream(new FileOutputStream(photo))) {
            jpeg.writeShort(0xFFD8);
            jpeg.writeShort(0xFFE1);
            jpeg.writeShort(2 + 6 + tiff.size());
            jpeg.writeBytes("Exif");
            jpeg.writeShort(0);
            tiff.writeTo(jpeg);
            jpeg.writeShort(0xFFD9);
        }
        return photo;
    }

    @Test
    public void aPhotoWithGpsTagsGivesItsCoordinates() throws Exception {
        double[] latLong = new double[2];

        assertTrue(ExifUtils.getLatLong(photoTakenAt22SouthBy114East().getAbsolutePath(), latLong));
        assertEquals(-22.5, latLong[0], 1e-6);
        assertEquals(114.25, latLong[1], 1e-6);
    }
}
