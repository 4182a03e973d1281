// Stands in for the video player SDK's layer command (com.ss.android.videoshop.command.VideoEventCommand).
package com.ss.android.videoshop.command;

/** A request from a layer to the player: 207 play, 208 pause, 209 seek (param: position in ms), 214 replay. */
public class VideoEventCommand {
    private final int command;
    private final Object param;

    public VideoEventCommand(int command) {
        this(command, null);
    }

    public VideoEventCommand(int command, Object param) {
        this.command = command;
        this.param = param;
    }

    public int getCommand() {
        return command;
    }

    public Object getParam() {
        return param;
    }
}
