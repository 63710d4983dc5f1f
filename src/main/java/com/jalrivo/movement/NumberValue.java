/*
 * Template expression holding a fixed Number, acting as a numeric model whose string form is the
 * number's toString; it has no sub-items.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.SimpleNumber;

public final class NumberValue extends TemplateExpression
        implements NumberTemplateModel {

    @Override
    public String asString() {
        return getStringValue();
    }

    public final Number number;

    public NumberValue(Number number) {
        this.number = number;
    }

    @Override
    public String getStringValue() {
        return number.toString();
    }

    @Override
    public Number getAsNumber() {
        return number;
    }

    @Override
    public boolean isNumeric() {
        return true;
    }

    @Override
    public TemplateExpression copyWith(String key, TemplateExpression value, Scope scope) {
        // Ignores the key, value and scope arguments, since a constant has nothing to substitute.
        return new NumberValue(number);
    }

    @Override
    public String format(Environment env) {
        // Formatting hands the raw number to the environment, unlike getStringValue.
        return env.yM(number);
    }

    @Override
    public int size() {
        // Zero items, so both item accessors throw IndexOutOfBoundsException for any index.
        return 0;
    }

    @Override
    public ParameterRole getItemModel(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getItem(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public TemplateDataModel toTemplateNumber(Environment env) {
        // Wraps the number in a new FreeMarker SimpleNumber on each call.
        return new SimpleNumber(this.number);
    }
}
