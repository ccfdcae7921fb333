/*
 * Replacement for the document type of the document services platform, which can't be had here.
 * Only what this library calls: a document is made from a stream, read back as a stream and
 * labelled with a content type. It holds its bytes so that it can be serialized to an EJB.
 */
package com.adobe.idp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Document implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] content;
    private String contentType;

    /** Reads the whole stream. */
    public Document(InputStream in) {
        try {
            content = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
