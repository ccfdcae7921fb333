package com.adobe.formServer.utils;

/**
 * Base64 for the XML API wire format: payloads are gzipped and then Base64-encoded into text.
 */
public final class Base64 {

    private Base64() {
    }

    /** Encodes without line breaks. */
    public static byte[] encode(byte[] input) {
        return java.util.Base64.getEncoder().encode(input);
    }

    /** Decodes, skipping line breaks and other characters outside the alphabet. */
    public static byte[] decode(byte[] input) {
        return java.util.Base64.getMimeDecoder().decode(input);
    }
}
