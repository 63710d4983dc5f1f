/*
 * Resolves class names for templates by loading them through ClassUtil.forName, with no allow-list
 * of its own.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.core.TemplateClassResolver;
import freemarker.core._MiscTemplateException;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.utility.ClassUtil;

/**
 * Resolves a class name to a {@link Class} reference.
 */
public final class ClassNameResolver implements TemplateClassResolver {

    @Override
    public Class resolve(final String name, Environment env, final Template tmpl) throws TemplateException {
        try {
            return ClassUtil.forName(name);
        } catch (final ClassNotFoundException e) {
            // A missing class becomes a template exception tied to the current environment,
            // keeping the original cause.
            throw new _MiscTemplateException(e, env);
        }
    }
}
