/*
 * Adapts java.util.logging to the InternalLogger interface: resolve looks up the JDK logger for a
 * name and wraps it. Each wrapper method maps to a fixed JDK level: warn to WARNING, error to
 * SEVERE, info to INFO and debug to FINE.
 */
package com.jalrivo.movement;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLoggerFactory implements NameResolver {
  @Override
  public InternalLogger resolve(final String name) {
    // Logger.getLogger returns the same JDK logger for the same name, so wrappers for one name
    // share its level and handlers.
    return new JulLogger(Logger.getLogger(name));
  }

  public static class JulLogger extends InternalLogger {
    public final Logger logger;

    public JulLogger(final Logger logger) {
      this.logger = logger;
    }

    @Override
    public void warn(final String message) {
      this.logger.log(Level.WARNING, message);
    }

    @Override
    public void error(final String message) {
      this.logger.log(Level.SEVERE, message);
    }

    @Override
    public void info(final String message) {
      this.logger.log(Level.INFO, message);
    }

    @Override
    public void debug(final String message) {
      this.logger.log(Level.FINE, message);
    }

    @Override
    public void warn(final String message, final Throwable throwable) {
      this.logger.log(Level.WARNING, message, throwable);
    }

    @Override
    public void error(final String message, final Throwable throwable) {
      this.logger.log(Level.SEVERE, message, throwable);
    }

    @Override
    public void info(final String message, final Throwable throwable) {
      this.logger.log(Level.INFO, message, throwable);
    }

    @Override
    public void debug(final String message, final Throwable throwable) {
      this.logger.log(Level.FINE, message, throwable);
    }

    @Override
    public boolean isWarnEnabled() {
      // Each isEnabled check uses the same level as its matching logging method, so a true result
      // means that method's message passes the logger's level check.
      return this.logger.isLoggable(Level.WARNING);
    }

    @Override
    public boolean isErrorEnabled() {
      return this.logger.isLoggable(Level.SEVERE);
    }

    @Override
    public boolean isInfoEnabled() {
      return this.logger.isLoggable(Level.INFO);
    }

    @Override
    public boolean isDebugEnabled() {
      return this.logger.isLoggable(Level.FINE);
    }
  }
}
