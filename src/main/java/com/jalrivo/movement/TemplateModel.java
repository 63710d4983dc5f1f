/*
 * FreeMarker's TemplateModel under this package's name, with no added members.
 */
package com.jalrivo.movement;

public interface TemplateModel extends freemarker.template.TemplateModel {
}
