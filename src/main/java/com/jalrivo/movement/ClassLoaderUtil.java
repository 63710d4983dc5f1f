package com.jalrivo.movement;

import freemarker.template.utility.ClassUtil;

public final class ClassLoaderUtil {
    public static Class loadClass(String className) throws ClassNotFoundException {
        return ClassUtil.forName(className);
    }
}
