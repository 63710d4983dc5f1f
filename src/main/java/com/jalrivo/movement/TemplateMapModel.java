package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

/**
 * A {@link TemplateModel} whose values are looked up by name.
 */
public interface TemplateMapModel extends TemplateModel {

    /**
     * Returns the value stored under the given key.
     */
    TemplateModel get(String key) throws TemplateModelException;

    /**
     * Indicates whether this model holds no values.
     **/
    boolean isEmpty() throws TemplateModelException;
}
