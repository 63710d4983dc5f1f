package com.jalrivo.movement;

import cn.hutool.core.io.IORuntimeException;

import java.io.BufferedReader;
import java.nio.charset.Charset;

public final class StreamUtil {

    public static String readString(final Resource resource, final Charset charset) throws IORuntimeException {
        return StreamUtils.readToString(resource.getReader(charset));
    }

    public static BufferedReader openReader(final Resource resource, final Charset charset) {
        return StreamUtils.toReader(resource.getStream(), charset);
    }

    public static String readString(final Resource resource) throws IORuntimeException {
        return resource.readStr(CharsetUtils.UTF8);
    }

    public static byte[] readBytes(final Resource resource) throws IORuntimeException {
        return StreamUtils.toBytes(resource.getStream());
    }

}
