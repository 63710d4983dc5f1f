package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

/**
 * A data model that exposes a number.
 */
public interface NumberTemplateModel extends TemplateModel {
    Number getAsNumber() throws TemplateModelException ;
}
