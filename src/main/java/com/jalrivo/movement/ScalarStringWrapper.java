package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

/**
 * {@link String} 实用程序，允许您将 {@link String} 值转换为 {@link freemarker.template.TemplateScalarModel} 。
 */
public class ScalarStringWrapper extends ObjectWrapper3 {

  @Override
  public TemplateModel wrap(String value, Environment environment) {
    return new SimpleScalar(StringEscaper.escape(value));
  }
}
