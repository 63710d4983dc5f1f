/*
 * Pairs a DataSource with a name: each DataSource method forwards unchanged to the wrapped source,
 * getName returns the name, of is shorthand for the constructor, and close reaches the source only
 * when it is AutoCloseable.
 */
package com.jalrivo.movement;

import cn.hutool.core.io.IoUtil;

import java.io.Closeable;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class NamedDataSource implements DataSource, Closeable, Cloneable {

    /**
     * Every forwarded call dereferences source, so it must be non-null for the wrapper to work;
     * name may be anything.
     */
    public final DataSource source;
    public final String name;

    public NamedDataSource(DataSource dataSource, String name) {
        this.source = dataSource;
        this.name = name;
    }

    public static NamedDataSource of(DataSource dataSource, String name) {
        return new NamedDataSource(dataSource, name);
    }

    @Override
    public void close() {
        // For a source that isn't AutoCloseable, close does nothing and the source stays open.
        if (source instanceof AutoCloseable) {
            // hutool's IoUtil.close catches the exception thrown while closing, so close does not
            // pass it on.
            IoUtil.close((AutoCloseable) source);
        }
    }

    @Override
    public Connection getConnection() throws SQLException {
        return source.getConnection();
    }

    @Override
    public PrintWriter getLogWriter() throws SQLException {
        return source.getLogWriter();
    }

    @Override
    public int getLoginTimeout() throws SQLException {
        return source.getLoginTimeout();
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return source.getParentLogger();
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return source.isWrapperFor(iface);
    }

    @Override
    public void setLogWriter(PrintWriter out) throws SQLException {
        source.setLogWriter(out);
    }

    @Override
    public void setLoginTimeout(int seconds) throws SQLException {
        source.setLoginTimeout(seconds);
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // unwrap and isWrapperFor are answered by the wrapped source alone; this wrapper's own
        // class is not checked against iface.
        return source.unwrap(iface);
    }

    @Override
    public Connection getConnection(String username, String password)
            throws SQLException {
        return source.getConnection(username, password);
    }

    public String getName() {
        return name;
    }
}
