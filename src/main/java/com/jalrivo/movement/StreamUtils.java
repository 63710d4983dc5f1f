package com.jalrivo.movement;

import cn.hutool.core.io.IoUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;

public final class StreamUtils {
    public static String readToString(Reader reader) {
        return IoUtil.read(reader);
    }

    public static BufferedReader toReader(InputStream stream, Charset charset) {
        return IoUtil.getReader(stream, charset);
    }

    public static byte[] toBytes(InputStream stream) {
        return IoUtil.readBytes(stream);
    }
}
