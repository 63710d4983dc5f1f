/*
 * A BytesResource over the given byte array, adding nothing of its own.
 */
package com.jalrivo.movement;

public class ByteArrayResource extends BytesResource {
    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
