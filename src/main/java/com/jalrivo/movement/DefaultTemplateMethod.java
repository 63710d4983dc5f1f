package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

/**
 * Evaluates the operand and falls back to {@link TemplateModel#EMPTY} when it yields null.
 */
public class DefaultTemplateMethod extends TemplateExpression {
    public DefaultTemplateMethod() {
        super(null);
    }

    @Override
    public TemplateModel evaluate(Environment environment) throws TemplateException {
        TemplateModel defaultValue = evaluateOperand(environment);
        return null == defaultValue ? TemplateModel.EMPTY :defaultValue;
    }
}
