/*
 * Result of a template lookup: either Found, holding a non-null name and its source object, or the
 * single Absent instance, whose getters return null and whose isFound returns false. forSource
 * chooses between them by whether the source is null, so callers branch on isFound instead of
 * checking for null. The EmptyHolder2 parameters are ignored and only select constructor
 * overloads.
 */
package com.jalrivo.movement;

import freemarker.template.utility.NullArgumentException;

public abstract class TemplateSource2 {
    public TemplateSource2() {
    }

    public static TemplateSource2 absent() {
        return Absent.getInstance();
    }

    public static TemplateSource2 forSource(String templateName, Object templateSource) {
        // A null source always yields Absent. A non-null source with a null name reaches Found and
        // throws NullArgumentException.
        return templateSource != null ? new Found(templateName, templateSource, null) : absent();
    }

    public abstract String getName();

    public abstract boolean isFound();

    public abstract Object getSource();

    public TemplateSource2(EmptyHolder2 emptyHolder) {
        this();
    }

    public static final class Found extends TemplateSource2 {
        public final String name;
        public final Object source;

        public Found(String name, Object source) {
            super(null);
            NullArgumentException.check("templateName", name);
            NullArgumentException.check("templateSource", source);
            // Rejects a TemplateSource2 as the source, so one lookup result is never wrapped
            // inside another.
            if (source instanceof TemplateSource2) {
                throw new IllegalArgumentException();
            } else {
                this.name = name;
                this.source = source;
            }
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public boolean isFound() {
            return true;
        }

        @Override
        public Object getSource() {
            return this.source;
        }

        public Found(String name, Object source, EmptyHolder2 emptyHolder) {
            this(name, source);
        }
    }

    public static final class Absent extends TemplateSource2 {
        /**
         * Shared by every absent result; it holds no state, so one instance serves all callers.
         */
        public static final Absent INSTANCE = new Absent();

        public static Absent getInstance() {
            return INSTANCE;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public boolean isFound() {
            return false;
        }

        @Override
        public Object getSource() {
            return null;
        }

        public Absent() {
            super(null);
        }
    }
}
