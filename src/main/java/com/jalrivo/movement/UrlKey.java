package com.jalrivo.movement;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A wrapper class for URL Strings and headers so they can be used as keys in disk cache calls that use the
 * {@link Key} interface.
 */
public class UrlKey implements Key {
    @Nullable
    public final URL url;

    @Nullable
    public final String stringUrl;

    public final Headers headers;

    @Nullable
    public String cachedStringUrl;

    @Nullable
    public volatile byte[] cachedBytes;

    @Nullable
    public URL cachedUrl;

    /**
     * Constructor for a UrlKey that uses a String URL and {@link Headers#DEFAULT}.
     *
     * @param url A String representation of a URL.
     */
    public UrlKey(String url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * Constructor for a UrlKey that uses a {@link URL} object and {@link Headers#DEFAULT}.
     *
     * @param url           A URL object.
     */
    public UrlKey(URL url) {
        this(url, Headers.DEFAULT);
    }

    /**
     * Constructor for a UrlKey that uses a {@link URL} object and
     * {@link Headers} object to generate the cache key.
     *
     * @param url     A URL object.
     * @param headers A Headers object.
     */
    public UrlKey(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    /**
     * Constructor for a UrlKey that uses a String url and
     * {@link Headers} object to generate the cache key.
     *
     * @param url     A String URL.
     * @param headers A Headers object.
     */
    public UrlKey(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotNull(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    public final String getSafeStringUrl() {
        if (TextUtils.isEmpty(cachedStringUrl)) {
            String unsafeStringUrl = stringUrl;
            if (TextUtils.isEmpty(unsafeStringUrl)) {
                unsafeStringUrl = Preconditions.checkNotNull(this.url).toString();
            }
            cachedStringUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
        }
        return cachedStringUrl;
    }

    public URL toUrl() throws MalformedURLException {
        return getUrl();
    }

    public String getStringUrl() {
        return getSafeStringUrl();
    }

    public final URL getUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            cachedUrl = new URL(getSafeStringUrl());
        }
        return cachedUrl;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getBytes());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UrlKey) {
            UrlKey other = (UrlKey) o;
            return getUrlString().equals(other.getUrlString())
                    && headers.equals(other.headers);
        }
        return false;
    }

    public int hash;

    @Override
    public int hashCode() {
        if (hash==0) {
            hash = getUrlString().hashCode();
            hash = 31 * hash + headers.hashCode();
        }
        return hash;
    }

    public final byte[] getBytes() {
        if (cachedBytes == null) {
            cachedBytes = getUrlString().getBytes(Key.CHARSET);
        }
        return cachedBytes;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public String toString() {
        return getUrlString();
    }

    public String getUrlString() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }
}
