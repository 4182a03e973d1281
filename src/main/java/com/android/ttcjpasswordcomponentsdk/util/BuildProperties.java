/*
 * Loads the system partition's build.prop file into a Properties table and answers key lookups
 * from it, falling back to a default the caller supplies.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            // Closing in finally releases the file even when load fails; the IOException still
            // reaches the caller.
            in.close();
        }
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    /**
     * Each call rereads the file, because no instance is kept.
     */
    public static BuildProperties getInstance() throws IOException {
        return new BuildProperties();
    }

}
