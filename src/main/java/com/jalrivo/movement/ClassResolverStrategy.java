package com.jalrivo.movement;

import freemarker.core.TemplateClassResolver;

public interface ClassResolverStrategy extends TemplateClassResolver {
}
