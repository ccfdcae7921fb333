/*
 * Replacement for the invocation context type of the document services platform, which this
 * library is handed by its callers but which can't be had here. Only what the clients call:
 * the context travels to the form server as its serialized bytes.
 */
package com.adobe.idp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Context implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Serializes this context, for the trip to the form server. */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
