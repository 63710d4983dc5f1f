package com.jalrivo.movement;

import android.database.Cursor;
import android.net.Uri;

/**
 * Performs queries for a uri.
 */
public interface UriQueryable {

    /**
     * Queries the given uri.
     *
     * @param request the uri to query
     * @return the resulting cursor
     */
    Cursor query(final Uri request);
}
