package com.jalrivo.movement;

import cn.hutool.core.io.IoUtil;

public final class IoUtils {
    public static void close(AutoCloseable closeable) {
        IoUtil.close(closeable);
    }
}
