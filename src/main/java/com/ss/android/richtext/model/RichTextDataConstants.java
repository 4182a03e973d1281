/*
 * Defines integer link types and id types for Link data, maps the integer types to the strings
 * reported by getLinkTypeString, and checks whether an id type is one of five supported values.
 */
package com.ss.android.richtext.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RichTextDataConstants {

    /**
     * LinkSpanDealer skips AT and UNKNOWN links entirely.
     */
    public static final int LINK_INT_TYPE_UNKNOWN = 0;
    public static final int LINK_INT_TYPE_AT = 1;
    public static final int LINK_INT_TYPE_TAG = 2;
    public static final int LINK_INT_TYPE_EXTERNAL = 3;

    /**
     * The id values are not contiguous; for example 1 and 3 are not supported.
     */
    public static final int LINK_ID_TYPE_WEB = 0;
    public static final int LINK_ID_TYPE_THREAD = 2;
    public static final int LINK_ID_TYPE_ITEM = 4;
    public static final int LINK_ID_TYPE_GROUP = 5;
    public static final int LINK_ID_TYPE_USER = 11;

    /**
     * Source-only marker for methods returning one of the strings below; it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkTypeString {}

    public static final String LINK_TYPE_TAG = "hashtag";
    public static final String LINK_TYPE_AT = "at_function";
    public static final String LINK_TYPE_EXTERNAL = "external";
    /**
     * Empty string, which getLinkTypeString treats as having no type.
     */
    public static final String LINK_TYPE_UNKNOWN = "";

    /**
     * True only for 0, 2, 4, 5 and 11; for example 3 gives false.
     */
    public static boolean isSupportedIdType(int id_type) {

        if (id_type == LINK_ID_TYPE_WEB || id_type == LINK_ID_TYPE_THREAD ||
                id_type == LINK_ID_TYPE_GROUP || id_type == LINK_ID_TYPE_ITEM ||
                id_type == LINK_ID_TYPE_USER) {

            return true;
        } else {

            return false;
        }
    }

    @LinkTypeString
    public static String transformIntTypeToStr(int type){

        String result = LINK_TYPE_UNKNOWN;
        // Any type without a case, including 0, keeps LINK_TYPE_UNKNOWN.
        switch (type){

            case LINK_INT_TYPE_TAG:
                result = LINK_TYPE_TAG;
                break;

            case LINK_INT_TYPE_AT:
                result = LINK_TYPE_AT;
                break;

            case LINK_INT_TYPE_EXTERNAL:
                result = LINK_TYPE_EXTERNAL;
                break;
        }

        return result;
    }
}
