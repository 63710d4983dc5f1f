/*
 * Declares one action, which sends a config query built from the given request object.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.QueryConfigRequest;

/**
 * Queries the remote configuration.
 */
public interface IConfigContract {
    void queryConfig(QueryConfigRequest request);
}
