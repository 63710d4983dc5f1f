/*
 * Turns a FreeMarker loop iteration into a numeric template value that holds that iteration's
 * position, as a SimpleNumber.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;

public class IntegerTemplateMethod extends LoopValueFunction {

    @Override
    public TemplateValue execute(LoopBlock.Iteration loopVariable, Environment env) throws TemplateException {
        return new SimpleNumber(loopVariable.getPosition());
    }
}
