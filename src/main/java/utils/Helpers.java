/*
 * Holds one shared DefaultHelper, created once when the class is first loaded.
 */
package utils;

import app.helpers.DefaultHelper;

public abstract class Helpers {

    public static final DefaultHelper helper;

    static {
        helper = new DefaultHelper();
    }
}
