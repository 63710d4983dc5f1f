/*
 * Builds a base template config for the given FreeMarker version.
 */
package com.jalrivo.movement;

import freemarker.template.Version;

public class TemplateConfigImpl extends BaseTemplateConfig {
    public TemplateConfigImpl(TemplateSource templateSource, Version version) {
        super(version);
    }
}
