/*
 * Loads the system partition's build.prop as Java properties and answers lookups with a default.
 * Every getInstance call reads the file again, and a missing or unreadable file surfaces as
 * IOException.
 */
package com.android.ttcjpaysdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {

    private final Properties properties;

    private BuildProp() throws IOException {
        properties = new Properties();

        // Read the properties file.
        File file = new File(Environment.getRootDirectory(), "build.prop");
        FileInputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            // Closing in finally releases the stream even when load throws.
            in.close();
        }
    }

    public String getProperty(String name, String def) {
        return properties.getProperty(name, def);
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }
}
