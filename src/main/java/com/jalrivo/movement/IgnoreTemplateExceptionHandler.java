/*
 * Handles FreeMarker template errors by dropping them: nothing is written to the output and
 * nothing is thrown.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.io.Writer;

public final class IgnoreTemplateExceptionHandler implements TemplateHandler {

   @Override
   public void handleTemplateException(TemplateException te, Environment env, Writer out) {
      // Template exceptions are ignored.
   }

}
