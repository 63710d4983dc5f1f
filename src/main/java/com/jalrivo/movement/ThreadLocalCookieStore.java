/*
 * A cookie store that keeps a separate store for each thread. Each method fetches the calling
 * thread's store and delegates to it, so cookies added on one thread are invisible to reads and
 * removals on another. A thread's store is created on that thread's first call, from a new
 * CookieManager.
 */
package com.jalrivo.movement;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

public class ThreadLocalCookieStore implements CookieStore {

    @Override
    public void add(URI uri, HttpCookie cookie) {
        getStore().add(uri, cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return getStore().get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return getStore().getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return getStore().getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return getStore().remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return getStore().removeAll();
    }

    /**
     * Static, so all instances used on one thread share that thread's store.
     */
    public static final ThreadLocal<CookieStore> threadStore = new ThreadLocal<CookieStore>() {
        @Override
        public synchronized CookieStore initialValue() {
            return new CookieManager().getCookieStore();
        }
    };

    public CookieStore getStore() {
        return threadStore.get();
    }
}
