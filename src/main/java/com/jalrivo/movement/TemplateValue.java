/*
 * Template data model exposing a label, key, text, a resolved value and a collection model; every
 * accessor may throw TemplateModelException.
 */
package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

public interface TemplateValue extends TemplateDataModel {
    String getLabel() throws TemplateModelException;

    String getKey() throws TemplateModelException;

    String getText() throws TemplateModelException;

    TemplateValue resolve() throws TemplateModelException;

    CollectionLikeModel getModel() throws TemplateModelException;
}
