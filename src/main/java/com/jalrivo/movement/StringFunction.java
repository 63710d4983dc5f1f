/*
 * Turns a template value's text into a SimpleScalar, returning null rather than an empty scalar
 * when the text is null.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModelException;

public class StringFunction extends ValueFunction {

    @Override
    public IZi toScalar(TemplateValue value, Environment env) throws TemplateModelException {
        String text = value.getText();
        return text == null ? null : new SimpleScalar(text);
    }
}
