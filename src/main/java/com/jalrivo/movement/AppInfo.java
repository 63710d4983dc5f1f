/*
 * Holds an app's title, subtitle, tags, links, description, category and source in final fields,
 * filled from a mutable AppInfoBuilder whose build() passes itself to the constructor.
 */
package com.jalrivo.movement;

public class AppInfo {
    public final String title;
    public final String subtitle;
    public final String[] tags;
    public final String[] links;
    public final String description;
    public final String category;
    public final String source;

    /**
     * Copies references, so the tags and links arrays are shared with the builder and later
     * changes to their elements show through.
     */
    public AppInfo(AppInfoBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.tags = builder.tags;
        this.links = builder.links;
        this.description = builder.description;
        this.category = builder.category;
        this.source = builder.source;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored array itself, so callers can change its elements.
     */
    public String[] getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }

    public String[] getLinks() {
        return links;
    }

    public String getCategory() {
        return category;
    }

    public String getSource() {
        return source;
    }

    /**
     * Delegates to AppInfo2 and reads no field of any instance.
     */
    public static String getAppName() {
        return AppInfo2.getAppName();
    }

    public static class AppInfoBuilder {
        public String title;
        public String subtitle;
        public String[] tags;
        public String[] links;
        public String description;
        public String category;
        public String source;
        public String version;

        public AppInfo build() {
            return new AppInfo(this);
        }
    }
}
