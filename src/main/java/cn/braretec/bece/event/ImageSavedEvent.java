package cn.braretec.bece.event;

import java.io.File;

/**
 * Posted when the daily poster is saved, with its file.
 */
public class ImageSavedEvent {
    /**
     * Public and not final, so any receiver can change the file.
     */
    public File file;

    public ImageSavedEvent(File file) {
        this.file = file;
    }
}
