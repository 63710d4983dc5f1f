/*
 * Template AST node for a range expression with a left start operand and an optional right
 * operand, evaluated into a range model. rangeType selects the form: 0 and END_EXCLUSIVE give
 * bounded ranges that include or exclude the end, SIZE_LIMITED treats the right operand as a
 * length, and UNBOUND has no right operand and gives a right-unbounded model whose listability
 * depends on the template language version. The remaining methods supply the operator symbol,
 * canonical text, constant check and operand access for the template engine.
 */
package com.jalrivo.movement;

import freemarker.core.BoundedRangeModel;
import freemarker.core.BugException;
import freemarker.core.Environment;
import freemarker.core.ListableRightUnboundedRangeModel;
import freemarker.core.NonBooleanException;
import freemarker.core.NonListableRightUnboundedRangeModel;
import freemarker.template.TemplateException;

/**
 * AST expression object representing a {@code <range>} expression.
 */
public final class RangeExpression extends TemplateExpression {

    /**
     * Range type codes; 0, the end-inclusive form, has no named constant.
     */
    static final int END_EXCLUSIVE = 1;
    static final int UNBOUND = 2;
    static final int SIZE_LIMITED = 3;

    public final TemplateExpression lhs, rhs;
    public final int rangeType;

    public RangeExpression(TemplateExpression lhs, TemplateExpression rhs, int rangeType) {
        this.lhs = lhs;
        this.rhs = rhs;
        this.rangeType = rangeType;
    }

    @Override
    public TemplateModel evalRange(final Environment env) throws TemplateException {
        // intValue() drops any fraction, so a start of 1.9 becomes 1.
        int begin = lhs.evalNumber(env).intValue();
        // UNBOUND never reads the right operand, which can be null for that type.
        if (rangeType != UNBOUND) {
            int end = rhs.evalNumber(env).intValue();
            // Size-limited: 3..*2 becomes begin 3 and end 5, passed with the end-inclusive flag
            // off, which is true only for type 0.
            if (rangeType == SIZE_LIMITED) {
                // the right operand is the length of the range
                end = end + begin;
            }
            return new BoundedRangeModel(begin, end, rangeType == 0, rangeType == SIZE_LIMITED);
        }
        // Newer template language versions get a listable unbounded range; older ones get a
        // non-listable one.
        return TemplateVersionUtil.getLanguageVersion(this) >= TemplateVersionUtil.LISTABLE_RANGE_VERSION
                ? new ListableRightUnboundedRangeModel(begin)
                : new NonListableRightUnboundedRangeModel(begin);
    }

    @Override
    public boolean isConstant() {
        // A missing right operand counts as constant, and a cached constantValue makes the whole
        // expression constant regardless of its operands.
        boolean rhsConstant = rhs == null || rhs.isConstant();
        return constantValue != null || lhs.isConstant() && rhsConstant;
    }

    @Override
    public String getCanonicalForm() {
        // Unbounded ranges print nothing after the operator, e.g. "1..".
        String rhsCF = rhs != null ? rhs.getCanonicalForm() : "";
        return lhs.getCanonicalForm() + getOperatorSymbol() + rhsCF;
    }

    @Override
    public String getOperatorSymbol() {
        // Types 0 and UNBOUND share the same symbol; any other code throws BugException.
        switch (rangeType) {
            case 0:
                return "..";
            case END_EXCLUSIVE:
                return "..<";
            case UNBOUND:
                return "..";
            case SIZE_LIMITED:
                return "..*";
        }
        throw new BugException(rangeType);
    }

    /**
     * @throws NonBooleanException always
     */
    @Override
    public boolean checkBoolean(Environment env) throws TemplateException {
        // Always throws, reporting an empty placeholder range as the offending value.
        throw new NonBooleanException(
                this, new BoundedRangeModel(0, 0, false, false), env);
    }

    @Override
    public TemplateExpression replaceOperands(
            String name, TemplateExpression ftlVar, ReplacementTarget target) {
        // Clones both operands with the replacement applied; a null right operand stays null.
        return new RangeExpression(
                lhs.deepCloneReplacing(name, ftlVar, target),
                rhs != null ? rhs.deepCloneReplacing(name, ftlVar, target) : null, rangeType);
    }

    @Override
    public int getParameterCount() {
        // Always two, even when the right operand is null for an unbounded range.
        return 2;
    }

    @Override
    public Object getOperand(int idx) {
        switch (idx) {
            case 0:
                return lhs;
            case 1:
                return rhs;
            default:
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public ParameterRole getParameterRole(int idx) {
        return ParameterRole.forIndex(idx);
    }

}
