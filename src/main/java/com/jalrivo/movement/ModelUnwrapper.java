/*
 * Declares turning an IZi model back into a plain object, alongside a shared SENTINEL object.
 */
package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

public interface ModelUnwrapper extends Transformer {

    Object SENTINEL = new Object();

    Object unwrap(IZi model) throws TemplateModelException;
}
