/*
 * Defines chooser operation types, each with a numeric id: capture 1, pick 2, edit 3.
 */
package com.bytedance.mediachooser.common;

public class ImageChooserParam {
    public enum OperationType{
        CAPTURE(1),
        PICK(2),
        EDIT(3);
        public int id;
        OperationType(int id){
            this.id = id;
        }
    }
}
