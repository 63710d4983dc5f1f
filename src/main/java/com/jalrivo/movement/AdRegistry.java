package com.jalrivo.movement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad configs by scene and ad id, and the ad dialogs that use them. A config put in later goes
 * to the loader that asked for it and tells the registered dialogs that the configs changed.
 */
public class AdRegistry {
    public static AdRegistry instance;

    public final Map<String, AdConfig<?>> configs = new HashMap<>();
    public final Map<String, AdLoader<?>> waiting = new HashMap<>();
    public final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized AdRegistry getInstance() {
        if (instance == null) {
            instance = new AdRegistry();
        }
        return instance;
    }

    public String buildKey(int sceneId, long adId) {
        return sceneId + "_" + adId;
    }

    public void register(AdListener listener) {
        listeners.add(listener);
    }

    public void unregister(AdListener listener) {
        listeners.remove(listener);
    }

    /**
     * The config of the scene when one of the asked kind is held; null otherwise, and the loader
     * (if any) gets it once it is put.
     */
    public synchronized <T extends AdConfig.AdConfigBase> Object findConfig(int sceneId, long adId, Class<?> dataClass, AdLoader<T> loader) {
        String key = buildKey(sceneId, adId);
        AdConfig<?> config = configs.get(key);
        if (config != null && dataClass.isInstance(config)) {
            return config.getConfig();
        }
        if (loader != null) {
            waiting.put(key, loader);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public void putConfig(int sceneId, long adId, AdConfig<?> config) {
        String key = buildKey(sceneId, adId);
        AdLoader<AdConfig.AdConfigBase> loader;
        synchronized (this) {
            configs.put(key, config);
            loader = (AdLoader<AdConfig.AdConfigBase>) waiting.remove(key);
        }
        if (loader != null) {
            loader.onConfigLoaded(key, config.getConfig());
        }
        for (AdListener listener : listeners) {
            if (listener.getSceneId() == sceneId) {
                listener.onConfigChanged();
            }
        }
    }

    public interface AdListener {
        void onConfigChanged();

        int getSceneId();
    }

    public interface AdLoader<T> {
        void onConfigLoaded(String key, T config);
    }
}
