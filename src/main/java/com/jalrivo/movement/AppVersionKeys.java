/*
 * Builds Glide cache keys from the app's versionCode, so keyed entries stop matching once the
 * version code changes, and caches one key per package name. getSignature checks CACHE and creates
 * a key through createSignature on a miss. It then uses putIfAbsent, so racing threads all return
 * the first stored key.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 版本Key生成工具类
 */
public final class AppVersionKeys {
    public static final ConcurrentMap<String, Key>
            CACHE = new ConcurrentHashMap<>();

    /**
     * 返回 {@link Context#getPackageName()} 对应的 {@link Key}
     */
    @NonNull
    public static Key getSignature(@NonNull Context context) {
        final String packageName = context.getPackageName();
        Key cached = CACHE.get(packageName);
        if (cached == null) {
            cached = createSignature(context);
            Key toReturn = CACHE.putIfAbsent(packageName, cached);
            if (toReturn != null) {
                cached = toReturn;
            }
        }
        return cached;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        // When package info is missing, the key wraps a random UUID and so matches no earlier key;
        // the cache in getSignature keeps that key stable for the life of the process.
        String versionCode = versionString(packageInfo);
        return new ObjectKey(versionCode);
    }

    /**
     * 返回 {@link PackageInfo} 的 versionCode，取不到时返回随机 UUID
     */
    @NonNull
    public static String versionString(@Nullable PackageInfo packageInfo) {
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * 返回传入 {@link Context#getPackageName()} 的 {@link PackageInfo}
     */
    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is logged and turned into null, which versionString handles.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }
}
