/*
 * Static helpers that read a hutool Resource fully as a string or bytes, or open a BufferedReader
 * over its stream in a given charset.
 */
package com.jalrivo.movement;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.resource.Resource;

import java.io.BufferedReader;
import java.nio.charset.Charset;

public final class StreamUtil {

    public static String readString(final Resource resource, final Charset charset) throws IORuntimeException {
        return IoUtil.read(resource.getReader(charset));
    }

    /**
     * The caller owns the returned reader and must close it.
     */
    public static BufferedReader openReader(final Resource resource, final Charset charset) {
        return IoUtil.getReader(resource.getStream(), charset);
    }

    /**
     * Uses UTF-8 when no charset is given.
     */
    public static String readString(final Resource resource) throws IORuntimeException {
        return resource.readStr(CharsetUtils.UTF8);
    }

    public static byte[] readBytes(final Resource resource) throws IORuntimeException {
        return IoUtil.readBytes(resource.getStream());
    }

}
