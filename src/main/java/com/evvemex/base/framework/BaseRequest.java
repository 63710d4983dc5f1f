/*
 * A serializable base class for request beans; it adds no fields.
 */
package com.evvemex.base.framework;

public class BaseRequest extends BaseEntity {
}
