package com.jalrivo.movement;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.PrivilegedExceptionAction;

/**
 * Checks that a directory exists and returns it together with
 * its canonical path.
 */
public class DirectoryPathAction implements PrivilegedExceptionAction {

    public final File directory;
    public final boolean skipCanonical;
    public DirectoryPathAction(DirectoryConfiguration configuration, File directory, boolean skipCanonical) {
        this.directory = directory;
        this.skipCanonical = skipCanonical;
    }

    /**
     * Returns an array whose first element is the directory as a File
     * and whose second element is its canonical path with a trailing
     * separator, or null when canonicalization is skipped.
     */
    @Override
    public Object run() throws IOException {
        // Ensure that the specified directory exists.
        if (!directory.exists()) {
            // Existence is checked first so that a missing path raises FileNotFoundException
            // rather than the generic IOException.
            throw new FileNotFoundException(directory + " does not exist.");
        }

        // Assert that the specified directory is not just a file.
        if (!directory.isDirectory()) {
            throw new IOException(directory + " is not a directory.");
        }

        Object[] result = new Object[2];
        // When skipped, the File is returned exactly as given and no path string is built.
        if (skipCanonical) {
            result[0] = directory;
            result[1] = null;
        } else {
            // Canonicalizing resolves "." and ".." and may touch the file system, so it can throw
            // IOException.
            result[0] = directory.getCanonicalFile();
            String pathname = ((File) result[0]).getPath();
            // A root such as "/" already ends with the separator, so the separator is not doubled.
            if (!pathname.endsWith(File.separator)) {
                pathname += File.separatorChar;
            }
            result[1] = pathname;
        }
        return result;
    }
}
