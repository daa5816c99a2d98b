// Part of the stand-in for the MKV Java API: not the real library (see README.md).
package com.selvolix.mkv;

import java.io.File;

/**
 * A log file the log manager created.
 */
public class MkvLog {

    private final File file;

    MkvLog(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
