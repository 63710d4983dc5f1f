/*
 * A SimpleResource holding one File, with no added behavior.
 */
package com.jalrivo.movement;

import java.io.File;

public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
