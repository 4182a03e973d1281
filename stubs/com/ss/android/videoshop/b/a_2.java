// Stands in for the video player SDK's layer command under its short name (com.ss.android.videoshop.b.a_2).
package com.ss.android.videoshop.b;

import com.ss.android.videoshop.command.VideoEventCommand;

public class a_2 extends VideoEventCommand {
    public a_2(int command) {
        super(command);
    }

    public a_2(int command, Object param) {
        super(command, param);
    }
}
