/*
 * Calls a Func1 and rethrows any Exception it throws, wrapped in a RuntimeException.
 */
package com.jalrivo.movement;

import cn.hutool.core.lang.func.Func1;

public final class FuncHelper {

    public static <P, R> R callWithRuntimeException(Func1<P, R> func, P p){
        try {
            return func.call(p);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
