/*
 * Resolves a template call against overloaded Java members by argument count. The count picks a
 * row of parameter types, and each template argument is converted to the type in its slot.
 * selectMember then chooses the member. A match becomes a MemberCall; a failure becomes a
 * MethodResults error.
 */
package com.jalrivo.movement;

import freemarker.template.TemplateModelException;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OverloadedMethodModel extends BaseMethodModel {

    public OverloadedMethodModel(boolean varArgs) {
        super(varArgs);
    }

    @Override
    public Class[] getParameterTypes(CallableMember m) {
        return m.parameterTypes();
    }

    @SuppressWarnings("unchecked")
    @Override
    public TemplateResult exec(List list, TransformFunction transform) throws TemplateModelException {
        // A null list is treated as a call with zero arguments.
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }

        int typeIdx = list.size();
        Class[][] argTypes = getArgumentTypes();

        // The argument count indexes argTypes. A call with 3 arguments needs argTypes.length of at
        // least 4 and a non-null row at index 3; otherwise no member has that arity.
        if (argTypes.length <= typeIdx) {
            return MethodResults.NO_MATCH;
        }

        Class[] types = argTypes[typeIdx];

        if (types == null) {
            return MethodResults.NO_MATCH;
        }

        Object[] args = new Object[typeIdx];
        int[] hints = getArgumentHints(typeIdx);

        // NO_HINTS is compared by identity and mapped to null, so each conversion below uses hint
        // 0.
        if (hints == NO_HINTS) {
            hints = null;
        }

        Iterator iter = list.iterator();
        for (int i = 0; i < typeIdx; i++) {
            Object arg = transform.convert((TemplateModel) iter.next(), types[i], hints != null ? hints[i] : 0);

            if (arg == ModelUnwrapper.SENTINEL) {
                // A failed conversion is reported with a 1-based position, so the first argument
                // is 1.
                return MethodResults.invalidArgument(i + 1);
            }
            args[i] = arg;
        }
        Selection sel = selectMember(args, false);

        if (sel instanceof CallableMember) {
            CallableMember m = (CallableMember) sel;

            // Varargs members get hint-based vararg adjustment; other members get a type check of
            // the converted arguments against the chosen parameters.
            if (varArgs) {
              if (hints != null) setVarargHints(args, m.parameterTypes(), hints);
            } else {
              TransformFunction.validate(m.parameterTypes(), args);
            }
            return new MemberCall(m, args);
        } else {
            return MethodResults.fromSelection((FailedSelection) sel, args);
        }
    }

    @Override
    public void setArgumentHints(Class[] argumentTypes, int[] hints) { }
}
