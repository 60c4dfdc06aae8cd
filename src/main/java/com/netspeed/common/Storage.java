/*
 * Persists objects with Java serialization, one file per key in the app's files folder; write
 * replaces any earlier value under the key.
 */
package com.netspeed.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serialized object per key, in a file of that name under the app's files folder.
 */
public class Storage {
    /** Returns null when nothing is stored under the key; a file that can't be read throws. */
    public static Object read(Context context, String key) throws IOException, ClassNotFoundException {
        // The key is used as a file name, so a key with a separator points into a subfolder.
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    public static void write(Context context, String key, Object value) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            // The object graph must be serializable, else writeObject throws.
            out.writeObject(value);
        }
    }
}
