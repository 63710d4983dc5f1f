/*
 * String built-in that parses its operand into a SimpleNumber through the environment's arithmetic
 * engine.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.core.NonNumericalException;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;

/**
 * 提供字符串数字解析成数字 {@link SimpleNumber} 能力
 */
public class NumberParseFunction extends StringBuiltIn {
    /**
     * 将字符串解析为数字，无法解析时抛出 {@link NonNumericalException}
     */
    @Override
    public TemplateValue calculateResult(String exp, Environment env)
            throws TemplateException {
        try {
            return new SimpleNumber(env.getArithmeticEngine().toNumber(exp));
        } catch (NumberFormatException e) {
            throw NonNumericalException.newMalformedNumberException(this, exp, env);
        }
    }
}
