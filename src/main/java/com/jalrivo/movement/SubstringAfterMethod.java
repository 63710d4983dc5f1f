/*
 * Template method that returns the part of a bound string after the first occurrence of its
 * argument, matched literally, case-insensitively or as a regular expression depending on the
 * optional flags argument; with no occurrence it returns an empty scalar.
 */
package com.jalrivo.movement;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateModelException;

import java.util.List;
import java.util.regex.Matcher;

public class SubstringAfterMethod extends ObjectWrapper3 {
     
    @Override
    public TemplateValue create(final String str, Environment env)
            throws TemplateModelException {
        return new Executor(str);
    }
     
    public class Executor implements MethodModel {
        public String str; 
         
        public Executor(String str) {
          this.str = str;
        }

        @Override
        public Object exec(List args) throws TemplateModelException {
            int argc = args.size();
            checkArgCount(argc, 1, 2);
            String destStr = getStringArg(args, 0); 
            long flags = 0;
            if (argc > 1) flags = RegexHelper.parseFlags(getStringArg(args, 1));
            int index;
            // 0x100000000L: 正则匹配标志
            if ((flags & 0x100000000L) != 0) {
                Matcher m = RegexHelper.getPattern(destStr, (int) flags).matcher(str);
                index = m.find() ? m.end() : -1;
            } else {
                RegexHelper.checkNonRegexFlags(builtInName, flags, true);
                if ((flags & RegexHelper.FLAG_CASE_INSENSITIVE) == 0) {
                    index = str.indexOf(destStr);
                } else {
                    index = str.toLowerCase().indexOf(destStr.toLowerCase());
                }
                // Skipping past the needle: "a/b/c" with "/" gives index 1 + 1 = 2 and result
                // "b/c"; an empty needle returns the whole string.
                if (index >= 0) index += destStr.length();
            }
            return (index == -1) ? ScalarValue.EMPTY : new SimpleScalar(str.substring(index));
        }

    }  
}
