/*
 * Gzip compression and decompression of whole byte arrays in memory, with each call building its
 * own streams.
 */
package com.adobe.formServer.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZip {

    private GZip() {
    }

    /**
     * Reads in 512-byte chunks until end of stream. A stream cut short after the header ends
     * quietly with the bytes decoded so far, while a bad or missing header still throws from the
     * GZIPInputStream constructor.
     */
    static public byte[] ungzip(byte[] input) throws IOException {
        byte[] outputbytes = null;
        ByteArrayInputStream is = new ByteArrayInputStream(input);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPInputStream gis = new GZIPInputStream(is);

        byte[] chrs = new byte[512];
        int nRead = 0;
        try {
            while ((nRead = gis.read(chrs, 0, chrs.length)) != -1) {
                os.write(chrs, 0, nRead);
            }
        } catch (EOFException oEOF) {
            // don't fail on a truncated stream, just use the data we've got
        } finally {
            gis.close();
        }
        is.close();

        outputbytes = os.toByteArray();
        os.close();

        return (outputbytes);
    }

    static public byte[] gzip(byte[] input) throws IOException {
        byte[] outputbytes = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream gos = new GZIPOutputStream(os);

        gos.write(input, 0, input.length);
        // Closing finishes compression and writes the gzip trailer, so os is read only after this.
        gos.close();

        outputbytes = os.toByteArray();
        os.close();

        return (outputbytes);
    }
}
