package com.evvemex.base.framework;

import java.io.Serializable;

/**
 * Base of the request, response and event beans.
 */
public class BaseEntity implements Serializable {
}
