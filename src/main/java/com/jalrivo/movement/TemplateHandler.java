/*
 * FreeMarker's TemplateExceptionHandler under this package's name, with no added members.
 */
package com.jalrivo.movement;

import freemarker.template.TemplateExceptionHandler;

public interface TemplateHandler extends TemplateExceptionHandler {
}
