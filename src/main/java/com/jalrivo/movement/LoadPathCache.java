package com.jalrivo.movement;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 用于缓存 {@link LoadPath} 对象
 */
public class LoadPathCache {
    // 表示空结果的 LoadPath
    public static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder<Object>(), null)), null);

    /**
     * 缓存 {@link LoadPath} 对象的容器
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    /**
     * 生成一个 {@link MultiClassKey} 对象
     * @param dataClass 数据类型
     * @param resourceClass 资源类型
     * @param transcodeClass 转码类型
     */
    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass,
                                    Class<?> transcodeClass) {
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.setClasses(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * 判断是否为 EMPTY_PATH，是则返回 true
     */
    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    /**
     * 根据构建一个 {@link MultiClassKey} 对象，来当key
     * 来从 {@link #cache} map 中获取对应的 {@link LoadPath} 对象
     * @param  dataClass The data class.
     * @param resourceClass  The resource type.
     * @param transcodeClass The transcode type.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> path;
        synchronized (cache) {
            path = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        keyRef.set(key);
        return path;
    }

    /**
     * 添加一个 {@link LoadPath} 对象到 {@link #cache} 缓存中
     */
    public void put(Class<?> dataClass, Class<?> resourceClass,
                    Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_PATH : path);
        }
    }
}
