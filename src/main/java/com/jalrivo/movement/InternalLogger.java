package com.jalrivo.movement;

import freemarker.log.Logger;

/**
 * FreeMarker's {@link Logger}; fatal is logged wherever error is.
 */
public abstract class InternalLogger extends Logger implements NameEntry {
    @Override
    public boolean isFatalEnabled() {
        return isErrorEnabled();
    }
}
